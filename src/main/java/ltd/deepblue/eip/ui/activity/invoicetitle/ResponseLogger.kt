package ltd.deepblue.eip.ui.activity.invoicetitle

import io.reactivex.functions.Consumer
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitlesResponse
import ltd.deepblue.eip.util.GsonUtils

// Caches the latest response so it can be shown on the next load
internal object ResponseLogger : Consumer<GetInvoiceTitlesResponse?> {
    /**
     * Runs after the subscriber has handled each response and overwrites the entry the activity
     * reads on subscribe.
     */
    override fun accept(getResponse: GetInvoiceTitlesResponse?) {
        CacheStore.putCache("InvoiceTitleActivity", GsonUtils.toJson(getResponse))
    }
}

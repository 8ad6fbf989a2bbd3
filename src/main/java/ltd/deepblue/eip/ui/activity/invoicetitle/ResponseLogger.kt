package ltd.deepblue.eip.ui.activity.InvoiceTitle

import io.reactivex.functions.Consumer
import ltd.deepblue.eip.api.cache.AttachmentStateStore
import ltd.deepblue.eip.http.response.InvoiceTitle.GetInvoiceTitlesResponse
import ltd.deepblue.eip.util.GsonUtils

// Caches the latest response so it can be shown on the next load
internal object ResponseLogger : Consumer<GetInvoiceTitlesResponse?> {
    /**
     * Runs after the subscriber has handled each response and overwrites the entry the activity
     * reads on subscribe.
     */
    override fun accept(getResponse: GetInvoiceTitlesResponse?) {
        AttachmentStateStore.put("InvoiceTitleActivity", GsonUtils.toJson(getResponse))
    }
}

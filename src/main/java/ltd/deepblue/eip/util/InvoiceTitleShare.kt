package ltd.deepblue.eip.util

import android.app.Activity
import android.content.Context
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.api.service.InvoiceTitleApi
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.model.config.ThirdShareModel
import ltd.deepblue.eip.http.request.config.GetClientConfigRequest
import ltd.deepblue.eip.http.request.invoicetitle.GetInvoiceTitleShareInfoRequest
import ltd.deepblue.eip.http.response.config.GetConfigResponse
import ltd.deepblue.eip.http.response.invoicetitle.GetInvoiceTitleShareInfoResponse

/**
 * Sharing an invoice title (its share link from `InvoiceTitle/GetInvoiceTitleShareInfo`) and
 * recommending the app to friends (the link of the client config "sharePSB"), both through the
 * share board.
 */
class InvoiceTitleShare {

    fun shareTitle(context: Context, id: String?) = share(context as Activity, id)

    companion object {
        @JvmField
        val instance = InvoiceTitleShare()

        /** Shares the title with this id; without an id the server picks the user's default title. */
        @JvmStatic
        fun share(activity: Activity, id: String?) {
            InvoiceTitleApi.getInvoiceTitleService()
                .getInvoiceTitleShareInfo(GetInvoiceTitleShareInfoRequest(id))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(object : ApiObserver<GetInvoiceTitleShareInfoResponse>() {
                    override fun onSuccess(response: GetInvoiceTitleShareInfoResponse) {
                        UiUtils.shareInvoiceTitle(activity, response.Url, response.Title, response.Description)
                    }
                })
        }

        /** The "sharePSB" entry: recommend the app to friends. */
        @JvmStatic
        fun share(activity: Activity) = shareToFriends(activity)

        @JvmStatic
        fun shareInvoiceTitle(activity: Activity, id: String?) = share(activity, id)

        @JvmStatic
        fun openSharePsb(activity: Activity) = shareToFriends(activity)

        @JvmStatic
        fun shareToFriends(activity: Activity) {
            val request = GetClientConfigRequest()
            request.setTypes(arrayListOf("sharePSB"))
            ConfigApi.getService().getClientConfig(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(object : ApiObserver<GetConfigResponse>() {
                    override fun onSuccess(response: GetConfigResponse) {
                        val model = response.Data?.firstOrNull()
                            ?.let { GsonUtils.fromJson3(it.Value, ThirdShareModel::class.java) } ?: return
                        UiUtils.shareAppDownload(activity, model.url, model.title, model.description)
                    }
                })
        }
    }
}

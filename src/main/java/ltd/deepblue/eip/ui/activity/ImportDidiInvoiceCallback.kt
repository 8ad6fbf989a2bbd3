/*
 * OkHttp callback that closes the loading dialog on any outcome, then on success takes the
 * response body as the activity's import URL and opens it there.
 */
package ltd.deepblue.eip.ui.activity

import java.io.IOException

import kotlin.jvm.internal.Ref

import ltd.deepblue.eip.view.LoadingDialog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ImportDidiInvoiceCallback internal constructor(
    private val dialog: Ref.ObjectRef<LoadingDialog>,
    private val activity: ThirdPlatformInvoicesActivity
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        dialog.element.dismiss()
    }

    override fun onResponse(call: Call, response: Response) {
        dialog.element.dismiss()
        if (!response.isSuccessful) {
            response.close()
            return
        }
        val body = response.body()?.string()
        activity.importInvoiceUrl = body
        activity.openUrl(activity.importInvoiceUrl, false)
    }
}

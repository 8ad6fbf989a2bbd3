/*
 * OkHttp callback that closes the shared loading dialog when the request ends and, on a successful
 * response, stores the body text as the activity's invoice-creation URL and opens it.
 */
package ltd.deepblue.eip.ui.activity

import java.io.IOException

import kotlin.jvm.internal.Ref

import ltd.deepblue.eip.view.LoadingDialog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CreateDidiInvoiceCallback(
    private val dialog: Ref.ObjectRef<LoadingDialog>,
    private val activity: ThirdPlatformInvoicesActivity
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        dialog.element.dismiss()
    }

    override fun onResponse(call: Call, response: Response) {
        dialog.element.dismiss()
        // Dismissal already happened above, so non-success responses only release resources here.
        if (!response.isSuccessful) {
            response.close()
            return
        }
        val body = response.body()?.string()
        activity.createInvoiceUrl = body
        activity.openUrl(activity.createInvoiceUrl, false)
    }
}

/*
 * Click handler that routes to the invoice details page through ARouter, carrying the invoice item
 * it was constructed with, so that screen receives it.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

internal class InvoiceDetailsClickListener(private val model: InvoiceItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/App/Invoice/InvoiceDetails")
            .withObject("data", model).navigation()
    }
}

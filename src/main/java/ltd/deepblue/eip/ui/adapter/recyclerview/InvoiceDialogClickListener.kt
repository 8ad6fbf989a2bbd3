/*
 * On click, shows the recycle-bin menu dialog for its stored invoice item, built from the clicked
 * view's context.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.view.dialog.InvoiceRecycleBinMenuDialog

internal class InvoiceDialogClickListener(private val model: InvoiceItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        InvoiceRecycleBinMenuDialog(v.context, model).show()
    }
}

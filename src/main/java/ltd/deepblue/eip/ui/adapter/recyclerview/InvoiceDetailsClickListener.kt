package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import O00000o.O000000o.O000000o.O000000o.O00000oO.O000000o_2
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel

/**
 * Passes the whole model under "data", where most other rows open details by list position.
 */
internal class InvoiceDetailsClickListener(private val model: InvoiceItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        val postcard = O000000o_2.O00000Oo().O000000o("/App/Invoice/InvoiceDetails")
        postcard.O000000o("data", model)
        postcard.O0000oO()
    }
}

/*
 * Handles the result of an invoice lookup made from the email details screen, in one of two modes
 * fixed at construction. In export mode the returned invoices are stored in SessionCache under the
 * key "temp", and InvoiceDetailsActivity is opened on them from index 0 as saved invoices.
 * Otherwise the email details binding shows the invoice summary (count and summed amount) and
 * hides the un-imported hint views. A tap on the summary block then calls back into the activity
 * to open the invoice details.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.util.MoneyUtils
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityEipEmailDetailsBinding
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel
import ltd.deepblue.eip.http.response.invoice.GetInvoicesByIdResponse

import android.view.View

//发票信息
class InvoiceDetailsObserver(private val exportMode: Boolean, private val activity: EipEmailDetailsActivity) : DialogObserver<GetInvoicesByIdResponse>(activity) {
    override fun onSuccess(response: GetInvoicesByIdResponse?) {
        // A null response or null data list is ignored, so the screen and the cache stay as they
        // were.
        if (response == null || response.data == null) return
        if(exportMode) {
            SessionCache.getInstance().putInvoiceItems("temp", response.data as ArrayList<InvoiceItemModel>)
            InvoiceDetailsActivity.startWithSource(activity,"temp",0,InvoiceDetailsActivity.SOURCE_SAVED)
        } else {
            ((activity.binding) as ActivityEipEmailDetailsBinding).bgEmailInvoiceInfo.setBackgroundColor(activity.resources.getColor(R.color.eip_bg_color1))
            ((activity.binding) as ActivityEipEmailDetailsBinding).ivEmailInvoiceInfoIcon.visibility = View.VISIBLE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvText1.visibility = View.VISIBLE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvEmailInvoiceDetails.visibility = View.VISIBLE
            ((activity.binding) as ActivityEipEmailDetailsBinding).imageView9.visibility = View.VISIBLE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvInvoicePrice.visibility = View.VISIBLE
            ((activity.binding) as ActivityEipEmailDetailsBinding).imgUnImport.visibility = View.GONE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvUnImportHint.visibility = View.GONE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvUnImportHint2.visibility = View.GONE
            ((activity.binding) as ActivityEipEmailDetailsBinding).imgUnImportRightArrow.visibility = View.GONE
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvEmailInvoiceDetails.text = String.format("发票张数: %s",
                response.data.size
            )
            ((activity.binding) as ActivityEipEmailDetailsBinding).tvInvoicePrice.text = String.format("金额合计: %s",
                MoneyUtils.formatAmount(activity.getSumMoney(response.data).toPlainString())
            )
            ((activity.binding) as ActivityEipEmailDetailsBinding).bgEmailInvoiceInfo.setOnClickListener {
                // The handler reads mEmailInvoiceIdList at click time, not when the response
                // arrived, so later changes to that list are what gets opened.
                this.onDetailsClick(
                    activity,
                    it
                )
            }
        }

    }

    private fun onDetailsClick(this_ : EipEmailDetailsActivity,view: View) {
        this_.openInvoiceDetails(this_.mEmailInvoiceIdList, true)
    }

}

/*
 * Binds each crawled invoice entry to a row that shows ticket details and a selection mark.
 * Tapping the mark or the row flips the entry's isSeleced flag, redraws the whole list and
 * notifies checkChangedListener. The host can then read the selection through getSelectData and
 * total it with getSumMoney. selectAll and selectNone set the flag on every entry at once.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.CrawlInvoice
import ltd.deepblue.eip.ui.adapter.entity.invoice.CrawlOpenInvoiceMultiEntity
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase
import ltd.deepblue.eip.utils.glide.ImageBindings
import java.math.BigDecimal

/**
 * 可开发票列表
 */
class CrawlOpenInvoiceListAdapter(data: List<CrawlOpenInvoiceMultiEntity?>?) :
    BaseQuickAdapter<CrawlOpenInvoiceMultiEntity, BaseViewHolder>(
        R.layout.item_recycler_view_to_invoice,
        data
    ) {
    /**
     * Fires after a tap changes a selection, but not after selectAll or selectNone.
     */
    var checkChangedListener: ICheckChangedListener? = null
    override fun convert(helper: BaseViewHolder, item: CrawlOpenInvoiceMultiEntity) {
        val btnSelect = helper.getView<ImageView>(R.id.btnSelect)
        // The mark image is chosen from the flag on every bind, so a recycled view always shows
        // the current entry's state.
        if (item.isSeleced) {
            ImageBindings.setImageById(btnSelect, R.drawable.cb_choose_invoice_selected)
        } else {
            ImageBindings.setImageById(btnSelect, R.drawable.cb_choose_invoice_normal)
        }
        // Both the mark and the whole row toggle the same flag, and notifyDataSetChanged rebinds
        // every row so the image follows.
        btnSelect.setOnClickListener { v ->
            item.isSeleced = !item.isSeleced
            notifyDataSetChanged()
            if (checkChangedListener != null) {
                checkChangedListener?.onCheckChanged()
            }
        }
        helper.itemView.setOnClickListener { v ->
            item.isSeleced = !item.isSeleced
            notifyDataSetChanged()
            if (checkChangedListener != null) {
                checkChangedListener?.onCheckChanged()
            }
        }
        val data: CrawlInvoice? = item.data
        if (data != null){
            helper.setText(R.id.tvTicketNumber, "客票号：" + data.ticketNumber)
            // The date and the route come from the first ticket only.
            helper.setText(R.id.tvTicketDate, data.Tickets[0].Date)
            helper.setText(R.id.tvAirRange, data.Tickets[0].origin + "-" + data.Tickets[0].destination)
            helper.setText(R.id.tvFlightType, "南方航空")
            helper.setText(R.id.tvBusinessName, data.businessName)
            helper.setText(R.id.tvUserName, data.name)
            helper.setText(R.id.tvAmount, data.amount)
        }
    }

    fun selectAll() {
        for (item in data) {
            item.isSeleced = true
        }
        notifyDataSetChanged()
    }

    fun selectNone() {
        for (item in data) {
            item.isSeleced = false
        }
        notifyDataSetChanged()
    }

    /**
     * Keeps only selected entries without sub items, so a flagged group entry is left out.
     */
    fun getSelectData(): List<ExpandableItemBase> {
        val list: MutableList<ExpandableItemBase> = ArrayList()
        for (item in data) {
            if (!item.hasSubItem()) {
                if (item.isSeleced) {
                    list.add(item)
                }
            }
        }
        return list
    }

    fun getAllInvoiceData(): List<ExpandableItemBase> {
        val list: MutableList<ExpandableItemBase> = ArrayList()
        for (item in data) {
            if (!item.hasSubItem()) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Adds each entry's amount, read as a BigDecimal, to a running total. For example, 12.50 and
     * 7.5 give 20.00. Each item must be a CrawlOpenInvoiceMultiEntity, or the cast fails.
     */
    fun getSumMoney(list: List<ExpandableItemBase>): BigDecimal {
        var sum = BigDecimal(0)
        for (item in list) {
            sum = sum.add(BigDecimal((item as CrawlOpenInvoiceMultiEntity).data?.amount))
        }
        return sum
    }

    /**
     * The callback takes no arguments, so a listener must ask the adapter for the current
     * selection.
     */
    interface ICheckChangedListener {
        fun onCheckChanged()
    }
}

/*
 * Binds print records into rows showing the creation time, amount, invoice count and printed
 * status. A tap logs an analytics event and opens the print preview route with the record
 * attached. A long press asks the hosting history activity to show its record menu and does
 * nothing in any other host.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import base.util.log.Logger
import com.alibaba.android.arouter.launcher.ARouter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.invoice.PrintRecord
import ltd.deepblue.eip.ui.activity.InvoicePrintListHistoryActivity
import ltd.deepblue.eip.util.DateUtils

class PrintRecordListAdapter(data: List<PrintRecord?>?) :
    BaseQuickAdapter<PrintRecord, BaseViewHolder>(R.layout.item_recyclerview_print_list, data) {
    override fun convert(
        helper: BaseViewHolder,
        item: PrintRecord
    ) {
        helper.setText(R.id.tv_print_list_create_time, DateUtils.formatSmartDateTimeString(item.createTime))
        // The span runs from index 0 to 1, which covers only the leading currency sign. So "￥12.5"
        // shows the sign at 65% size and the amount at full size.
        val builder = SpannableStringBuilder("￥" + item.FAmount)
        builder.setSpan(RelativeSizeSpan(0.65f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        helper.setText(R.id.tv_money, builder)
        // The count gets a fixed suffix, so 3 becomes "3张发票".
        helper.setText(R.id.tv_invoice_count, item.count.toString() + "张发票")
        val tv_print_status = helper.getView<TextView>(R.id.tv_print_status)
        // Each branch sets both the text and the color, because a recycled row would otherwise
        // keep the previous record's values.
        if (item.HadPrint) {
            tv_print_status.setTextColor(
                helper.itemView.context.resources.getColor(R.color.eip_already_printed)
            )
            tv_print_status.text = "已打印"
        } else {
            tv_print_status.text = "未打印"
            tv_print_status.setTextColor(
                helper.itemView.context.resources.getColor(R.color.eip_not_printed)
            )
        }



        //设置点击事件
        helper.itemView.setOnClickListener { v ->
            MobclickAgent.onEvent(v.context, "click", "打印历史-进入打印单预览")
            Logger.d("====", item)
            ARouter.getInstance()
                .build("/App/Invoice/PreviewPrintingActivity")
                .withObject(
                    "mPrintRecord",
                    item
                )
                .navigation()
        }
        //设置长按事件
        helper.itemView.setOnLongClickListener { v ->
            val context = v.context
            // The record menu lives on the history activity. The smart cast lets this handler call
            // it directly, and any other host shows no menu.
            if (context is InvoicePrintListHistoryActivity) {
                context.showInvoicePrintRecordMenuDialog(item)
            }
            // Returning true reports the long press as consumed, so no click follows on release.
            true
        }
    }
}

/*
 * Binds each PrintRecord into one list row showing the formatted creation time, the amount with a
 * reduced-size currency sign, the invoice count and a print status whose text and colour follow
 * HadPrint. Tapping a row records an analytics event and routes to the print preview screen with
 * the record attached. A long press is handed to InvoicePrintListHistoryActivity when that
 * activity hosts the list.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView;

import base.util.log.Logger;
import com.alibaba.android.arouter.facade.Postcard;
import vendor.routing.base.core.launch.Router;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.business.R;
import ltd.deepblue.eip.http.model.invoice.PrintRecord;
import ltd.deepblue.eip.util.DateUtils;
import ltd.deepblue.eip.ui.activity.InvoicePrintListHistoryActivity;

public class PrintRecordListAdapter extends BaseQuickAdapter<PrintRecord, BaseViewHolder> {
    public PrintRecordListAdapter(List<PrintRecord> data) {
        super(R.layout.item_recyclerview_print_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PrintRecord item) {
        helper.setText(R.id.tv_print_list_create_time, DateUtils.formatSmartDateTimeString(item.getCreateTime()));
        // The span covers only the first character, the one-character currency sign, and shrinks
        // it to 65% of the text size. For example "￥12.50" draws a small sign before a full-size
        // 12.50.
        SpannableStringBuilder textSpan = new SpannableStringBuilder("￥" + item.FAmount);
        textSpan.setSpan(new RelativeSizeSpan(0.65f), 0, "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_money, textSpan);
        helper.setText(R.id.tv_invoice_count, item.getCount() + "张发票");
        TextView tvPrintStatus = helper.getView(R.id.tv_print_status);
        // Both branches set the text and the colour because rows are recycled. If a branch skipped
        // the colour, a reused row would keep the previous record's colour.
        if (item.HadPrint) {
            tvPrintStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.eip_already_printed));
            tvPrintStatus.setText("已打印");
        } else {
            tvPrintStatus.setText("未打印");
            tvPrintStatus.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.eip_not_printed));
        }
        helper.itemView.setOnClickListener(v -> {
            MobclickAgent.onEvent(v.getContext(),"click","打印历史-进入打印单预览");
            Logger.d("====",item);

            // The whole record, not an id, is attached under the key mPrintRecord before
            // navigating to the preview route.
            Postcard request = ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity");
            request.put("mPrintRecord",item);
            request.navigation();
        });

        // The long press acts only when the host is InvoicePrintListHistoryActivity. When it acts
        // it consumes the press, so lifting the finger does not also run the click listener
        // above.
        helper.itemView.setOnLongClickListener(view -> {
            if (view.getContext() instanceof InvoicePrintListHistoryActivity) {
                ((InvoicePrintListHistoryActivity) view.getContext()).onPrintRecordLongClick(item);
                return true;
            }
            return false;
        });
    }
}

/*
 * Binds invoices grouped under section headers: a header row puts its header text in the
 * creation-month view. Each item row hides its select button and hands its invoice to InvoiceUtils
 * for the rest of the binding, passing an empty string as the third argument.
 */
package ltd.deepblue.eip.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.invoice.section.InvoiceItemSection;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceUtils;

public class CrawlResultAdapter extends BaseSectionQuickAdapter<InvoiceItemSection, BaseViewHolder> {
    public CrawlResultAdapter(int layoutResId,
                              int headerResid,
                              List<InvoiceItemSection> data) {
        super(layoutResId, headerResid, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceItemSection item) {
        helper.setGone(R.id.btn_select, false);
        InvoiceUtils.INSTANCE.bindInvoiceManageModelData(helper, item.t, "");
    }



    @Override
    protected void convertHead(BaseViewHolder helper, InvoiceItemSection item) {
        helper.setText(R.id.tv_create_month, item.header);
    }
}

/*
 * Uses the parent adapter with a single binding path: every item, whatever its item type, gets its
 * value text and a tap that goes to the inherited listener when one is set.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterBase;

/**
 * 发票管理列表页筛选  简易筛选用的adapter
 */
public class InvoiceMangeFilterSampleAdapter extends InvoiceMangeFilterDetailAdapter {

    public InvoiceMangeFilterSampleAdapter(List<InvoiceFilterBase> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceFilterBase item) {
        // Unlike the parent, there is no reset-row branch here, so no StatusHolder event is
        // posted.
        helper.setText(R.id.tv_filter_criteria, item.getValue());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFilterSelected(item);
                }
            }
        });
    }

}

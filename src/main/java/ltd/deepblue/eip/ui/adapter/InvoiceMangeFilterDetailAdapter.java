/*
 * Binds invoice filter options using two layouts chosen by item type. Type 1 shows a criterion's
 * value and forwards a tap to the OnFilterSelectedListener, while type 2 is a reset row whose tap
 * posts StatusHolder(3) on the EventBus. The subclass InvoiceMangeFilterSampleAdapter reuses the
 * listener field.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.invoice.data.StatusHolder;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFilterBase;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票管理列表页筛选  详细筛选用的adapter
 */
public class InvoiceMangeFilterDetailAdapter extends BaseMultiItemQuickAdapter<InvoiceFilterBase, BaseViewHolder> {

    /**
     * Package-private so the subclass can call it; it stays null until setListener is called, and
     * taps on criterion rows are ignored until then.
     */
    OnFilterSelectedListener listener;


    public InvoiceMangeFilterDetailAdapter(List<InvoiceFilterBase> data) {
        super(data);
        // These numbers must match the getItemType values of the data: 1 for criteria and 2 for
        // the reset row.
        addItemType(1, R.layout.item_invoice_manage_filter);
        addItemType(2, R.layout.item_invoice_manage_filter_reset);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceFilterBase item) {
        switch (item.getItemType()){
            case 1:
                helper.setText(R.id.tv_filter_criteria, item.getValue());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFilterSelected(item);
                        }
                    }
                });
                break;
            case 2:
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reset row bypasses the listener, so it works even when none is set.
                        EventBus.getDefault().post(new StatusHolder(3));
                    }
                });
                break;
            default:
        }

    }

    public OnFilterSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(InvoiceFilterBase selectedFilterCriteria);
    }

}

/*
 * Builds a short menu for one invoice title. Enterprise titles get only "设为默认", and other titles
 * get "设为默认" followed by "删除". A row click calls the RangeCallback with the row index and the
 * title position given at construction, so the receiver tells actions apart by row: 0 is
 * set-default and 1 is delete.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.callback.RangeCallback;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.util.ResourceUtils;

public class InvoiceTitleMenuAdapter extends BaseAdapter {

    private final InvoiceTitleModel model;
    private final List<String> items;
    private final RangeCallback listener;
    /**
     * This is the title's position in the caller's list, separate from the row position that
     * getView receives. The click handler passes both.
     */
    private final int position;
    public InvoiceTitleMenuAdapter(RangeCallback listener, int position, InvoiceTitleModel model) {
        this.items = new ArrayList<>();
        this.position = position;
        this.model = model;
        this.listener = listener;
        if(model.isEnterpriseInvoiceTitle()){
            items.add("设为默认");
        }else {
            items.add("设为默认");
            items.add("删除");
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final String name=items.get(position);
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_list_layout,null);
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        tv_type_name.setText(name);
        tv_type_name.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_3));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, rows do nothing when clicked instead of throwing.
                if(listener==null)return;
                listener.onRangeChanged(position,InvoiceTitleMenuAdapter.this.position);
            }
        });

        return view;
    }

}

/*
 * Shows each EnumTypeModel's Name as a row and marks as selected the row whose Coded equals
 * selectedCode. A row click stores that code and reports the name and code to the listener.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import listener.OnEnumTypeSelectedListener;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel;

public class EnumTypeAdapter extends BaseAdapter {

    private final List<EnumTypeModel> items;
    private final Context context;
    private final OnEnumTypeSelectedListener listener;
    /**
     * The initial 1 is always replaced by the constructor argument. Clicks change it, but rows
     * show the new selection only when the list asks for views again, since this adapter never
     * calls notifyDataSetChanged.
     */
    private int selectedCode=1;
    public EnumTypeAdapter(Context context, OnEnumTypeSelectedListener listener, int selectedCode, List<EnumTypeModel> items) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedCode=selectedCode;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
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
        final EnumTypeModel item=items.get(position);
        final String name=items.get(position).Name;
        // A new row is inflated on every call; the view passed in for recycling is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.item_type_list_layout, null);
        TextView tv_type_name = view.findViewById(R.id.tv_type_name);
        tv_type_name.setText(name);
        tv_type_name.setSelected(item.Coded==selectedCode);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCode=item.Coded;
                listener.onEnumTypeSelected(name,item.Coded);
            }
        });

        return view;
    }
}

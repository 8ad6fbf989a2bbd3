/*
 * Lists plain strings as rows of the type-list layout and reports a tapped row's position to the
 * listener given at construction. Each getView call inflates a fresh row rather than reusing the
 * passed view, and each row gets its own click listener bound to its position.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;

public class TypeListAdapter3 extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    private final OnPositionSelectedListener listener;

    public TypeListAdapter3(Context context, List<String> names, OnPositionSelectedListener listener) {
        this.items = names;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Assumes the constructor's list is non-null. The list is kept by reference, so its size
        // is read live on each call.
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
    public View getView(int position, View view, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.item_type_list_layout, null);
        TextView tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        tvTypeName.setText(items.get(position));
        tvTypeName.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_3));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null by the time any row is tapped.
                listener.onPositionSelected(position);
            }
        });
        return view;
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}

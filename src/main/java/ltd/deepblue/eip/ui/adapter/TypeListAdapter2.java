/*
 * Lists a fixed array of type names and reports a tap to the RangeCallback as the tapped position
 * plus the groupId given at construction. This lets one callback tell several such lists apart.
 * Each row is inflated anew, with no view holder.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ltd.deepblue.eip.callback.RangeCallback;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.R;

public class TypeListAdapter2 extends BaseAdapter {

    private final int groupId;
    private final String[] types;
    private final RangeCallback listener;

    public TypeListAdapter2(RangeCallback listener, int groupId, String[] types){
        this.groupId = groupId;
        this.listener = listener;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public Object getItem(int position) {
        return types[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String type = types[position];

        // convertView is overwritten, so a fresh row is inflated on every call and recycled views
        // are never reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list_layout,null);
        TextView textView = convertView.findViewById(R.id.tv_type_name);
        textView.setText(type);
        textView.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_3));
        // position is final so the listener can capture it. For example, tapping the third row of
        // a list built with groupId 2 calls onRangeChanged(2, 2).
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if(listener == null){
                    return;
                }
                listener.onRangeChanged(position,groupId);
            }
        });
        return convertView;
    }
}

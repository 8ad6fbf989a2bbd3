/*
 * Lists AddressPair entries by their derived text and highlights, through the selected state, the
 * row whose index equals selectedIndex. A tapped row's name and position are reported to a
 * ValueCallback2.
 */
package ltd.deepblue.eip.ui.adapter;

import app.entity.AddressPair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.callback.ValueCallback2;
import ltd.deepblue.eip.R;

public class TypeListAdapter extends BaseAdapter {

    private final Context context;
    private final ValueCallback2 listener;
    /**
     * The default of 1 is always replaced by the constructor's int argument, which sets the
     * starting highlighted index.
     */
    private int selectedIndex = 1;
    private final List<AddressPair> types;

    public TypeListAdapter(Context c, ValueCallback2 typeListener, int types, List<AddressPair> addressTypes) {
        context = c;
        this.types = addressTypes;
        listener = typeListener;
        this.selectedIndex = types;
    }

    @Override
    public int getCount() {
        if (types == null || types.size() <= 0)
            return 0;
        return types.size();
    }

    @Override
    public Object getItem(int arg0) {
        return types.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View arg1, ViewGroup arg2) {
        // Inflates a fresh row on each call; arg1 is not reused, so no holder is kept.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_list_layout, null);
        TextView teyTv = view.findViewById(R.id.tv_type_name);
        final String name = types.get(position).derived;
        teyTv.setText(name);
        teyTv.setSelected(position == selectedIndex);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the choice; selectedIndex is not changed here, so the highlight
                // stays where the constructor put it.
                listener.onValueChanged(name, position);
            }
        });
        return view;
    }
}

/*
 * Feeds moment items to a LimitScrollerView, which asks for a count and then a view per position.
 */
package ltd.deepblue.eip.ui.adapter.scroller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.view.LimitScrollerView;

public class MomentScrollerAdapter implements LimitScrollerView.DataAdapter {
    public List<MomentItem> items;

    public MomentScrollerAdapter(List<MomentItem> items) {
        this.items = items;
    }

    @Override
    public View getView(int position) {
        // Inflates a new row on every call with no parent, so nothing is reused between positions.
        View view = LayoutInflater.from(App.getAppContext())
                .inflate(R.layout.limit_scroller_item, null, false);
        TextView tvLable = (TextView) view.findViewById(R.id.tvLable);
        TextView tvText = (TextView) view.findViewById(R.id.tvText);
        // The label shows the tag type name and the text shows the title of the item at that
        // position.
        tvLable.setText(items.get(position).getTagTypeName());
        tvText.setText(items.get(position).getTitle());
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}

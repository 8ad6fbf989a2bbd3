/*
 * Supplies a grid with ten identical cells, each one the filter-grid item layout inflated afresh;
 * an item and its ID are simply its position, and the adapter holds no data of its own.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ltd.deepblue.eip.R;

public class FilterGridAdapter extends BaseAdapter {

    private final Context context;

    public FilterGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at ten, so the grid always shows ten cells whatever the screen holds.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call without using convertView, so scrolling never
        // reuses cells.
        return LayoutInflater.from(context).inflate(R.layout.item_filter_grid_layout,null);
    }
}

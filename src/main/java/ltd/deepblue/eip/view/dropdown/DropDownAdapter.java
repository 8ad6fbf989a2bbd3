/*
 * Backs a drop-down list of strings and highlights one selected row with its own text color and
 * background, leaving the others in the unselected style. Rows are inflated once and reused
 * through a ViewHolder kept in the view tag. Changing the selection redraws the whole list.
 */
package ltd.deepblue.eip.view.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.R;

public class DropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    /**
     * Starts at 0, so the first item is highlighted until changed; -1 means no styling is applied
     * at all.
     */
    private int selectedPosition = 0;

    public DropDownAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            // A recycled view already carries the ViewHolder set in its tag when it was inflated.
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_donw_menu_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        bindView(position, holder);
        return view;
    }

    private void bindView(int position, ViewHolder holder) {
        holder.text.setText(items.get(position));
        // With -1, a recycled row keeps whatever colors and background it had from its previous
        // binding.
        if (selectedPosition == -1) {
            // do nothing
        } else if (selectedPosition == position) {
            holder.text.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            holder.text.setBackgroundResource(R.drawable.down_menu_check_bg);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            holder.text.setBackgroundResource(R.drawable.down_menu_uncheck_bg);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Notifying makes every visible row rebind, so the old and new selection both restyle.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView text;
        View root;

        ViewHolder(View view) {
            text = view.findViewById(R.id.text);
            root = view.findViewById(R.id.root);
        }
    }
}

/*
 * Shows a list of FilterItem options as tappable text cells whose selected look follows each
 * item's selected value, where 1 means on and 0 off. The list passed in is shared and changed in
 * place: a tap rewrites the selected values, then notifyDataSetChanged rebinds every cell from
 * them. Binding also keeps at least one item on by falling back to item 0. The singleSelect flag
 * is fixed at construction and picks between the one-choice rules and the multi-choice rules in
 * the click handler.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterItem;

public class ItemSelectAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<FilterItem> items;
    /**
     * Set by the owner for each list; PopupMulAdapter passes the group's isChecked value.
     */
    private final boolean singleSelect;
    public ItemSelectAdapter(Context context, List<FilterItem> items, boolean singleSelect) {
        this.context = context;
        this.items = items;
        this.singleSelect = singleSelect;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no cells, so binding, which reads item 0, never runs for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            FilterItem item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.textView.setText(item.getDisplayName());
            itemViewHolder.textView.setSelected(item.getSelected() == 1);
            // Scans the whole list on each bind and, if nothing is on, turns item 0 on in the
            // shared data, so after any tap that clears every item the rebind shows item 0
            // selected.
            boolean isEmpty = true;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSelected() == 1) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                items.get(0).setSelected(1);
            }
            // Set again because the fallback may have just switched item 0 on, and this cell may
            // be item 0.
            itemViewHolder.textView.setSelected(item.getSelected()!= 0);
            itemViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In multi-select mode, tapping item 0 clears every item, and the rebind then
                    // turns item 0 back on. Tapping any other item clears item 0 and toggles only
                    // the tapped one, so several non-zero items can be on together.
                    if (!singleSelect) {
                        if (position == 0) {
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setSelected(0);
                            }
                        } else {
                            items.get(0).setSelected(0);
                            if (items.get(position).getSelected() == 0) {
                                items.get(position).setSelected(1);
                            } else {
                                items.get(position).setSelected(0);
                            }
                        }
                    } else {
                        // Only the tapped item can stay on: it toggles and every other item is
                        // cleared. Example with items 0 to 3 and item 2 on: tapping 1 leaves only
                        // 1 on; tapping 2 clears all, then the rebind turns 0 on.
                        for (int i = 0; i < items.size(); i++) {
                            if (i == position) {
                                if (items.get(position).getSelected() == 0) {
                                    items.get(position).setSelected(1);
                                } else {
                                    items.get(position).setSelected(0);
                                }
                            } else {
                                items.get(i).setSelected(0);
                            }
                        }
                    }
                    // Rebinds all cells, not just the tapped one, since the other items' values
                    // may have changed too.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // A failure while binding, such as a holder of another type, is printed and the cell
            // keeps whatever was already set.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mul_item, parent, false));
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.btn_content);
        }
    }
}

/*
 * Drives a row of function buttons, each an OptionItem whose title is shown and whose value is
 * used as a drawable resource. A click only records the item in selectedItem and passes it, with
 * its holder, to the registered ItemClickListener. That listener is expected to call
 * toggleSelection, which flips the item's selected flag and rebinds every row when the clicked
 * position differs from selectedPosition. The selected flag lives in the shared OptionItem list,
 * so binding writes to the model as well as the view.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.invoice.OptionItem;

/*发票管理处功能块选择*/
public class InvoiceManageFuntionListAdapter extends RecyclerView.Adapter<InvoiceManageFuntionListAdapter.ViewHolder> {
    private final List<OptionItem> items;
    private Context context;
    /**
     * Set by each row click before the listener runs; toggleSelection reads its flag, so a row
     * must have been clicked before that method is called.
     */
    public OptionItem selectedItem;
    /**
     * Changes only in toggleSelection; clearSelection leaves it as it is.
     */
    private int selectedPosition = -1; // 表示没有项被选中
    private ItemClickListener itemClickListener;

    public InvoiceManageFuntionListAdapter( List<OptionItem> items) {
        this.items = items;
    }

    public interface ItemClickListener {
        void onItemClick(ViewHolder holder, OptionItem item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the first parent and reused in onBindViewHolder to load each icon
        // drawable.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invoice_manager_funtion_bar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OptionItem item = items.get(position);
        holder.nameText.setText(item.getTitle());
        holder.iconView.setBackground(context.getResources().getDrawable(item.getValue()));

        // Only the row at selectedPosition keeps its stored flag. Any other row's item is reset to
        // false here, so a rebind after the selection moves clears the old item's model state and
        // not just its icon.
        if (selectedPosition == position) {
            // 该项为当前选中项
            holder.iconView.setSelected(item.selected);
        } else {
            // 该项非当前选中项
            item.selected = false;
            holder.iconView.setSelected(false);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = item;
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(holder, selectedItem);
                }
            }
        });

    }

    // 切换当前项的选中状态
    public void toggleSelection(@NonNull ViewHolder holder, int position) {
        // Example: if selectedItem.selected is false it becomes true; a second click on the same
        // row sets it back to false without changing selectedPosition, so that row can be
        // deselected without a full refresh.
        boolean isSelected = true;

        // 取反当前项的选中状态
        isSelected = !selectedItem.selected;
        selectedItem.selected = isSelected; // 更新数据模型

        holder.iconView.setSelected(isSelected); // 更新视图

        // 清除之前的选中状态
        if (selectedPosition != position) {
            selectedPosition = position; // 更新选中项的索引
            notifyDataSetChanged(); // 通知更改以便刷新UI，确保其它项的选中状态视觉上被清除
        }
    }

    // 设置点击事件监听器
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 清除选中状态的方法
    public void clearSelection() {
        // Only the model flags are reset; because every flag is then false, the rebind that
        // follows draws each icon unselected, even the row at selectedPosition.
        for (OptionItem item : items) {
            item.selected = false;
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}

/*
 * Lists charge types by name and highlights at most one selected row with a divider, an icon and a
 * selected text colour. A tap stores that row's position, reports the item's parent id, code and
 * name to the listener, then rebinds every row so the earlier highlight clears. setItems swaps the
 * list and clears the selection.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.ChargeTypeModel;

public class ContentTypeChildeAdapter extends RecyclerView.Adapter<ContentTypeChildeAdapter.ContentTypeChildeViewHolder> {
    private Context context;
    /**
     * -1 means no row is selected, so no row matches in onBindViewHolder.
     */
    private int selectedPosition = -1; // 选中项的位置
    private final ContentTypeChildSelectListener listener;
    List<ChargeTypeModel> items;

    public ContentTypeChildeAdapter(List<ChargeTypeModel> items, ContentTypeChildSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ContentTypeChildeViewHolder holder, int position) {
        ChargeTypeModel item = items.get(position);
        holder.nameText.setText(item.Name);

        if (position == selectedPosition) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.rightIcon.setVisibility(View.VISIBLE);
            // Colours are resolved through the application context rather than the row's.
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.ContentTypeIsSelected));
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.rightIcon.setVisibility(View.GONE);
            holder.nameText.setTextColor(ContextCompat.getColor(App.getAppContext(), R.color.ContentTypeIsDefault));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound; notifyDataSetChanged below
                // rebinds all rows, so only this row ends up highlighted.
                selectedPosition = position;
                // 选择了内容类型的时候调用
                listener.onItemSelected(item.getParentId(),
                        item.Coded,
                        item.Name);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ContentTypeChildeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_content_type_children, parent, false);
        return new ContentTypeChildeViewHolder(itemView);
    }

    public void setItems(List<ChargeTypeModel> items) {
        // The selection is cleared because the old position would point into the new list.
        this.selectedPosition = -1;
        this.items = items;
        notifyDataSetChanged(); // 通知数据集已更改
    }

    public void setSelectedPosition(int position) {
        // Does not notify, so the highlight changes only when rows are next bound.
        this.selectedPosition = position;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size(); // 返回项目总数
    }

    static class ContentTypeChildeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView rightIcon;
        View divider;

        public ContentTypeChildeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            rightIcon = itemView.findViewById(R.id.iv_right);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public interface ContentTypeChildSelectListener {
        void onItemSelected(String Id, String Coded, String Name);
    }
}

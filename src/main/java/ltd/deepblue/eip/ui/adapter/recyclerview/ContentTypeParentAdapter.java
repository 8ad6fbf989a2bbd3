/*
 * Shows the top-level invoice type names from model.Data as a column of text rows, with the
 * selected row on a white background and the rest grey. Tapping a row makes it the selection,
 * reports its position and Id to the listener, and rebinds all rows.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.response.NewInvoiceTypesModel;

public class ContentTypeParentAdapter extends RecyclerView.Adapter<ContentTypeParentAdapter.ContentTypeParentViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first type shows as selected before any tap.
     */
    private int selectedPosition = 0; // 选中项的位置
    private final NewInvoiceTypesModel model;
    private final ContentTypeParentSelectListener listener;

    public ContentTypeParentAdapter(NewInvoiceTypesModel model, ContentTypeParentSelectListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ContentTypeParentViewHolder holder, int position) {
        if (position == selectedPosition) {
            holder.nameText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.nameText.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
        // Reads from model.Data on each bind. getItemCount returns 0 when model or Data is null,
        // so no bind happens in that case.
        String name = model.Data.get(position).Name;
        holder.nameText.setText(name);

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                listener.onTypeSelected(position, model.Data.get(position).Id);
                // The tapped row turns white at once; notifyDataSetChanged then rebinds every row
                // so the earlier selection turns grey.
                holder.nameText.setBackgroundColor(Color.parseColor("#FFFFFF"));
                notifyDataSetChanged();
            }
        });
    }

    public void setSelectedPosition(int position) {
        // No notify here; the caller must refresh for the change to show.
        this.selectedPosition = position;
    }

    @Override
    public ContentTypeParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_content_type_parent, parent, false);
        return new ContentTypeParentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return model != null && model.Data != null ? model.Data.size() : 0; // 返回项目总数
    }

    static class ContentTypeParentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        public ContentTypeParentViewHolder(View itemView) {
            super(itemView);
            // The row's root view is cast, so rv_content_type_parent must have a TextView as its
            // root.
            nameText = (TextView) itemView;
        }
    }

    public interface ContentTypeParentSelectListener {
        void onTypeSelected(int position, String id);
    }
}

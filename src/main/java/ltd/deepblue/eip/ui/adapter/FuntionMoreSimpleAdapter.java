/*
 * Shows one icon per action item in a RecyclerView, loading each item's Image into the row's
 * single bound view; names and other fields are not displayed. The constructor keeps the given
 * list by reference, so later changes to that list show up in getItemCount and in binding once the
 * adapter is notified.
 */
package ltd.deepblue.eip.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class FuntionMoreSimpleAdapter extends RecyclerView.Adapter<FuntionMoreSimpleAdapter.ItemViewHolder> {
    private final List<UIActionItem> items;


    public FuntionMoreSimpleAdapter(List<UIActionItem> data) {
        items = data;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        UIActionItem uiActionItem = items.get(position);
        /*set app imageIcon*/
        ImageBindings.setImageUrl(holder.iconView, uiActionItem.Image);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_funtions_more_my_apps, parent, false);
        return new ItemViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * The holder looks up the icon view once when it is created, so binding a recycled row only
     * sets a new image and needs no further view lookup.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_item_image);
        }
    }
}

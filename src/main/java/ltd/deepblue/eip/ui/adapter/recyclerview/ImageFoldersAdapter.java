/*
 * Lists image folders from SelectPictureActivity1, each with a cover, name, image count and
 * selected marker, and keeps one selected index. A row click moves the selection to that row,
 * redraws every row and then calls onFolderClick with the position, but only when a listener was
 * set before the row was bound. setSelectedIndex changes the index without redrawing, so callers
 * must refresh the list themselves for the highlight to move.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.activity.SelectPictureActivity1;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class ImageFoldersAdapter extends RecyclerView.Adapter<ImageFoldersAdapter.FolderViewHolder> {

    private OnFolderClickListener listener;
    private final Context context;
    private final List<SelectPictureActivity1.ImageFolder> folders;
    /**
     * Position of the highlighted folder; it is seeded by the constructor and changed by clicks or
     * by setSelectedIndex.
     */
    private int selectedIndex = 0;

    public ImageFoldersAdapter(Context context, List<SelectPictureActivity1.ImageFolder> folders, int selIndex) {
        this.context = context;
        this.folders = folders;
        this.selectedIndex = selIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, final int position) {

        SelectPictureActivity1.ImageFolder folder = folders.get(position);
        String imgPath = folder.getCover();
        String folderName = folder.getName();
        // The count shown is the size of the folder's images list; for example, 12 images gives
        // "(12)".
        int count = folder.images.size();
        // When the name is empty, the text is cleared so the row does not keep its previous text.
        if (!TextUtils.isEmpty(folderName))
            holder.nameView.setText(folderName);
        else
            holder.nameView.setText("");
        holder.countView.setText("(" + count + ")");

        // Both branches set the marker and the background because recycled rows would otherwise
        // keep the other state. The unselected background is fully transparent.
        if (selectedIndex == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFE6E6E6"));
        } else {
            holder.selectedView.setVisibility(View.INVISIBLE);
            holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }

        ImageBindings.setImageUrl(holder.cover,imgPath);
        // The click handler is attached only when a listener exists at bind time. Rows bound
        // before setOnFolderClickListener get no handler until they are bound again.
        if (listener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is stored first. All rows are then
                    // rebound so the old and new rows swap highlight before the callback runs.
                    selectedIndex = position;
                    ImageFoldersAdapter.this.notifyDataSetChanged();
                    listener.onFolderClick(v, position);
                }
            });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_dir, null));
    }

    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        listener = onFolderClickListener;
    }


    @Override
    public int getItemCount() {
        // A null folder list counts as empty.
        return folders == null ? 0 : folders.size();
    }

    public interface OnFolderClickListener {
        void onFolderClick(View view, int position);
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cover;
        private final TextView nameView;
        private final TextView countView;
        private final ImageView selectedView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.id_dir_item_image);
            nameView = itemView.findViewById(R.id.id_dir_item_name);
            countView = itemView.findViewById(R.id.id_dir_item_count);
            selectedView = itemView.findViewById(R.id.isSelected);
        }
    }

}

/*
 * Binds image thumbnails from each item's path and gives the thumbnail at selectedPosition a
 * highlighted background and all the others a plain one.
 */
package ltd.deepblue.eip.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class SelectPicturePreViewBottomAdapter extends BaseQuickAdapter<ImageItem,BaseViewHolder> {

    /**
     * Starts at 0, so the first thumbnail is highlighted until a position is set.
     */
    private int selectedPosition;

    public SelectPicturePreViewBottomAdapter(@Nullable List<ImageItem> data) {
        super(R.layout.eip_recycler_select_preview_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        ImageView thumbnail = helper.getView(R.id.img_thumbnail);
        ImageBindings.setImageUrl(thumbnail,item.getPath());
        // The holder's current adapter position is compared with the stored selection, so both
        // backgrounds are set on every bind and recycled holders don't keep a stale highlight.
        if(helper.getAdapterPosition() == selectedPosition){
            thumbnail.setBackgroundResource(R.drawable.eip_bg_select_bottom_recycler_item);
        }else{
            thumbnail.setBackgroundResource(R.drawable.eip_bg_select_bottom_recycler_item_null);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the affected items must be rebound before the highlight visibly
     * moves.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

/*
 * Binds each UserMedalModel to one item_task_medal row, setting the medal name text and loading
 * its Icon URL into the image through ImageBindings.
 */
package ltd.deepblue.eip.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class MedalAdapter extends BaseQuickAdapter<UserMedalModel, BaseViewHolder> {
    public MedalAdapter(@Nullable List<UserMedalModel> data) {
        super(R.layout.item_task_medal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMedalModel item) {
        // There is no per-status logic, so every medal row looks the same apart from its name and
        // image.
        helper.setText(R.id.txt_medalName, item.Name);
        ImageView img = helper.getView(R.id.img_medal);
        ImageBindings.setImageUrl(img, item.Icon);
    }
}

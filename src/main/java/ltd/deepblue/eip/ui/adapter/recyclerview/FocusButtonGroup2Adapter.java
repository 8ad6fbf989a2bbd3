/*
 * Binds each UIActionItem to a row showing its name and image, with a row click that logs an
 * analytics event and then passes the item to InvoiceUtils.setNativeClickList. Items whose
 * ActionType is 2 and whose Code is "taxMoment" first open the tax moment screen, carrying the
 * momentItems list given at construction.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class FocusButtonGroup2Adapter extends BaseQuickAdapter<UIActionItem, BaseViewHolder> {
    private final List<MomentItem> momentItems;
    /**
     * Set by the caller and read only when a row is clicked; if it is left null, the event label
     * starts with "null-".
     */
    public String eventPrefix;
    public FocusButtonGroup2Adapter(@Nullable List<UIActionItem> data, List<MomentItem> momentItems) {
        super(R.layout.item_fragment_home_recyclerview_focus_button_group2_item, data);
        this.momentItems = momentItems;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UIActionItem actionItem) {
        baseViewHolder.setText(R.id.mTextView,actionItem.Name);
        ImageView imageView = baseViewHolder.getView(R.id.mImageView);
        ImageBindings.setImageUrl(imageView,actionItem.Image);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(v.getContext(), "click", eventPrefix + "-"+ actionItem.Name);
                // Both conditions must hold to open the route. setNativeClickList below still runs
                // afterwards for every item, this one included.
                if (actionItem.ActionType == 2 && "taxMoment".equals(actionItem.Code)) {
                    ARouter.getInstance()
                            .build("/App/Family/TaxMomentActivity")
                            .withObject("momentItems", new ArrayList<>(momentItems))
                            .navigation();
                }
                InvoiceUtils.INSTANCE.setNativeClickList(actionItem, v);
            }
        });
    }
}

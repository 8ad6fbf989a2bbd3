/*
 * Binds each UIActionItem to a row with its name, image, an optional count badge and a marker
 * image shown only for the "Didi" code. The count comes from CrawlAccountDao by the item's Code,
 * and it is looked up only when SessionCache reports a logged-in user. Clicks go through an
 * OnClickCheckLogin subclass whose onLoggedInClick logs an analytics event and passes the item to
 * InvoiceUtils.setNativeClickList.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceUtils;
import ltd.deepblue.eip.cache2.CrawlAccountDao;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class FocusButtonGroupAdapter extends BaseQuickAdapter<UIActionItem, BaseViewHolder> {
    public String eventPrefix;
    public FocusButtonGroupAdapter(@Nullable List<UIActionItem> data) {
        super(R.layout.item_fragment_home_recyclerview_focus_button_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UIActionItem actionItem) {
        baseViewHolder.setText(R.id.mTextView,actionItem.Name);
        ImageView imageView = baseViewHolder.getView(R.id.mImageView);
        // Any exception from the session or DAO lookup is printed and binding goes on, so the
        // image, marker and click handler are still set.
        try {
            if (SessionCache.getInstance().isLoggedIn()) {
                int crawlAccountFlag = CrawlAccountDao.getCrawlAccountFlag(actionItem.Code);
                TextView tvCount = baseViewHolder.getView(R.id.mOrderCount);
                // A flag of 3 shows "3". Zero or a negative value hides the badge with GONE, which
                // also frees its space.
                if (crawlAccountFlag > 0) {
                    tvCount.setText(String.valueOf(crawlAccountFlag));
                    tvCount.setVisibility(View.VISIBLE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView newUse = baseViewHolder.getView(R.id.imageView11);
        ImageBindings.setImageUrl(imageView,actionItem.Image);
        // Both branches set visibility because rows are recycled and would otherwise keep the
        // previous item's marker state.
        if ("Didi".equals(actionItem.Code)) {
            newUse.setVisibility(View.VISIBLE);
        } else {
            newUse.setVisibility(View.GONE);
        }
        baseViewHolder.itemView.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                MobclickAgent.onEvent(v.getContext(), "click", eventPrefix + "-"+ actionItem.Name);
                InvoiceUtils.INSTANCE.setNativeClickList(actionItem, v);
            }
        });
    }
}

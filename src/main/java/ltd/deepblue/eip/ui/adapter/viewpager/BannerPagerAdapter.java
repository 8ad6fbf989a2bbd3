/*
 * Pages a list of banner items. instantiateItem builds a fresh full-size ImageView for each page,
 * loads the item's image into it, and returns the ImageView itself as the page key. Taps go
 * through OnClickCheckLogin's onLoggedInClick, and items with ActionType 1 open WebViewActivity on
 * their ActionParameter through ActivityUtils.startActivityWithLogin.
 */
package ltd.deepblue.eip.ui.adapter.viewpager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ltd.deepblue.eip.util.ActivityUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

public class BannerPagerAdapter extends PagerAdapter {

    List<UIActionItem> items;
    private int currentPosition;

    public BannerPagerAdapter(List<UIActionItem> item) {
        items = item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so removing it detaches that
        // page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UIActionItem item = items.get(position);
        String imageUrl = item.Image;
        String title = item.Name;
        String url = item.ActionParameter;
        ImageView imageView = new ImageView(container.getContext());
        // FIT_XY stretches the image to fill the page and does not keep its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // Any other ActionType makes the banner tap do nothing.
                if (item.ActionType == 1) {         // Url
                    Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    ActivityUtils.startActivityWithLogin(v.getContext(), intent);
                }
            }
        });
        ImageBindings.setImageUrl(imageView, imageUrl);
        // Both -1 values are MATCH_PARENT, so the image fills the pager in width and height.
        container.addView(imageView, -1, -1);
        return imageView;
    }
}

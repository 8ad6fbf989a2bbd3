/*
 * Pages a fixed list of prebuilt guide views, where the page at each position is the view at that
 * index. A view is added to the pager on instantiate and removed on destroy, so no view may
 * already have a parent when it is added.
 */
package ltd.deepblue.eip.ui.adapter.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Adapter
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    private final List<View> guideViews;

    public GuideViewPagerAdapter(List<View> guideViews) {
        this.guideViews = guideViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position rather than through the object. Both refer to the same
        // view, because instantiateItem returns guideViews.get(position).
        container.removeView(guideViews.get(position));
    }

    @Override
    public int getCount() {
        return guideViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(guideViews.get(position));
        return guideViews.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

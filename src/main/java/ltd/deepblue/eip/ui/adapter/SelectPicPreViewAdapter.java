/*
 * Pages through a list of images, each shown in a pinch-zoom image view loaded from the item's
 * path. Views removed in destroyItem go into a pool that instantiateItem draws from, calling reset
 * before reuse, so a new view is created only when the pool is empty. instantiateItem returns the
 * view itself as the page key, which is why isViewFromObject compares by identity.
 */
package ltd.deepblue.eip.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;

import ltd.deepblue.eip.ui.adapter.entity.picture.ImageItem;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.EipPinchImageView;

public class SelectPicPreViewAdapter extends PagerAdapter {

    private final ArrayList<ImageItem> items;
    Context context;

    private final LinkedList<EipPinchImageView> recycledViews = new LinkedList<>();

    public SelectPicPreViewAdapter(ArrayList<ImageItem> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        EipPinchImageView pinchImageView = (EipPinchImageView) object;
        container.removeView(pinchImageView);
        // The removed page is kept in the pool instead of being discarded.
        recycledViews.add(pinchImageView);
    }

    @Override
    public int getCount() {
        // A null item list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        EipPinchImageView pinchImageView;

        if (recycledViews.size() > 0) {
            pinchImageView = recycledViews.remove();
            pinchImageView.reset();
        } else {
            pinchImageView = new EipPinchImageView(context);
        }
        ImageItem imageItem = items.get(position);
        ImageBindings.setImageUrl(pinchImageView,imageItem.getPath());
        container.addView(pinchImageView);
        return pinchImageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}

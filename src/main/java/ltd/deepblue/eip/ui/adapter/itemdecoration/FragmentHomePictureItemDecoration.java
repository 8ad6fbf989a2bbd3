package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

/**
 * Gaps between the thumbnails of a picture moment on the home list, laid out in a grid.
 */
public class FragmentHomePictureItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing = DensityUtils.dp2px(App.getAppContext(), 4f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // Every column but the last gets a gap on its right, every row but the first a gap on top.
        if (position % spanCount != spanCount - 1) {
            outRect.right = spacing;
        }
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}

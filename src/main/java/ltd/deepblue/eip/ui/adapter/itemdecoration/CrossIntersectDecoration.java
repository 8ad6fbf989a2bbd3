package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel lines between the cells of a grid, drawn with the given drawable, so the lines cross
 * where cells meet.
 */
public class CrossIntersectDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size = 1;

    public CrossIntersectDecoration(Drawable divider) {
        this.divider = divider;
    }

    private int spanCount(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position % spanCount != spanCount - 1) {
            outRect.right = size;
        }
        if (position >= spanCount) {
            outRect.top = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position % spanCount != spanCount - 1) {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                divider.draw(c);
            }
            if (position >= spanCount) {
                divider.setBounds(child.getLeft(), child.getTop() - size, child.getRight() + size, child.getTop());
                divider.draw(c);
            }
        }
    }
}

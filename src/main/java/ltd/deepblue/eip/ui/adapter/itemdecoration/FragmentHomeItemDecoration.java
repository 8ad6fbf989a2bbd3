package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

/**
 * Gap above each cell of the reimbursement home grid; full-width rows get none.
 */
public class FragmentHomeItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing = DensityUtils.dp2px(App.getAppContext(), 8f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize()
                < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
            outRect.top = spacing;
        }
    }
}

/*
 * Adds 12dp of spacing below each message row and above the first row only.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

public class MessageItemDecoration extends RecyclerView.ItemDecoration{

    // 顶部和底部间距
    private final int spacing = DensityUtils.dp2px(App.getAppContext(), 12f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets the top gap so the list starts with the same spacing that
        // separates rows.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}

/*
 * Gives every news row a 17dp top gap and adds the same gap below the last row. firstTopSpacing
 * and topSpacing are separate fields so the first row's gap can differ, though both are 17dp.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

public class NewsItemDecoration extends RecyclerView.ItemDecoration{

    private final float firstTopSpacing = DensityUtils.dp2px(App.getAppContext(), 17);
    private final float topSpacing = DensityUtils.dp2px(App.getAppContext(), 17);


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // 获取item的position，这里一般是用parent.getChildAdapterPosition(view)
        // 或者view.getLayoutParams()里的ViewLayoutPosition成员变量，也可以通过自己维护一个全局变量
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = (int) firstTopSpacing;
        } else {
            outRect.top = (int) topSpacing;
        }

        // The last row is the one whose position plus one equals the item count; with 8 items,
        // position 7 gets the bottom gap.
        if (position+1 == parent.getAdapter().getItemCount()) {
            outRect.bottom = (int) topSpacing;
        }
    }
}

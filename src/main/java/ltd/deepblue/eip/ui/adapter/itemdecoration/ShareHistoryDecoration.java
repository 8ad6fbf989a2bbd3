/*
 * Adds 6 dp of top space above the item at adapter position 0 and none above the others; nothing
 * is drawn.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

public class ShareHistoryDecoration extends RecyclerView.ItemDecoration {
    private final float topSpacing = DensityUtils.dpToPx(App.getAppContext(), 6);
    private float extraSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);

        if(adapterPosition == 0) {
            // The (int) cast truncates, e.g. 6 dp at density 2.75 is 16.5 px and becomes 16.
            outRect.top = (int) topSpacing;
        }
    }
}

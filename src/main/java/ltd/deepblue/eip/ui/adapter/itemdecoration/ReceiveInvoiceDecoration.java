/*
 * Draws a 1 px light-gray divider under the rows of a RecyclerView. getItemOffsets reserves
 * dividerHeight below every row except the adapter's last, and onDraw paints a divider along each
 * attached child's bottom edge, from 15 dp inside the left padding to the right padding.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;

public class ReceiveInvoiceDecoration extends RecyclerView.ItemDecoration {

    private final float dividerInset = DensityUtils.dpToPx(App.getAppContext(), 12);
    private final float dividerHeight = 1f;
    private final Paint dividerPaint;

    public ReceiveInvoiceDecoration () {
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // 不是最后一个item
        if (itemPosition + 1 != parent.getAdapter().getItemCount()) {
            // Example: with 5 items, positions 0 to 3 get the 1 px bottom space and position 4
            // gets none.
            outRect.bottom = (int) dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);

            dividerPaint.setColor(Color.parseColor("#ffe5e5e5"));
            // The rect runs from view.getBottom() down by dividerHeight, the band getItemOffsets
            // reserved below the row.
            c.drawRect(parent.getPaddingLeft() + DensityUtils.dpToPx(App.getAppContext(), 15), view.getBottom(), parent.getWidth() - parent.getPaddingRight(), view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}

/*
 * Adds a 1dp strip under every list row and fills it with a gray divider inset 15dp from both
 * padded edges. getItemOffsets makes the space and onDraw paints into it, using the same
 * dividerHeight.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.R;

public class MailboxItemDecoration extends RecyclerView.ItemDecoration{

    private final Paint dividerPaint;
    /**
     * The 30 is replaced by 15dp converted to pixels in the constructor.
     */
    int dividerMargin = 30;
    private final int dividerHeight;

    public MailboxItemDecoration(Context context) {
        super();
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.eip_gray3));
        dividerHeight = DensityUtils.dp2px(context, 1);
        dividerMargin = DensityUtils.dp2px(context, 15);

    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every row, including the last, gets the extra bottom space.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Stops one short of the child count, so the last attached row gets the gap but no line;
        // with 5 visible rows, lines are drawn under rows 0 to 3.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final float top = child.getBottom();
            final float bottom = child.getBottom() + dividerHeight;

            c.drawRect(left + dividerMargin, top, right - dividerMargin, bottom, dividerPaint);
        }
    }
}

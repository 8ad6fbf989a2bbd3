/*
 * Draws 1-pixel gray divider lines under list rows, skipping rows whose GroupSection entry is a
 * header. getItemOffsets reserves the pixel below every row but the last, and onDraw paints the
 * line starting 15dp from the left padding.
 */
package ltd.deepblue.eip.ui.adapter.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.ui.adapter.entity.setting.GroupSection;

public class NewReceiveInvoiceDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint;
    private final float dividerHeight;
    private final float leftMargin;
    /**
     * Indexed by adapter position in onDraw, so it must match the adapter's rows one for one.
     */
    private final ArrayList<GroupSection> items;

    public NewReceiveInvoiceDecoration(ArrayList<GroupSection> items) {
        this.items = items;
        leftMargin = DensityUtils.dp2px(App.getAppContext(), 12);
        // A raw pixel, not dp, so the line stays one pixel thick on every screen density.
        dividerHeight = 1;
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取item的position，这里一般是用parent.getChildAdapterPosition(view)
        // 或者view.getLayoutParams()里的ViewLayoutPosition成员变量，也可以通过自己维护一个全局变量
        int position = parent.getChildAdapterPosition(view)+1;

        int count = parent.getAdapter().getItemCount();
        if (position == count) {
            return;
        }

        // 设置一个px值的下划线
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);

            // Entries marked isHeader get no line. The entry is looked up by the attached child's
            // adapter position.
            int position = parent.getChildAdapterPosition(child);
            // Rows being removed or not yet bound report NO_POSITION and are skipped before items
            // is indexed.
            if (position == RecyclerView.NO_POSITION || items.get(position).isHeader) {
                continue;
            }

            dividerPaint.setColor(Color.parseColor("#ffe5e5e5"));
            float topAvatar = child.getBottom();
            // The line is inset 15dp on the left only and runs to the right padding.
            float leftAvatar = parent.getPaddingLeft() + DensityUtils.dp2px(App.getAppContext(), 15);
            float bottomAvatar = child.getBottom() + dividerHeight;
            float rightAvatar = parent.getWidth() - parent.getPaddingRight();

            // 绘制Rect
            c.drawRect(leftAvatar, topAvatar, rightAvatar, bottomAvatar, dividerPaint);
        }

    }

}

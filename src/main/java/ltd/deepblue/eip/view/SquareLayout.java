/*
 * Measures a FrameLayout as a square whose side is the width it is offered, and lays its children
 * out in that square.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass only records the default width from the spec; for example, an exact width
        // of 300 and height of 500 give the layout and its children 300 by 300.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        getMeasuredHeight();
        // the measured width is used for both dimensions to keep the layout square
        int widthSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec2, widthSpec2);
    }
}

/*
 * A TextView that removes the font's extra space above the glyphs, using a negative top padding
 * computed from the font metrics at the styled text size. Attribute index 0 of NoPaddingTextView
 * supplies the size, with 12 dp as the default.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ltd.deepblue.eip.R;

public class NoPaddingTextView extends AppCompatTextView {

    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NoPaddingTextView, 0, 0);
        // 12 dp in pixels, for example 36 px at density 3.
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Index 0 is read twice: as whole pixels for the metrics Paint, and below as a float for
        // the actual text size.
        int textSize = a.getDimensionPixelSize(0, (int) defaultTextSize);
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, defaultTextSize));
        // 测量文字高度，计算需要上移的高度（部分文字会超出文字顶部的，所以也要加上）
        int moveUp = (int) Math.ceil(Math.abs((fontMetrics.top - fontMetrics.ascent) / 2d)) + Math.abs(fontMetrics.top - fontMetrics.ascent);
        // 上移文本以及多余的高度，并且把文字底部的空隙补回来
        setPadding(0, -moveUp, 0, fontMetrics.top - fontMetrics.ascent);
        // Recycled only after the last read from the array.
        a.recycle();
    }
}

package ltd.deepblue.eip.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

public class SomeCircleView extends View {
    /**
     * 表示各个圆形之间的最小间隔
     */
    private final float mGap = dp2px(getResources(), 10);

    /**
     * 小圆点半径
     */
    private final float mRadius = dp2px(getResources(), 4);

    /**
     * 剩余空间
     */
    private float mRemainder;

    /**
     * 总的数量
     */
    private int mDotCount;

    /**
     * 圆点
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * dp 转 px
     *
     * @param rel Resource
     * @param dp  dp
     * @return px
     */
    public static float dp2px(Resources rel, float dp) {
        DisplayMetrics displayMetrics = rel.getDisplayMetrics();
        // The 0.5 is added but never truncated, so results are 0.5px over. For example, 10dp at
        // density 3 gives 30.5.
        return dp * displayMetrics.density + 0.5f;
    }


    private int mScreenWidth;

    public SomeCircleView(Context context) {
        this(context, null);
    }

    public SomeCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor("#efefef"));
        mPaint.setStyle(Paint.Style.FILL); // 填充模式
    }

    @Override
    protected void onDraw(Canvas canvas) {

        for (int i = 0; i < mDotCount + 1; i++) {
            // Each dot sits one gap, one diameter and an equal share of the remainder further right
            // than the last. Dots whose right edge would reach the screen width are skipped.
            float left = (mGap + 2 * mRadius + mRemainder / (mDotCount + 1)) * i + mRadius;
            if (left + mRadius * 2 < mScreenWidth) {
                canvas.drawCircle(left, getHeight() / 2f - mRadius / 2, mRadius, mPaint);
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        mScreenWidth = width;
        // Dots are sized by the screen width, not the measure spec. A width of 1080 with a gap of
        // 30.5 and a radius of 12.5 gives a 55.5 step and 19 dots.
        mDotCount = (int) (width / (mGap + 2 * mRadius));

        // Only the first measure computes the remainder, for example 1049 % 55.5 = 50. Later
        // measures recount the dots from the width minus the gap, giving 18.
        if (mRemainder == 0) {
            mRemainder = (int) (width - mGap) % (mGap + 2 * mRadius); // 剩余空间
        } else {
            mDotCount = (int) ((width - mGap) / (mGap + 2 * mRadius));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(width, (int) (mRadius * 2));
    }


}

/*
 * A loading indicator that draws five translucent petal circles and a centre circle around the
 * view's centre. It rotates them with an endlessly repeating linear animator. Starting is
 * deferred: size changes and detaching set startPending, and the next onDraw with a non-zero size
 * starts a fresh animator. Each animator update stores the angle and requests a redraw. Detaching
 * cancels and drops the animator, so a reattached view resumes on its next draw.
 */
package ltd.deepblue.eip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class FlowerCircleLoadingView extends View implements ValueAnimator.AnimatorUpdateListener {
    private TextPaint paint;
    private int textSizeDp = 14;
    private ValueAnimator animator = null;
    /**
     * Set by onSizeChanged and onDetachedFromWindow, and cleared by onDraw when it starts the
     * animator.
     */
    private boolean startPending = false;
    private int color = 0xFF00A0E9;

    /**
     * Rotation in radians added to every petal's angle, written by onAnimationUpdate.
     */
    private float angle = 0f;


    public FlowerCircleLoadingView(Context context) {
        this(context, null);
    }

    public FlowerCircleLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowerCircleLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable, the view consumes touches, so views beneath it do not receive them.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.paint = createPaint();
    }

    /**
     * Packs the components without masking, so each must be 0 to 255. For example, argb(0x66,
     * 0xDA, 0x34, 0x61) gives 0x66DA3461.
     */
    public static int argb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private float dpToPx(int dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Draws around the origin, which onDraw has moved to the view centre. r1 is the radius of a
     * circle that fits inside one 72-degree slice of a circle of radius r0 = r / 3, with its
     * centre r2 from the origin. For r = 90 this gives r0 = 30, r1 ≈ 11.1, r2 ≈ 18.9 and r3 = 60.
     */
    private void drawFlower(Canvas canvas, float r) {
        float r0 = r / 3;
        float sliceOrg = (float) (Math.PI * 2 / 5);

        float r1 = (float) (Math.sin(sliceOrg / 2) * r0 / (1 + Math.sin(sliceOrg / 2)));
        float r2 = r0 - r1;
        float r3 = r - r0;

        paint.setColor(argb(0x66, 0xDA, 0x34, 0x61));
        float orgDegree = sliceOrg / 2;
        for (int i = 0; i < 5; ++i) {
            float degree = orgDegree + sliceOrg * (i - 1) + angle;
            int x = (int) (r2 * Math.cos(degree));
            int y = (int) (r2 * Math.sin(degree));
            canvas.drawCircle(x, y, r1, paint);
            // The large circle's offset direction depends only on i, not on angle. It moves with
            // its petal but always points the same way.
            double distanceX = r1 * Math.cos(sliceOrg * i);
            double distanceY = r1 * Math.sin(sliceOrg * i);
            canvas.drawCircle((float) (x + distanceX), (float) (y + distanceY), r3, paint);
        }
        paint.setColor(argb(0x66, 0xF0, 0xE7, 0x33));
        canvas.drawCircle(0, 0, r1, paint);
        paint.setColor(0xFFFF0000);
    }

    private TextPaint createPaint() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(this.color);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dpToPx(textSizeDp));
        return textPaint;
    }

    private void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Each cycle sweeps angle up to 2π in 1500 ms and restarts forever. An older animator is
        // cancelled first, so two never drive angle at once.
        animator = ValueAnimator.ofFloat((float) (2 * Math.PI))
                .setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        angle = (float) value;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        animator = null;
        startPending = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();
        final int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        final int halfWidth = w / 2;
        final int halfHeight = h / 2;
        // The radius is half the shorter side, e.g. a 320 by 200 view gives 100.
        final float r = Math.min(halfWidth, halfHeight);
        if (r == 0) {
            return;
        }
        int count = canvas.save();
        canvas.translate(halfWidth, halfHeight);
        drawFlower(canvas, r);
        canvas.restoreToCount(count);
        if (startPending) {
            startPending = false;
            startAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        // Any mode other than EXACTLY, including AT_MOST, falls back to 320 px plus padding,
        // whatever the size limit.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = getPaddingTop() + getPaddingBottom() + 320;
        }

        int heightWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width;
        if (heightWidthMode == MeasureSpec.EXACTLY) {
            width = heightWidthSize;
        } else {
            width = getPaddingLeft() + getPaddingRight() + 320;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startPending = true;
    }

    public void setColor(int color) {
        this.color = color;

        if (this.paint == null) {
            this.paint = createPaint();
        }
        this.paint.setColor(color);
    }
}

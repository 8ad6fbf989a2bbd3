/*
 * Draws a circular progress indicator with three parts: a full ring in firstColor, an arc in
 * secondColor that sweeps clockwise from twelve o'clock by progress/totalProgress of a turn, and a
 * filled square at the centre. start, stop and showError set the state code, call the matching
 * listener method when a listener is set, and request a redraw. setProgress also redraws.
 * setState, setTotalProgress and the width and colour setters only change fields, so their effect
 * shows at the next draw.
 */
package ltd.deepblue.eip.view.circularProgressButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ltd.deepblue.eip.R;

/**
 * Ring-shaped progress view: a grey full circle, an arc filled clockwise from the top, and a
 * filled square in the centre. Every constructor sets the colours, the stroke width and the
 * paints.
 */
public class CircleProgressButton extends View {

    /**
     * Denominator of the sweep fraction in drawProgress, so it must not be zero.
     */
    private int totalProgress = 100;// 总进度
    private int progress = 0;
    private int state = 0;
    /**
     * Ring stroke width in pixels. drawProgress also subtracts it from the half-width to get the
     * radius.
     */
    private int circleWidth;
    private int firstColor;// 默认灰色
    private int secondColor;
    private Paint ringPaint;
    private Paint dotPaint;
    /**
     * Half the side of the centre square, in pixels. 4dp at density 2 gives 8, which makes a 16px
     * square.
     */
    private float dotSize;
    private int centerX;
    private ProgressListener listener;

    public interface ProgressListener {
        void onFinish();

        void onStop();

        void onStart();

        void onError();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 is 4.5, plus
     * 0.5 is 5.0, which gives 5.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    public CircleProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * dotPaint takes secondColor only here, so a later setmSecondColor changes the arc but not the
     * centre square. ringPaint is configured on every draw instead.
     */
    private void init(Context context) {
        firstColor = getResources().getColor(R.color.eip_gray3);
        secondColor = getResources().getColor(R.color.print_down_normal);
        circleWidth = 5;
        dotSize = dpToPx(context, 4);
        ringPaint = new Paint();
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(secondColor);
        dotPaint.setStyle(Paint.Style.FILL);
        progress = 0;
        state = 0;
    }

    private void drawProgress(Canvas canvas) {
        // Both centre coordinates come from the width, so the drawing assumes a square view: width
        // 100 with circleWidth 5 gives centre (50,50) and radius 45.
        centerX = getWidth() / 2;// 圆心的x坐标
        int radius = centerX - circleWidth;// 半径
        ringPaint.setStrokeWidth(circleWidth); // 设置圆环的宽度
        ringPaint.setAntiAlias(true); // 消除锯齿
        ringPaint.setStyle(Paint.Style.STROKE); // 设置空心
        RectF oval = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);// 圆环的外边界的位置
        ringPaint.setColor(firstColor); // 设置背景圆环的颜色
        canvas.drawCircle(centerX, centerX, radius, ringPaint); // 画出圆
        ringPaint.setColor(secondColor); // 设置进度圆环的颜色
        ringPaint.setStrokeCap(Paint.Cap.ROUND); // 把圆环两端设置为圆角
        // -90 starts at the top and the sweep runs clockwise, so progress 25 of 100 gives 90
        // degrees. Passing false for useCenter strokes only the arc, not a wedge to the centre.
        canvas.drawArc(oval, -90, (progress / (float) totalProgress) * 360, false, ringPaint);// 画出圆环,最后一个参数不是说画成圆弧就行了,想要真正实现圆环,就要设置为false
        canvas.drawRect(centerX - dotSize, centerX - dotSize, centerX + dotSize, centerX + dotSize, dotPaint); // 画出正方形
    }

    // 出错了
    public void showError() {

        // 3 marks the error state. stop uses 0 and start uses 1.
        state = 3;

        if (listener != null) {
            listener.onError();
        }

        invalidate();
    }

    public void stop() {

        state = 0;

        if (listener != null) {
            listener.onStop();
        }

        invalidate();

    }

    public void start() {
        state = 1;

        if (listener != null) {
            listener.onStart();
        }

        invalidate();

    }

    public int getProgress() {
        return progress;

    }

    public int getState() {
        return state;

    }

    public int getTotalProgress() {
        return totalProgress;

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setListner(ProgressListener listner) {

        this.listener = listner;

    }

    public void setProgress(int progress) {

        // Not clamped to 0..totalProgress. The sweep uses the raw ratio.
        this.progress = progress;
        invalidate();
    }

    public void setState(int state) {

        // Unlike start, stop and showError, this neither notifies the listener nor redraws.
        this.state = state;
    }

    public void setTotalProgress(int totalProgress) {

        this.totalProgress = totalProgress;
    }

    public void setmCircleWidth(int mCircleWidth) {
        this.circleWidth = mCircleWidth;
    }

    public void setmFirstColor(int mFirstColor) {
        this.firstColor = mFirstColor;
    }

    public void setmSecondColor(int mSecondColor) {
        this.secondColor = mSecondColor;
    }

    public CircleProgressButton(Context context) {
        super(context);
        init(context);
    }


}

/*
 * Draws a percentage bar in three layers: a progress image clipped to a rounded bar, a gray track
 * that covers the bar from the current progress point to the right edge, and the percent label
 * above the bar. setProgress stores the value and its text and requests a redraw, and onDraw turns
 * the value into an x position. Size-dependent state comes from onSizeChanged, so drawing relies
 * on that having run first.
 */
package ltd.deepblue.eip.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ltd.deepblue.eip.R;

public class CustomerProgressBar extends View {
    private int progress = 0;
    private String progressText = "0%";
    private Paint primaryTextPaint;
    private Paint whiteTextPaint;

    private int viewHeight , viewWidth; // 进度条宽度
    private float cornerRadius;
    private RectF barRect;
    private Paint trackPaint;
    private float barX;
    private float textX;
    private Bitmap offscreenBitmap;
    private Paint maskPaint;
    private PorterDuffXfermode xfermode;
    private Bitmap totalBitmap;


    public CustomerProgressBar(Context context) {
        super(context);
        initPaints();
    }
    public CustomerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    private int spToPx(int sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, scale 2.75 and 11
        // sp give 30.25, then 30.
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }
    private int dpToPx(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }
    private void initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 当前进度字体
        primaryTextPaint = new Paint();
        primaryTextPaint.setAntiAlias(true);
        primaryTextPaint.setTextSize(spToPx(11));       // 尺寸
        primaryTextPaint.setColor(getResources().getColor(R.color.EipcolorPrimary));
        // 当前进度字体颜色

        //进度条字体颜色
        whiteTextPaint = new Paint();
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setTextSize(spToPx(11));       //文字尺寸
        whiteTextPaint.setColor(getResources().getColor(R.color.white));
        //进度条字体颜色

        //进度条背景颜色
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(R.color.eip_gray4));
        //进度条背景颜色

        // 遮罩画笔
        maskPaint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        // This label x is used until a draw where the label fits at the progress point, and the
        // first such draw replaces it.
        textX = dpToPx(3);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One percent of the width; for example, width 300 and progress 40 give barX 120.
        float offset=viewWidth*0.01f;
        float barX1=progress*offset;//算出当前进度
        barX=barX1;
        // The label follows the progress point only while its text ends at least 5 dp before the
        // right edge; past that, textX keeps its last fitting value, so the label stops near the
        // end.
        if (barX + primaryTextPaint.measureText(progressText) <= viewWidth-dpToPx(5)) {
            textX=progress*offset;
        }
        // 1. 绘制进度条（带圆弧效果）
        drawMaskedProgress(canvas);
        // 2. 绘制轨道背景
        drawTrack(canvas);
        // 3. 绘制当前进度
        drawLabel(canvas);
    }

    /**
     * Must run before drawTrack, since the track is painted over the right part of the image to
     * hide progress not yet reached. The rounded rectangle is drawn first with the plain mask
     * paint, then SRC_IN keeps the image only inside that shape, and the mode is cleared afterward
     * so the next draw's rectangle is drawn normally.
     */
    private void drawMaskedProgress(Canvas canvas) {
        // 创建离屏缓冲区
        if (offscreenBitmap == null) {
            // Created once, at the size known on the first draw, and reused on later draws.
            offscreenBitmap = Bitmap.createBitmap(viewWidth, viewHeight,
                    Bitmap.Config.ARGB_8888);
        }

        // 在离屏缓冲区绘制遮罩
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);

        // 加载进度图片
        if (totalBitmap == null) {
            // Decoded once, then scaled into the bar rectangle on each draw.
            totalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eip_img_total_progress);
        }
        // 绘制遮罩背景
        offscreenCanvas.drawRoundRect(barRect, cornerRadius, cornerRadius, maskPaint);
        // 设置混合模式
        maskPaint.setXfermode(xfermode);
        // 绘制要遮罩的图片
        offscreenCanvas.drawBitmap(totalBitmap, null, barRect, maskPaint);

        // 将遮罩后的图片绘制到视图
        canvas.drawBitmap(offscreenBitmap, 0, 0, null);

        // 恢复混合模式
        maskPaint.setXfermode(null);
    }

    /**
     * 绘制轨道背景
     */
    private void drawTrack(Canvas canvas) {
        // Starts at the progress x and shares the bar's 10 dp top, so it hides the image from
        // there to the right edge.
        RectF trackRect = new RectF(barX, dpToPx(10), viewWidth, viewHeight);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
    }
    /**
     * 绘制当前进度文字
     */
    private void drawLabel(Canvas canvas) {
        // 绘制文字
        canvas.drawText(progressText, textX, dpToPx(8), primaryTextPaint);
    }

    //设置视图大小发生改变时的操作
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth=getMeasuredWidth();
        viewHeight=getMeasuredHeight();
        // Half the full view height, which is taller than the bar below its 10 dp top.
        cornerRadius = viewHeight/2f;
        // 初始化绘制区域
        if (barRect == null) {
            // Built only on the first size change; the bar spans the full width below a 10 dp band
            // left for the label, which is drawn with its baseline at 8 dp.
            barRect = new RectF(0, dpToPx(10), viewWidth, viewHeight);
        }
    }

    //设置进度
    public void setProgress(int progress) {
        this.progress = progress;
        // Stored as given, so 40 gives the text 40% and a progress point at 40% of the width.
        this.progressText = progress + "%";
        invalidate();
    }
}

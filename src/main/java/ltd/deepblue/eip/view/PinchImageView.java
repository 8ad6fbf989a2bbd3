package ltd.deepblue.eip.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its image and lets the user zoom it with two fingers (1x to 4x) and
 * drag it while zoomed; a double tap toggles 2x and 1x, a single tap is a click. {@link #reset()}
 * fits the image again, e.g. when a pooled page shows another image.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Back to the fitted image, no zoom. */
    public void reset() {
        zoom.reset();
        scale = 1f;
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            // While zoomed, a drag moves the image, not the pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void zoomBy(float factor, float x, float y) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        zoom.postScale(factor, factor, x, y);
        apply();
    }

    /** Fit (centre inside) times the user's zoom, kept from leaving empty edges. */
    private void apply() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        if (d == null || w == 0 || h == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        float fit = Math.min(w / dw, h / dh);
        if (scale <= 1f) {
            zoom.reset();
        }
        float[] v = new float[9];
        zoom.getValues(v);
        float shownW = dw * fit * scale, shownH = dh * fit * scale;
        float baseX = (w - dw * fit) / 2f, baseY = (h - dh * fit) / 2f;
        // Clamp the translation so the image covers the view where it is larger than it.
        float left = baseX * v[Matrix.MSCALE_X] + v[Matrix.MTRANS_X];
        float top = baseY * v[Matrix.MSCALE_Y] + v[Matrix.MTRANS_Y];
        float fixX = shownW > w ? Math.min(0, Math.max(w - shownW, left)) - left : (w - shownW) / 2f - left;
        float fixY = shownH > h ? Math.min(0, Math.max(h - shownH, top)) - top : (h - shownH) / 2f - top;
        zoom.postTranslate(fixX, fixY);
        Matrix m = new Matrix();
        m.setScale(fit, fit);
        m.postTranslate(baseX, baseY);
        m.postConcat(zoom);
        setImageMatrix(m);
    }
}

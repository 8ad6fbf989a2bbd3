package ltd.deepblue.eip.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A solid rounded card with a soft shadow, used as the background of the invoice detail panels
 * and the share-history rows.
 */
public class RoundShapeDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;

    public RoundShapeDrawable(int color, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        paint.setColor(color);
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    /**
     * Gives view this background: colour bgColor, corners of radius px, a shadow of shadowColor
     * blurred over shadowRadius px and moved by (offsetX, offsetY) px.
     */
    public static void setSolidShadowBackground(View view, int bgColor, int radius, int shadowColor,
                                                int shadowRadius, int offsetX, int offsetY) {
        // the shadow layer draws only in software
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new RoundShapeDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(shadowRadius, shadowRadius);
        rect.offset(-offsetX / 2f, -offsetY / 2f);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

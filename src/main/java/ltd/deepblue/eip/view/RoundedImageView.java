/*
 * Shows an image clipped to rounded corners or an oval, with an optional border, and draws a
 * progress overlay with a percentage label on top. Every image source (bitmap, drawable, resource,
 * URI) is wrapped in a RoundedDrawable, and applyRoundedParams pushes the view's current shape
 * settings into it. The background is wrapped the same way only while round-background is on. Each
 * shape setter updates its field, reapplies the settings to the image and background, then
 * invalidates. onDraw lets the superclass draw the image first, then paints the overlay and label
 * from mProgress.
 */
package ltd.deepblue.eip.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import com.makeramen.roundedimageview.RoundedDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.R;

public class RoundedImageView extends AppCompatImageView {
    public static final String TAG = "RoundedImageView";
    public static final float DEFAULT_CORNER_RADIUS = 0.0F;
    public static final float DEFAULT_BORDER_WIDTH = 0.0F;
    /**
     * Value the tile-mode attribute reads return when the attribute is absent; the constructor
     * then leaves the current tile mode in place.
     */
    private static final int UNSET_TILE_MODE = -2;
    private static final int TILE_MODE_CLAMP = 0;
    private static final int TILE_MODE_REPEAT = 1;
    private static final int TILE_MODE_MIRROR = 2;
    public static final Shader.TileMode DEFAULT_TILE_MODE;
    private static final ScaleType[] SCALE_TYPES;
    /**
     * The wrapped image being shown; each setImage* call replaces it, and applying a color filter
     * replaces it with a mutated copy.
     */
    private Drawable mDrawable;
    /**
     * Background as last set, wrapped in a RoundedDrawable while round-background is on; this is
     * the drawable handed to the superclass.
     */
    private Drawable mBackgroundDrawable;
    /**
     * Four radii in pixels, stored as top-left, top-right, bottom-right, bottom-left in slots 0 to
     * 3, which is how setCornerRadii writes them.
     */
    private final float[] mCornerRadii;
    Context mContext;
    private Paint mPaint;
    /**
     * Percentage used by onDraw; it starts at 100, so no dim layer is drawn until setProgress or
     * setVisibility lowers it, and no clamping is done.
     */
    int mProgress;
    private ColorStateList mBorderColors;
    private float mBorderWidth;
    private ColorFilter mColorFilter;
    /**
     * Set by setColorFilter and never cleared, so after any filter is set, every later
     * applyRoundedParams call mutates mDrawable and applies the filter again.
     */
    private boolean mColorFilterChanged;
    private boolean mApplyColorFilter;
    private Shader.TileMode mTileModeX;
    private Shader.TileMode mTileModeY;
    private int mResourceId;
    private boolean mOval;
    private boolean mRoundBackground;
    private ScaleType mScaleType;

    /**
     * Resolves mResourceId to a drawable and wraps it. With id 0 nothing is loaded and d stays
     * null. A failed lookup is logged and resets mResourceId to 0, so a later setImageResource
     * with the same id tries again.
     */
    private Drawable loadResourceDrawable() {
        Resources r = this.getResources();
        if (r == null) {
            return null;
        } else {
            Drawable d = null;
            if (this.mResourceId != 0) {
                try {
                    d = r.getDrawable(this.mResourceId);
                } catch (Exception e) {
                    Log.w("RoundedImageView", "Unable to find resource: " + this.mResourceId, e);
                    this.mResourceId = 0;
                }
            }

            return RoundedDrawable.fromDrawable(d);
        }
    }

    /**
     * Works on mDrawable whichever drawable applyRoundedParams was given, and does nothing until
     * setColorFilter has run at least once.
     */
    private void applyColorFilterToDrawable() {
        Drawable d = this.mDrawable;
        if (d != null && this.mColorFilterChanged) {
            // mutate() gives this drawable its own state, so the filter does not reach other
            // drawables loaded from the same resource; the mutated instance replaces mDrawable.
            d = this.mDrawable = d.mutate();
            if (this.mApplyColorFilter) {
                d.setColorFilter(this.mColorFilter);
            }
        }

    }

    /**
     * Maps the attribute's integer to a Shader tile mode: 0 clamp, 1 repeat, 2 mirror; any other
     * value yields null.
     */
    private static Shader.TileMode tileModeFromIndex(int tileMode) {
        switch(tileMode) {
            case 0:
                return Shader.TileMode.CLAMP;
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return null;
        }
    }

    /**
     * Acts only while round-background is on. forceApply re-wraps the background, which is needed
     * when it was just replaced or the flag just turned on; otherwise the existing wrapper only
     * receives the current shape settings.
     */
    private void updateBackground(boolean forceApply) {
        if (this.mRoundBackground) {
            if (forceApply) {
                this.mBackgroundDrawable = RoundedDrawable.fromDrawable(this.mBackgroundDrawable);
            }

            this.applyRoundedParams(this.mBackgroundDrawable);
        }

    }

    /**
     * Pushes scale type, border, oval flag, tile modes and corner radii into a RoundedDrawable,
     * and walks a LayerDrawable's layers recursively so each rounded layer gets them too; null and
     * other drawable types are left untouched.
     */
    private void applyRoundedParams(Drawable drawable) {
        if (drawable != null) {
            int i;
            if (drawable instanceof RoundedDrawable) {
                RoundedDrawable bitmapDrawable = (RoundedDrawable) drawable;

                bitmapDrawable.setScaleType(this.mScaleType)
                        .setBorderWidth(this.mBorderWidth)
                        .setBorderColor(this.mBorderColors)
                        .setOval(this.mOval)
                        .setTileModeX(this.mTileModeX)
                        .setTileModeY(this.mTileModeY);
                if (this.mCornerRadii != null) {
                    bitmapDrawable.setCornerRadius(this.mCornerRadii[0], this.mCornerRadii[1], this.mCornerRadii[2], this.mCornerRadii[3]);
                }

                this.applyColorFilterToDrawable();
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) drawable;
                i = 0;

                for (int N = ld.getNumberOfLayers(); i < N; ++i) {
                    this.applyRoundedParams(ld.getDrawable(i));
                }
            }

        }
    }

    private void applyToImageDrawable() {
        this.applyRoundedParams(this.mDrawable);
    }

    @ColorInt
    public int getBorderColor() {
        return this.mBorderColors.getDefaultColor();
    }

    public ColorStateList getBorderColors() {
        return this.mBorderColors;
    }

    public float getBorderWidth() {
        return this.mBorderWidth;
    }

    /**
     * Returns the largest of the four radii, because the corners may differ; for radii [4, 8, 0,
     * 2] it returns 8.
     */
    public float getCornerRadius() {
        return this.getMaxCornerRadius();
    }

    /**
     * Index must be 0 to 3, in the slot order of mCornerRadii; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public float getCornerRadiusAt(int cornerIndex) {
        return this.mCornerRadii[cornerIndex];
    }

    public float getMaxCornerRadius() {
        float maxRadius = 0.0F;
        float[] radii = this.mCornerRadii;

        for (float r : radii) {
            maxRadius = Math.max(r, maxRadius);
        }

        return maxRadius;
    }

    public ScaleType getScaleType() {
        return this.mScaleType;
    }

    public Shader.TileMode getTileModeX() {
        return this.mTileModeX;
    }

    public Shader.TileMode getTileModeY() {
        return this.mTileModeY;
    }

    public boolean isOval() {
        return this.mOval;
    }

    public boolean isRoundBackground() {
        return this.mRoundBackground;
    }

    /**
     * Worked example with height 200 and progress 30: the integer math gives 200*30/100 = 60, so a
     * translucent rounded layer covers y 1 to 139, the part not yet reached, and the label "30%"
     * is drawn in white. At 100 no layer is drawn and the label paint is fully transparent.
     */
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.FILL);
        // dim the part that is not yet covered by the progress
        if (this.mProgress < 100) {
            this.mPaint.setColor(Color.parseColor("#70000000"));
            canvas.drawRoundRect(new RectF(1.0F, 1.0F, getWidth() - 1, getHeight() - getHeight() * this.mProgress / 100 - 1),
                    3.0F, 3.0F, this.mPaint);
            this.mPaint.setColor(Color.parseColor("#00000000"));
        }
        this.mPaint.setColor(Color.parseColor("#00000000"));
        // The rectangle over the reached part uses a fully transparent color, so the image stays
        // visible there.
        canvas.drawRect(0.0F, getHeight() - getHeight() * this.mProgress / 100, getWidth(), getHeight(), this.mPaint);
        if (this.mProgress == 100) {
            this.mPaint.setColor(Color.parseColor("#00000000"));
        } else {
            this.mPaint.setColor(Color.parseColor("#FFFFFF"));
        }
        this.mPaint.setTextSize(30.0F);
        this.mPaint.setStrokeWidth(2.0F);
        Rect bounds = new Rect();
        this.mPaint.setTextSize(AppHelper.sp2px(this.mContext, 12.0F));
        // Measures "100%" rather than the actual label, so the text's left edge does not move as
        // the digits change. x is the horizontal center minus half that width, and the baseline y
        // is the vertical center.
        this.mPaint.getTextBounds("100%", 0, 4, bounds);
        canvas.drawText(this.mProgress + "%", getWidth() / 2 - bounds.width() / 2, getHeight() / 2, this.mPaint);
    }

    /**
     * Routed through setBackgroundDrawable, so a background set either way is wrapped and rounded
     * while round-background is on.
     */
    public void setBackground(Drawable background) {
        this.setBackgroundDrawable(background);
    }

    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        this.mBackgroundDrawable = background;
        this.updateBackground(true);
        super.setBackgroundDrawable(this.mBackgroundDrawable);
    }

    public void setBorderColor(@ColorInt int color) {
        this.setBorderColor(ColorStateList.valueOf(color));
    }

    /**
     * Skipped when the new list equals the current one. null falls back to the constructors'
     * default color. A redraw is requested only when a border is drawn, meaning width above 0.
     */
    public void setBorderColor(ColorStateList colors) {
        if (!this.mBorderColors.equals(colors)) {
            this.mBorderColors = colors == null ? ColorStateList.valueOf(-16777216) : colors;
            this.applyToImageDrawable();
            this.updateBackground(false);
            if (this.mBorderWidth > 0.0F) {
                this.invalidate();
            }

        }
    }

    public void setBorderWidth(@DimenRes int resId) {
        this.setBorderWidth(this.getResources().getDimension(resId));
    }

    public void setBorderWidth(float width) {
        if (this.mBorderWidth != width) {
            this.mBorderWidth = width;
            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }

    }

    public void setColorFilter(ColorFilter cf) {
        if (this.mColorFilter != cf) {
            this.mColorFilter = cf;
            this.mApplyColorFilter = true;
            this.mColorFilterChanged = true;
            this.applyColorFilterToDrawable();
            this.invalidate();
        }

    }

    public void setCornerRadius(float radius) {
        this.setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * Changes one corner, by mCornerRadii slot index, and reapplies the shape only when the value
     * differs.
     */
    public void setCornerRadiusAt(int index, float radius) {
        if (this.mCornerRadii[index] != radius) {
            this.mCornerRadii[index] = radius;
            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }

    }

    public void setCornerRadiusDimen(@DimenRes int resId) {
        float radius = this.getResources().getDimension(resId);
        this.setCornerRadius(radius);
    }

    /**
     * Parameters arrive as top-left, top-right, bottom-left, bottom-right, but bottomRight is
     * stored in slot 2 and bottomLeft in slot 3. The comparison uses the same mapping, so an
     * unchanged set of radii does nothing.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if (this.mCornerRadii[0] != topLeft || this.mCornerRadii[1] != topRight || this.mCornerRadii[2] != bottomRight || this.mCornerRadii[3] != bottomLeft) {
            this.mCornerRadii[0] = topLeft;
            this.mCornerRadii[1] = topRight;
            this.mCornerRadii[3] = bottomLeft;
            this.mCornerRadii[2] = bottomRight;
            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }

    }

    public void setCornerRadiusDimenAt(int index, @DimenRes int resId) {
        // Uses getDimensionPixelSize, which rounds to whole pixels, whereas setCornerRadiusDimen
        // uses the unrounded getDimension.
        this.setCornerRadiusAt(index, this.getResources().getDimensionPixelSize(resId));
    }

    /**
     * Forces a redraw whenever the view's drawable state, such as pressed or focused, changes.
     */
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.invalidate();
    }

    public void setImageBitmap(Bitmap bm) {
        // Clearing mResourceId lets a later setImageResource with the previous id reload that
        // resource instead of being skipped.
        this.mResourceId = 0;
        this.mDrawable = RoundedDrawable.fromBitmap(bm);
        this.applyToImageDrawable();
        super.setImageDrawable(this.mDrawable);
    }

    public void setImageDrawable(Drawable drawable) {
        this.mResourceId = 0;
        this.mDrawable = RoundedDrawable.fromDrawable(drawable);
        this.applyToImageDrawable();
        super.setImageDrawable(this.mDrawable);
    }

    public void setImageResource(@DrawableRes int resId) {
        // Repeating the current id is ignored, so the image is not reloaded or rewrapped.
        if (this.mResourceId != resId) {
            this.mResourceId = resId;
            this.mDrawable = this.loadResourceDrawable();
            this.applyToImageDrawable();
            super.setImageDrawable(this.mDrawable);
        }

    }

    public void setImageURI(Uri uri) {
        // The superclass decodes the URI into a plain drawable; passing it back through
        // setImageDrawable wraps it and applies the rounded settings.
        super.setImageURI(uri);
        this.setImageDrawable(this.getDrawable());
    }

    public void setOval(boolean oval) {
        this.mOval = oval;
        this.applyToImageDrawable();
        this.updateBackground(false);
        this.invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // postInvalidate schedules the redraw on the UI thread, so progress may be set from a
        // background thread.
        this.postInvalidate();
    }

    /**
     * Turning the flag on wraps the background. Turning it off makes updateBackground do nothing,
     * so mBackgroundDrawable, as it stands, is handed back to the superclass.
     */
    public void setRoundBackground(boolean roundBackground) {
        if (this.mRoundBackground != roundBackground) {
            this.mRoundBackground = roundBackground;
            this.updateBackground(true);
            super.setBackgroundDrawable(this.mBackgroundDrawable);
            this.invalidate();
        }
    }

    public void setScaleType(ScaleType scaleType) {
        if (this.mScaleType != scaleType) {
            this.mScaleType = scaleType;
            // For the listed types the view itself stretches the drawable with FIT_XY, and the
            // requested type is handed to the RoundedDrawable through applyRoundedParams. MATRIX
            // takes the default branch and goes to the superclass unchanged.
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    super.setScaleType(scaleType);
            }

            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }
    }

    public void setTileModeX(Shader.TileMode tileModeX) {
        if (this.mTileModeX != tileModeX) {
            this.mTileModeX = tileModeX;
            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }
    }

    public void setTileModeY(Shader.TileMode tileModeY) {
        if (this.mTileModeY != tileModeY) {
            this.mTileModeY = tileModeY;
            this.applyToImageDrawable();
            this.updateBackground(false);
            this.invalidate();
        }
    }

    // visibility is expressed through the progress overlay instead of the view's own visibility
    public void setVisibility(int visibility) {
        // 0 is View.VISIBLE and maps to progress 0, which dims the whole view and shows "0%". Any
        // other value maps to 100, which removes the overlay.
        if (visibility == 0) {
            this.setProgress(0);
        } else {
            this.setProgress(100);
        }

    }

    public RoundedImageView(Context context) {
        super(context);
        this.mCornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
        this.mContext = null;
        this.mProgress = 100;
        this.mBorderColors = ColorStateList.valueOf(-16777216);
        this.mBorderWidth = 0.0F;
        this.mColorFilter = null;
        this.mColorFilterChanged = false;
        this.mApplyColorFilter = false;
        this.mOval = false;
        this.mRoundBackground = false;
        this.mScaleType = ScaleType.FIT_CENTER;
        this.mTileModeY = this.mTileModeX = DEFAULT_TILE_MODE;
        this.mContext = context;
        this.mPaint = new Paint();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field defaults are set first and then overridden from the styled attributes.
     */
    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mCornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F};
        this.mContext = null;
        this.mProgress = 100;
        this.mBorderColors = ColorStateList.valueOf(-16777216);
        this.mBorderWidth = 0.0F;
        this.mColorFilter = null;
        this.mColorFilterChanged = false;
        this.mApplyColorFilter = false;
        this.mOval = false;
        this.mRoundBackground = false;
        this.mScaleType = ScaleType.FIT_CENTER;
        this.mTileModeY = this.mTileModeX = DEFAULT_TILE_MODE;
        this.mContext = context;
        this.mPaint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        // The scale-type attribute is an index into SCALE_TYPES; -1 means absent and selects
        // FIT_CENTER, which is a no-op here because the field already holds FIT_CENTER.
        int index = a.getInt(0, -1);
        if (index >= 0) {
            this.setScaleType(SCALE_TYPES[index]);
        } else {
            this.setScaleType(ScaleType.FIT_CENTER);
        }

        // Absent dimensions read as -1, so they can be told apart from an explicit 0.
        float cornerRadius = a.getDimensionPixelSize(3, -1);
        this.mCornerRadii[0] = (float) a.getDimensionPixelSize(6, -1);
        this.mCornerRadii[1] = (float) a.getDimensionPixelSize(7, -1);
        this.mCornerRadii[2] = (float) a.getDimensionPixelSize(5, -1);
        this.mCornerRadii[3] = (float) a.getDimensionPixelSize(4, -1);
        boolean any = false;
        int corner = 0;

        // Negative (absent) per-corner values are clamped to 0, and any one explicit corner marks
        // the per-corner form as used.
        for (int N = this.mCornerRadii.length; corner < N; ++corner) {
            if (this.mCornerRadii[corner] < 0.0F) {
                this.mCornerRadii[corner] = 0.0F;
            } else {
                any = true;
            }
        }

        // The single radius applies to all four corners only when no corner was given on its own.
        // For example, only the first slot set to 8 gives [8, 0, 0, 0], and the single radius is
        // ignored.
        if (!any) {
            if (cornerRadius < 0.0F) {
                cornerRadius = 0.0F;
            }

            for (corner = 0; corner < this.mCornerRadii.length; ++corner) {
                this.mCornerRadii[corner] = cornerRadius;
            }
        }

        // An absent border width becomes 0, and an absent color list falls back to the default
        // color.
        this.mBorderWidth = (float) a.getDimensionPixelSize(2, -1);
        if (this.mBorderWidth < 0.0F) {
            this.mBorderWidth = 0.0F;
        }

        this.mBorderColors = a.getColorStateList(1);
        if (this.mBorderColors == null) {
            this.mBorderColors = ColorStateList.valueOf(-16777216);
        }

        this.mRoundBackground = a.getBoolean(8, false);
        this.mOval = a.getBoolean(9, false);
        // The shared tile-mode attribute sets both axes first; the per-axis attributes read next
        // override it for their own axis.
        int tileMode = a.getInt(10, -2);
        if (tileMode != -2) {
            this.setTileModeX(tileModeFromIndex(tileMode));
            this.setTileModeY(tileModeFromIndex(tileMode));
        }

        tileMode = a.getInt(11, -2);
        if (tileMode != -2) {
            this.setTileModeX(tileModeFromIndex(tileMode));
        }

        tileMode = a.getInt(12, -2);
        if (tileMode != -2) {
            this.setTileModeY(tileModeFromIndex(tileMode));
        }

        // The fields assigned directly above bypassed the setters, so the shape is pushed into the
        // image and the possibly wrapped background once here, before the TypedArray is recycled.
        this.applyToImageDrawable();
        this.updateBackground(true);
        super.setBackgroundDrawable(this.mBackgroundDrawable);
        a.recycle();
    }

    static {
        DEFAULT_TILE_MODE = Shader.TileMode.CLAMP;
        // Indexed by the scale-type attribute's integer value, so 3 selects FIT_CENTER and 7
        // selects CENTER_INSIDE.
        SCALE_TYPES = new ScaleType[]{ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};
    }
}

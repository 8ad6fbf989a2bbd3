/*
 * Draws a rectangle outline in thin white and marks its four corners with short, thick blue
 * L-shaped strokes. Every offset comes from a 50dp inset, converted to pixels on each use.
 * setBounds grows the given rectangle by half that inset on every side, and draw shrinks it back
 * by the same half, so the outline lands on the rectangle the caller passed. Only the Rect
 * overload of setBounds is overridden, so bounds set through the four-int overload are not
 * expanded.
 */
package ltd.deepblue.eip.view.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CropFrameDrawable extends Drawable {
	private final Paint borderPaint;
	private final Paint handlePaint;
	private final Context context;
	/**
	 * Full inset in dp; draw and setBounds each apply half of it per side.
	 */
	private final int insetDp = 50;  // dp

	public CropFrameDrawable(Context context){
		this.borderPaint = new Paint();
		this.handlePaint = new Paint();
		this.borderPaint.setARGB(200, 50, 50, 50);
		this.borderPaint.setStrokeWidth(1);
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setAntiAlias(true);	// 启用抗锯齿
		this.borderPaint.setColor(Color.WHITE);
		this.handlePaint.setARGB(200, 50, 50, 50);
		this.handlePaint.setStrokeWidth(7);
		this.handlePaint.setStyle(Paint.Style.STROKE);
		this.handlePaint.setAntiAlias(true);
		this.handlePaint.setColor(Color.BLUE);
		this.context = context;
	}

	/**
	 * Rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5, which truncates to 138.
	 */
	public int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density  + 0.5f);
	}

	/**
	 * Returns the full inset in pixels, which is twice the margin applied on each side; getPadding
	 * returns the same value.
	 */
	public int getInset(){
		return dpToPx(context, insetDp);
	}

	public int getPadding(){
		return dpToPx(context, insetDp);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {

		// 当前边界
		int left = getBounds().left;
		int top = getBounds().top;
		int right = getBounds().right;
		int bottom = getBounds().bottom;

		// Example at density 2: the inset is 100px, so setBounds(100,100,500,500) stores
		// (50,50,550,550), and the outline is drawn back at (100,100,500,500).
		canvas.drawRect(new Rect(left + dpToPx(context, insetDp) / 2,
			top + dpToPx(context, insetDp) / 2, right - dpToPx(context, insetDp) / 2,
			bottom - dpToPx(context, insetDp) / 2), this.borderPaint);

		// Half of the 7px handle stroke. Extending one leg of each mark by this amount lets the
		// two strokes fill the square at the corner instead of leaving a notch.
		float v = (float) 3.5;
		// Top-left mark: a horizontal leg running inset/2 - 8 pixels inward from the corner (42px
		// at density 2) and a vertical leg 30 pixels down.
		canvas.drawLine(left + dpToPx(context, insetDp) / 2 - v, top + dpToPx(context, insetDp) / 2,
			left + dpToPx(context, insetDp) - 8, top + dpToPx(context, insetDp) / 2, this.handlePaint);
		canvas.drawLine(left + dpToPx(context, insetDp) / 2, top + dpToPx(context, insetDp) / 2,
			left + dpToPx(context, insetDp) / 2, top + dpToPx(context, insetDp) / 2 + 30, this.handlePaint);
		// The top-right mark mirrors it; here the vertical leg carries the 3.5 pixel extension
		// upward.
		canvas.drawLine(right - dpToPx(context, insetDp) + 8, top + dpToPx(context, insetDp) / 2,
			right - dpToPx(context, insetDp) / 2, top + dpToPx(context, insetDp) / 2, this.handlePaint);
		canvas.drawLine(right - dpToPx(context, insetDp) / 2, top + dpToPx(context, insetDp) / 2 - v,
			right - dpToPx(context, insetDp) / 2, top + dpToPx(context, insetDp) / 2 + 30, this.handlePaint);

		// The bottom marks repeat the pattern, with their vertical legs reaching 30 pixels up.
		canvas.drawLine(left + dpToPx(context, insetDp) / 2 - v, bottom - dpToPx(context, insetDp) / 2,
			left + dpToPx(context, insetDp) - 8, bottom - dpToPx(context, insetDp) / 2, this.handlePaint);
		canvas.drawLine(left + dpToPx(context, insetDp) / 2, bottom - dpToPx(context, insetDp) / 2,
			left + dpToPx(context, insetDp) / 2, bottom - dpToPx(context, insetDp) / 2 - 30, this.handlePaint);
		canvas.drawLine(right - dpToPx(context, insetDp) + 8, bottom - dpToPx(context, insetDp) / 2,
			right - dpToPx(context, insetDp) / 2, bottom - dpToPx(context, insetDp) / 2, this.handlePaint);
		canvas.drawLine(right - dpToPx(context, insetDp) / 2, bottom - dpToPx(context, insetDp) / 2 - 30,
			right - dpToPx(context, insetDp) / 2, bottom - dpToPx(context, insetDp) / 2 + v, this.handlePaint);
	}


	@Override
	public void setAlpha(int i) {}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setBounds(@NonNull Rect bounds) {
		// Grows the requested rectangle by half the inset per side; draw subtracts the same amount
		// again.
		super.setBounds(new Rect(bounds.left - dpToPx(context, insetDp) / 2, bounds.top - dpToPx(context, insetDp) / 2,
			bounds.right + dpToPx(context, insetDp) / 2, bounds.bottom + dpToPx(context, insetDp) / 2));
	}
}

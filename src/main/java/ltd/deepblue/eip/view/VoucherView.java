/*
 * Draws a solid-colored panel with a row or column of shapes cut out along its edges, like a torn
 * ticket. Pattern, edge mode, spacing, shape size and color come from XML attributes. Each size
 * change rebuilds an offscreen bitmap filled with the color and works out how many shapes fit
 * along each edge. onDraw copies that bitmap to the screen and then erases the chosen shapes from
 * it with a DST_OUT paint.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ltd.deepblue.eip.R;

public class VoucherView extends LinearLayout {
	/**
	 * 顶部和底部
	 */
	public static final int EDGE_TOP = 0;
	/**
	 * 左右两侧
	 */
	public static final int EDGE_SIDE = 1;
	/**
	 * 四周边缘
	 */
	public static final int EDGE_BOTH = 2;

	/**
	 * Pattern values come from the attributes; any value outside 0 to 3, like an edge mode outside
	 * 0 to 2, makes onDraw draw no shapes.
	 */
	private static final int PATTERN_CIRCLE = 0;
	private static final int PATTERN_OVAL = 1;
	private static final int PATTERN_TRIANGLE = 2;
	private static final int PATTERN_RECT = 3;

	private Paint paint;
	/**
	 * Offscreen copy of the panel; canvas draws into it, and shapes drawn there erase its pixels.
	 */
	private Bitmap bitmap;
	private Canvas canvas;

	private int pattern;
	private int edgeMode;
	private float spacing;
	private float dotRadius;

	private int horizontalCount;
	private int verticalCount;

	/**
	 * Leftover length along each edge after the whole shapes fit; half of it offsets the first
	 * shape so the row sits centered.
	 */
	private float horizontalMargin;
	private float verticalMargin;

	private int backgroundColor;

	public VoucherView(Context context) {
		this(context, null);
	}

	/**
	 * Does nothing, so calls to change the orientation leave the layout as it is.
	 */
	@Override
	public void setOrientation(int orientation) {
	}

	public VoucherView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoucherView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Without attributes every field stays zero: circle pattern, EDGE_TOP mode, no spacing,
		// zero radius and a transparent color, so no shapes fit.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.voucherView, 0, 0);
			pattern = a.getInt(2, 0);
			edgeMode = a.getInt(5, 0);
			// The second arguments are pixel defaults used when the attribute is absent.
			spacing = a.getDimensionPixelOffset(3, 8);
			dotRadius = a.getDimensionPixelOffset(4, 10);
			backgroundColor = a.getColor(1, 0xffc0c0c0);
			a.recycle();
		}
		initPaint();
	}

	private void initBitmap(int width, int height) {
		// Giving the view a background makes the framework call onDraw on this ViewGroup, which
		// otherwise skips drawing.
		if (getBackground() == null) {
			setBackgroundColor(Color.TRANSPARENT);
		}
		// A new bitmap is made on every size change, so shapes cut at the old size are gone.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		canvas.drawColor(backgroundColor);
	}

	private void drawBottomCircles() {
		for (int i = 0; i < horizontalCount; i++) {
			float left = spacing + dotRadius + horizontalMargin / 2 + (spacing + 2 * dotRadius) * i;
			// Circles are centered on the bottom edge, so only their upper halves cut into the
			// panel.
			canvas.drawCircle(left, getHeight(), dotRadius, paint);
		}
	}

	private void drawTopBottomOvals() {
		for (int i = 0; i < horizontalCount; i++) {
			// Centers step by one shape plus one gap; with spacing 8, radius 10 and margin 12,
			// they fall at 24, 52, 80 and so on.
			float left = spacing + dotRadius + horizontalMargin / 2 + (spacing + 2 * dotRadius) * i;
			RectF rectF = new RectF();
			rectF.left = left - dotRadius;
			rectF.right = left + dotRadius;
			rectF.top = 0;
			// The oval spans the full shape width but only dotRadius in height, touching the top
			// edge.
			rectF.bottom = dotRadius;
			canvas.drawOval(rectF, paint);
			rectF.top = getHeight() - dotRadius;
			rectF.bottom = getHeight();
			canvas.drawOval(rectF, paint);
		}
	}

	private void drawTopBottomRects() {
		for (int i = 0; i < horizontalCount; i++) {
			float left = spacing + dotRadius + horizontalMargin / 2 + (spacing + 2 * dotRadius) * i;
			canvas.drawRect(0, left, 0, dotRadius, paint);
			RectF rectF = new RectF();
			rectF.left = left - dotRadius / 2f;
			rectF.right = left + dotRadius / 2f;
			rectF.top = 0;
			rectF.bottom = dotRadius;
			canvas.drawRect(rectF, paint);
			rectF.top = getHeight() - dotRadius;
			rectF.bottom = getHeight();
			canvas.drawRect(rectF, paint);
		}
	}

	private void drawTopBottomTriangles() {
		for (int i = 0; i < horizontalCount; i++) {
			float left = spacing + dotRadius + horizontalMargin / 2 + (spacing + 2 * dotRadius) * i;
			Path path = new Path();
			path.moveTo(left - dotRadius, 0);
			path.lineTo(left + dotRadius, 0);
			// Each triangle points inward from the edge, its tip dotRadius deep.
			path.lineTo(left, dotRadius);
			path.lineTo(left - dotRadius, 0);
			path.close();
			canvas.drawPath(path, paint);

			path.moveTo(left - dotRadius, getHeight());
			path.lineTo(left + dotRadius, getHeight());
			path.lineTo(left, getHeight() - dotRadius);
			path.lineTo(left - dotRadius, getHeight());
			path.close();
			canvas.drawPath(path, paint);
		}
	}

	private void drawSideOvals() {
		for (int i = 0; i < verticalCount; i++) {
			float top = spacing + dotRadius + verticalMargin / 2 + (spacing + 2 * dotRadius) * i;
			RectF rectF = new RectF();
			rectF.left = 0;
			rectF.right = dotRadius;
			rectF.top = top - dotRadius;
			rectF.bottom = top + dotRadius;
			canvas.drawOval(rectF, paint);
			rectF.left = getWidth() - dotRadius;
			rectF.right = getWidth();
			canvas.drawOval(rectF, paint);
		}
	}

	private void drawSideCircles() {
		for (int i = 0; i < verticalCount; i++) {
			float top = spacing + dotRadius + verticalMargin / 2 + (spacing + 2 * dotRadius) * i;
			// Side circles are centered on the left and right edges, leaving half-circle notches.
			canvas.drawCircle(0, top, dotRadius, paint);
			canvas.drawCircle(getWidth(), top, dotRadius, paint);
		}
	}

	private void drawSideRects() {
		for (int i = 0; i < verticalCount; i++) {
			float top = spacing + dotRadius + verticalMargin / 2 + (spacing + 2 * dotRadius) * i;
			RectF rectF = new RectF();
			rectF.left = 0;
			rectF.right = dotRadius / 2f;
			rectF.top = top - dotRadius / 2f;
			rectF.bottom = top + dotRadius / 2f;
			canvas.drawRect(rectF, paint);
			rectF.left = getWidth() - dotRadius;
			rectF.right = getWidth();
			canvas.drawRect(rectF, paint);
		}
	}

	private void drawSideTriangles() {
		for (int i = 0; i < verticalCount; i++) {
			float top = spacing + dotRadius + verticalMargin / 2 + (spacing + 2 * dotRadius) * i;
			Path path = new Path();
			path.moveTo(0, top - dotRadius);
			path.lineTo(0, top + dotRadius);
			path.lineTo(dotRadius, top);
			path.lineTo(0, top - dotRadius);
			path.close();
			canvas.drawPath(path, paint);

			path.moveTo(getWidth(), top - dotRadius);
			path.lineTo(getWidth(), top + dotRadius);
			path.lineTo(getWidth() - dotRadius, top);
			path.lineTo(getWidth(), top - dotRadius);
			path.close();
			canvas.drawPath(path, paint);
		}
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		// DST_OUT clears destination pixels under the drawn shape, so only the paint's alpha
		// matters, not its color.
		PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
		paint.setXfermode(xfermode);
		paint.setStyle(Paint.Style.FILL);
	}

	private void computeHorizontalLayout(int width) {
		if (horizontalMargin == 0) {
			// Computed only while zero, so a margin found once is kept through later size changes;
			// with width 300, spacing 8 and radius 10, 292 mod 28 leaves 12.
			horizontalMargin = (width - spacing) % (dotRadius * 2 + spacing);
		}
		// Counts the whole shapes that fit after the first gap: 292 divided by 28 gives 10; a zero
		// pitch yields no shapes.
		horizontalCount = dotRadius * 2 + spacing > 0 ? ((int) ((width - spacing) / (dotRadius * 2 + spacing))) : 0;
	}

	private void computeVerticalLayout(int height) {
		if (verticalMargin == 0) {
			verticalMargin = (height - spacing) % (dotRadius * 2 + spacing);
		}
		verticalCount = dotRadius * 2 + spacing > 0 ? ((int) ((height - spacing) / (dotRadius * 2 + spacing))) : 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(bitmap, 0, 0, null);
		// EDGE_TOP with circles cuts only the bottom edge, while its other patterns cut both the
		// top and the bottom.
		switch (edgeMode) {
			case EDGE_TOP:
				switch (pattern) {
					case PATTERN_CIRCLE:
						drawBottomCircles();
						break;
					case PATTERN_OVAL:
						drawTopBottomOvals();
						break;
					case PATTERN_TRIANGLE:
						drawTopBottomTriangles();
						break;
					case PATTERN_RECT:
						drawTopBottomRects();
						break;
				}
				break;
			case EDGE_SIDE:
				switch (pattern) {
					case PATTERN_CIRCLE:
						drawSideCircles();
						break;
					case PATTERN_OVAL:
						drawSideOvals();
						break;
					case PATTERN_TRIANGLE:
						drawSideTriangles();
						break;
					case PATTERN_RECT:
						drawSideRects();
						break;
				}
				break;
			case EDGE_BOTH:
				switch (pattern) {
					case PATTERN_CIRCLE:
						drawBottomCircles();
						drawSideCircles();
						break;
					case PATTERN_OVAL:
						drawTopBottomOvals();
						drawSideOvals();
						break;
					case PATTERN_TRIANGLE:
						drawTopBottomTriangles();
						drawSideTriangles();
						break;
					case PATTERN_RECT:
						drawTopBottomRects();
						drawSideRects();
						break;
				}
				break;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		initBitmap(w, h);
		// Layout counts are recomputed only for the edges the current mode uses.
		switch (edgeMode) {
			case EDGE_TOP:
				computeHorizontalLayout(w);
				break;
			case EDGE_SIDE:
				computeVerticalLayout(h);
				break;
			case EDGE_BOTH:
				computeHorizontalLayout(w);
				computeVerticalLayout(h);
				break;
		}
	}
}

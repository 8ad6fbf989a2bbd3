/*
 * Shows a bitmap under a crop rectangle that can be dragged by its interior or resized by its
 * corners, and dims everything outside the rectangle. setBitmap and setDrawable store the image
 * and set needsLayout. The next onDraw then calls layoutImage, which fits the image to the view
 * and sizes cropRect once; on later draws it only pushes cropRect back inside the view.
 * onTouchEvent picks a target with hitTest on ACTION_DOWN and edits cropRect on each ACTION_MOVE.
 * getCropImage renders the image at view size and cuts out cropRect.
 */
package ltd.deepblue.eip.view.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View
{

	protected   Context context;
	private   Bitmap sourceBitmap;// 原始图片的bitmap对象
	/**
	 * Starting size of the crop frame. layoutImage converts it with dpToPx, so it is read as dp.
	 */
	private   int imageWidth;// 原始图片的宽
	private   int imageHeight;// 原始图片的高

	protected Drawable imageDrawable;
	/**
	 * Its bounds are set to cropRect in every layoutImage, and hitTest reads those bounds, so hit
	 * tests use the rectangle from the last draw.
	 */
	protected CropFrameDrawable cropFrame;

	private float touchX = 0;
	private float touchY = 0;
	private final int topLeftCorner = 1;
	private final int topRightCorner = 2;
	private final int bottomLeftCorner = 3;
	private int pointerState  = 1;// 标识手势状态

	private final int defaultMode = 1;
	private final int zoomMode = 2;
	private final int rotateMode = 3;
	private final int bottomRightCorner = 4;
	private final int insideMode = 5;
	private final int outsideMode = 6;
	private final int noneMode = 7;
	
	/**
	 * Holds a hitTest result (1 to 6) from the last ACTION_DOWN, or 7 after a secondary pointer
	 * lifts.
	 */
	public int cropMode = noneMode;
	
	protected float aspectRatio = 0;
	/**
	 * After layout, displayRect is a copy of imageRect and is the rectangle the image is drawn in.
	 */
	protected Rect imageRect = new Rect(); // 图片的边界
	protected Rect displayRect = new Rect();
	protected Rect cropRect = new Rect();
	protected boolean needsLayout = true;
	private boolean touchInsideCrop = true;
	
	public CropImageView(Context context)
	{
		super(context);
		init(context);
	}

	public CropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressLint("NewApi")
	private void init(Context context)
	{
		this.context = context;
		// Forces a software layer on API 11 and later. A failure here is only printed.
		try { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) setLayerType(View.LAYER_TYPE_SOFTWARE, null); }
		catch(Exception e) { e.printStackTrace(); }
		cropFrame = new CropFrameDrawable(context);
	}

	protected void layoutImage()
	{
		if (needsLayout)
		{
			// The checks in onDraw guarantee nonzero intrinsic sizes before this division.
			aspectRatio = (float) imageDrawable.getIntrinsicWidth() / imageDrawable.getIntrinsicHeight();
			// 屏幕的分辨率(水平方向的1个dp等于density个物理像素)
			float density = context.getResources().getDisplayMetrics().density;

			// 绘制图片所占的宽高
			int displayWidth = (int) (imageDrawable.getIntrinsicWidth() * density + 0.5f);
			float scaledHeight = imageDrawable.getIntrinsicHeight() * density + 0.5f;
			// Example: intrinsic 400x800, density 2 and a 1080x1200 view give displayWidth 800 and
			// scaledHeight 1600.5. That exceeds 1200, so displayWidth becomes 800.5 * 1200 /
			// 1600.5, about 600.
			if(scaledHeight > this.getHeight()){
				// 图片超过屏幕大小，需要适配
				displayWidth = (int)((imageDrawable.getIntrinsicWidth() * density + 0.5f) * (this.getHeight() / scaledHeight));
			}

			// Continuing the example: w is 600 and h is 600 / 0.5 = 1200, so the image is centred
			// at (240, 0, 840, 1200).
			int w = Math.min(getWidth(), displayWidth);
			int h = (int) (w / aspectRatio);
			int x = (getWidth() - w) / 2;
			int y = (getHeight() - h) / 2;
			imageRect.set(x, y, x + w, y + h);
			displayRect.set(imageRect);
			// The frame takes imageWidth x imageHeight in dp and shrinks to fit, width first and
			// then height, keeping its ratio through integer division. For example, 400x800 at
			// density 2 is 800x1600; the height caps at 1200 and the width becomes 400 * 1200 /
			// 800 = 600.
			displayWidth = dpToPx(context, imageWidth);
			int displayHeight = dpToPx(context, imageHeight);
			// 绘制选择框的宽高
			if (displayWidth > this.getWidth())
			{
				displayWidth = this.getWidth();
				displayHeight = imageHeight * displayWidth / imageWidth;
			}
			if (displayHeight > this.getHeight())
			{
				displayHeight = this.getHeight();
				displayWidth = imageWidth * displayHeight / imageHeight;
			}
			x = (getWidth() - displayWidth) / 2;
			y = (getHeight() - displayHeight) / 2;
			cropRect.set(x, y, x + displayWidth, y + displayHeight);

			needsLayout = false;
		}
		else
		{
			// When the last touch was inside the frame, the rectangle is shifted back into the
			// view with its size kept: left -20 and right 280 become 0 and 300.
			if (hitTest((int)touchX, (int)touchY) == insideMode)
			{
				if (cropRect.left < 0) {
					cropRect.right = cropRect.width();
					cropRect.left = 0;
				}
				if (cropRect.top < 0) {
					cropRect.bottom = cropRect.height();
					cropRect.top = 0;
				}
				if (cropRect.right > getWidth()) {
					cropRect.left = getWidth() - cropRect.width();
					cropRect.right = getWidth();
				}
				if (cropRect.bottom > getHeight()) {
					cropRect.top = getHeight() - cropRect.height();
					cropRect.bottom = getHeight();
				}
				cropRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
				
			}
			else
			{
				// Otherwise each edge is clipped to the view. Because right is set first, the
				// following left assignment leaves left unchanged, so the rectangle shrinks rather
				// than moves.
				if (cropRect.left < 0) cropRect.left = 0;
				if (cropRect.top < 0) cropRect.top = 0;
				if (cropRect.right > getWidth()) {
					cropRect.right = getWidth();
				    cropRect.left = getWidth() - cropRect.width();
                }
				if (cropRect.bottom > getHeight()) {
				    cropRect.bottom = getHeight();
				    cropRect.top = getHeight() - cropRect.height();
                }
				cropRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
			}
		}
		
		imageDrawable.setBounds(displayRect);
		cropFrame.setBounds(cropRect);
	}

	public int dpToPx(Context context, float dp)
	{
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
	
	/**
	 * Each corner grip is a strip padding long and inset tall along the top or bottom edge. The
	 * tests run in order, so the first match wins, and the ranges are half-open like
	 * Rect.contains. With bounds (100,100,400,400), padding 40 and inset 10: (110,105) is the
	 * top-left corner, (390,395) the bottom-right corner, (250,250) inside and (50,50) outside.
	 */
	public int hitTest(int x, int y)
	{
		Rect b = cropFrame.getBounds();
		int gripLength = cropFrame.getPadding();
		int gripThickness = cropFrame.getInset();
		
		// top left corner
		if (b.left <= x && x < (b.left + gripLength) && b.top <= y && y < (b.top + gripThickness)) return topLeftCorner;
		
		// top right corner
		if ((b.right - gripLength) <= x && x < b.right && b.top <= y && y < (b.top + gripThickness)) return topRightCorner;
		
		// bottom left corner
		if (b.left <= x && x < (b.left + gripLength) && (b.bottom - gripThickness) <= y && y < b.bottom) return bottomLeftCorner;
		
		// bottom right corner
		if ((b.right - gripLength) <= x && x < b.right && (b.bottom - gripThickness) <= y && y < b.bottom) return bottomRightCorner;
		
		// inside the rect
		if (b.contains(x, y)) return insideMode;
		
		// outside
		return outsideMode;
	}
	
	/**
	 * The given width and height size the crop frame, not the bitmap. Only invalidate is called,
	 * so onMeasure does not rerun for the new bitmap.
	 */
	public void setBitmap(Bitmap bitmap,int width,int height)
	{
		sourceBitmap = bitmap;
		imageDrawable = new BitmapDrawable(bitmap);
		imageWidth = width;
		imageHeight = height;
		needsLayout = true;
		invalidate();
	}

	public Bitmap getCropImage()
	{
		// create a bitmap with full image
		Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		imageDrawable.draw(canvas);
		// crop it
		float ratio = (float) imageRect.width() / displayRect.width();
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true);
		bitmap.recycle();
		
		return newBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (imageDrawable == null) {
			return;
		}

		// don't regard drawable of which width or height is 0
		if (imageDrawable.getIntrinsicWidth() == 0 || imageDrawable.getIntrinsicHeight() == 0) {
			return;
		}

		layoutImage();

		imageDrawable.draw(canvas);

		canvas.save();
		canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
		// The clip excludes cropRect, so only the area outside the frame gets the translucent
		// black fill.
		canvas.drawColor(Color.parseColor("#a0000000"));
		canvas.restore();

		cropFrame.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Spec modes are ignored. A 1000x2000 bitmap in a 1080x1920 spec is too tall, so w becomes
		// 1920 * 1000 / 2000 = 960. A square bitmap larger than both sides takes the smaller side.
		// A bitmap that fits, such as 500x300, keeps its own size.
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		if (sourceBitmap != null)
		{
			if (sourceBitmap.getHeight() == sourceBitmap.getWidth() && sourceBitmap.getHeight() > h && sourceBitmap.getWidth() > w) {
				w = h = Math.min(w, h);
			} else if (sourceBitmap.getHeight() > h && sourceBitmap.getHeight() > sourceBitmap.getWidth()) {
				w = h * sourceBitmap.getWidth() / sourceBitmap.getHeight();
			} else if (sourceBitmap.getWidth() > w && sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
				h = w * sourceBitmap.getHeight() / sourceBitmap.getWidth();
			} else {
				w = sourceBitmap.getWidth();
				h = sourceBitmap.getHeight();
			}
		}

		setMeasuredDimension(w, h);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// state
		if (ev.getPointerCount() > 1)
		{
			if (pointerState == defaultMode) pointerState = zoomMode;
			else if (pointerState == zoomMode) pointerState = rotateMode;
		}
		else
		{
			if (pointerState == zoomMode || pointerState == rotateMode)
			{
				this.touchX = ev.getX();
				this.touchY = ev.getY();
			}
			pointerState = defaultMode;
		}
		
		switch (ev.getActionMasked())
		{
		
		case MotionEvent.ACTION_DOWN:
			this.touchX = ev.getX();
			this.touchY = ev.getY();
			cropMode = hitTest((int) touchX, (int) touchY);
			break;
			
		case MotionEvent.ACTION_MOVE:
		{
			// Dragging happens only in the single-pointer state.
			if (pointerState == rotateMode) break;
			
			if (pointerState != defaultMode) break;
			
			// Deltas are truncated and the anchor advances by the truncated amount, so fractions
			// carry over. A move from 10.0 to 12.7 gives dx 2 and touchX 12.0; a next move to 13.4
			// gives dx 1.
			int dx = (int) (ev.getX() - touchX);
			int dy = (int) (ev.getY() - touchY);
			this.touchX += dx;
			this.touchY += dy;
			
			if (dx == 0 && dy == 0) return true;
			
			switch (cropMode)
			{
				// Each corner moves the two edges that meet at it.
				case topLeftCorner:
					cropRect.set(cropRect.left + dx, cropRect.top + dy, cropRect.right, cropRect.bottom);
					break;
				case topRightCorner:
					cropRect.set(cropRect.left, cropRect.top + dy, cropRect.right + dx, cropRect.bottom);
					break;
				case bottomLeftCorner:
					cropRect.set(cropRect.left + dx, cropRect.top, cropRect.right, cropRect.bottom + dy);
					break;
				case bottomRightCorner:
					cropRect.set(cropRect.left, cropRect.top, cropRect.right + dx, cropRect.bottom + dy);
					break;
				case insideMode:
					// An interior drag stops applying once the finger leaves the rectangle.
					touchInsideCrop = cropRect.contains((int)ev.getX(),(int)ev.getY());
					if(touchInsideCrop) cropRect.offset(dx, dy);
					break;
			}
			// Dragging a corner past the opposite edge inverts the rectangle. sort swaps the edges
			// back so left <= right and top <= bottom.
			cropRect.sort();
			
			// The redraw runs layoutImage, which pulls cropRect back inside the view.
			invalidate();
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
			// ACTION_UP leaves cropMode as it is. The next ACTION_DOWN overwrites it.
			cropMode = noneMode;
			break;
			
		default:
			break;
		}

		// Returning true for every event keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Works like setBitmap, but the crop frame takes the bitmap's pixel size, read as dp.
	 */
	public  void setDrawable(Bitmap bitmap){
		sourceBitmap = bitmap;
		imageDrawable = new BitmapDrawable(bitmap);
		imageWidth =  bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		needsLayout = true;
		invalidate();
	}

}

/*
 * Shows a four-cornered crop region over an image that is fitted and centred in the view.
 * resetPoints runs from setBitmap, and from onDraw when the view size changes; it computes the
 * fitted image rectangle and places the corners just inside it. A touch-down picks the nearest
 * corner, and each move shifts that corner by the finger's delta, clamped to the rectangle. crop
 * maps the corners to bitmap pixels, masks and trims the region, optionally warps it to a full
 * rectangle, and hands it to an OnCropListener. A bitmap must be set before the first draw, since
 * drawing reads corner points that only resetPoints creates.
 */
package ltd.deepblue.eip.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 这个类定义了一个View。
 * onDraw方法遮住整个View，只露出图片裁切的区域。
 * onTouch方法响应用户拖动裁切区域的四个边角。
 * 裁切区域形状为任意四边形。
 * 当裁切操作完成，crop方法将裁切区域截取成一张图片，
 * 允许变形，以截取梯形或称变形四边形的图片区域。
 * 拖动事件中，只响应单个边角的拖动，边角不能越界。
 */
public class CropOverlayView extends View {
	/**
	 * Source image; its size sets the fitted rectangle and the scale used by crop.
	 */
	private Bitmap bitmap;
	/**
	 * Corner positions in view pixels; null until resetPoints first runs, then moved in place by
	 * the move methods.
	 */
	private Point topLeft, topRight, bottomLeft, bottomRight;
	/**
	 * Fitted image rectangle in view pixels, set by resetPoints; corners are clamped into it, and
	 * crop subtracts minX and minY to reach bitmap coordinates.
	 */
	private int minX, maxX, minY, maxY;
	/**
	 * Finger position that the next move delta is measured from; set on touch-down and advanced by
	 * each applied delta.
	 */
	private float touchX, touchY;
	private Corner activeCorner;       // 拖动的是哪个点
	/**
	 * Initial inset of the corners from the fitted rectangle. resetPoints tests the rectangle
	 * against the current value and then overwrites it with 5 or 0, so only the first test uses
	 * 100.
	 */
	private int cornerOffset = 100;    // 边角区域的偏移量
	private final int defaultMinSize = 100;         // 最小宽高
	private final int handleRadius = 30;            // 拖动点的半径
	private final int gridLineCount = 3;            // 网格行数
	/**
	 * Size seen by the last onDraw; starting at 0 makes the first draw at a real size run
	 * resetPoints.
	 */
	private int lastWidth = 0;       // view的最后宽度、high用于感知view尺寸的变化
	private int lastHeight = 0;


	public CropOverlayView(Context context) {
		super(context);
	}

	public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}


	private final int gridColumns = 40;
	private final int gridRows = 40;



	// 网格
	private void drawGrid(Canvas canvas) {
		Paint gridPaint = new Paint();   // 网格的笔
		gridPaint.setColor(Color.WHITE);
		gridPaint.setStrokeWidth(2);
		gridPaint.setAntiAlias(true);

		for (int i = 1; i <= gridLineCount; i++){	// 每次画一条竖线和一条横线

			// 上边上的分点
			int offsetA_x = Math.abs((topLeft.x - topRight.x) / (gridLineCount + 1) * i);
			int offsetA_y = Math.abs((topLeft.y - topRight.y) / (gridLineCount + 1) * i);
			Point pointA = new Point(
					topLeft.x < topRight.x ? topLeft.x + offsetA_x : topLeft.x - offsetA_x,
					topLeft.y < topRight.y ? topLeft.y + offsetA_y : topLeft.y - offsetA_y
			);

			// 下边上的分点
			int offsetB_x = Math.abs((bottomLeft.x - bottomRight.x) / (gridLineCount + 1) * i);
			int offsetB_y = Math.abs((bottomLeft.y - bottomRight.y) / (gridLineCount + 1) * i);
			Point pointB = new Point(
					bottomLeft.x < bottomRight.x ? bottomLeft.x + offsetB_x : bottomLeft.x - offsetB_x,
					bottomLeft.y < bottomRight.y ? bottomLeft.y + offsetB_y : bottomLeft.y - offsetB_y
			);

			canvas.drawLine(pointA.x, pointA.y, pointB.x, pointB.y, gridPaint);

			// 左边上的分点
			int offsetC_x = Math.abs((topLeft.x - bottomLeft.x) / (gridLineCount + 1) * i);
			int offsetC_y = Math.abs((topLeft.y - bottomLeft.y) / (gridLineCount + 1) * i);
			Point pointC = new Point(
					topLeft.x < bottomLeft.x ? topLeft.x + offsetC_x : topLeft.x - offsetC_x,
					topLeft.y < bottomLeft.y ? topLeft.y + offsetC_y : topLeft.y - offsetC_y
			);

			// 右边上的分点
			int offsetD_x = Math.abs((topRight.x - bottomRight.x) / (gridLineCount + 1) * i);
			int offsetD_y = Math.abs((topRight.y - bottomRight.y) / (gridLineCount + 1) * i);
			Point pointD = new Point(
					topRight.x < bottomRight.x ? topRight.x + offsetD_x : topRight.x - offsetD_x,
					topRight.y < bottomRight.y ? topRight.y + offsetD_y : topRight.y - offsetD_y
			);

			canvas.drawLine(pointC.x, pointC.y, pointD.x, pointD.y, gridPaint);
		}
	}


	// 移动裁切区域的边角
	private void moveBottomLeft(int offset_x, int offset_y) {
		// Each move method adds the delta and clamps x and y separately into the fitted rectangle.
		// Corners are not checked against each other, so the region can become concave or
		// self-crossing.
		int new_x = bottomLeft.x + offset_x;
		if (new_x < minX)
			new_x = minX;
		if (new_x > maxX)
			new_x = maxX;

		int new_y = bottomLeft.y + offset_y;
		if (new_y > maxY)
			new_y = maxY;
		if (new_y < minY)
			new_y = minY;

		bottomLeft.set(new_x, new_y);
	}

	private void moveBottomRight(int offset_x, int offset_y) {
		int new_x = bottomRight.x + offset_x;
		if (new_x > maxX)
			new_x = maxX;
		if (new_x < minX)
			new_x = minX;

		int new_y = bottomRight.y + offset_y;
		if (new_y > maxY)
			new_y = maxY;
		if (new_y < minY)
			new_y = minY;

		bottomRight.set(new_x, new_y);
	}

	private void moveTopLeft(int offset_x, int offset_y) {
		int new_x = topLeft.x + offset_x;
		if (new_x < minX)
			new_x = minX;
		if (new_x > maxX)
			new_x = maxX;

		int new_y = topLeft.y + offset_y;
		if (new_y < minY)
			new_y = minY;
		if (new_y > maxY)
			new_y = maxY;

		topLeft.set(new_x, new_y);
	}

	private void moveTopRight(int offset_x, int offset_y) {
		int new_x = topRight.x + offset_x;
		if (new_x > maxX)
			new_x = maxX;
		if (new_x < minX)
			new_x = minX;

		int new_y = topRight.y + offset_y;
		if (new_y < minY)
			new_y = minY;
		if (new_y > maxY)
			new_y = maxY;

		topRight.set(new_x, new_y);
	}



	private int distance(Point a, Point b) {
		// Euclidean distance truncated to int, so distances less than one pixel apart compare
		// equal.
		return (int) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
	}

	private void drawDimOverlay(Canvas canvas) {
		// 笔
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#66000000"));  // 半透明黑色 (alpha = 0x66)
		paint.setStyle(Paint.Style.FILL);

		// 裁切区域的路径
		Path clipPath = new Path();
		clipPath.moveTo(topLeft.x, topLeft.y);
		clipPath.lineTo(topRight.x, topRight.y);
		clipPath.lineTo(bottomRight.x, bottomRight.y);
		clipPath.lineTo(bottomLeft.x, bottomLeft.y);
		clipPath.close();
		// save and restore keep the DIFFERENCE clip from limiting later drawing on this canvas.
		canvas.save();

		// 裁减色块
		canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
		canvas.drawColor(Color.parseColor("#66000000"));
		canvas.restore();
	}

	private void drawBorder(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(3);
		paint.setAntiAlias(true);

		// 上边
		canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, paint);

		// 左边
		canvas.drawLine(topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y, paint);

		// 右边
		canvas.drawLine(bottomRight.x, bottomRight.y, topRight.x, topRight.y, paint);

		// 下边
		canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, paint);
	}

	private void drawHandles(Canvas canvas){
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(topLeft.x, topLeft.y, handleRadius, paint);
		canvas.drawCircle(topRight.x, topRight.y, handleRadius, paint);
		canvas.drawCircle(bottomLeft.x, bottomLeft.y, handleRadius, paint);
		canvas.drawCircle(bottomRight.x, bottomRight.y, handleRadius, paint);

		Log.e("stk", "vertextPoints=" + topLeft.toString() + " " + topRight.toString() + " " + bottomRight.toString() + " " + bottomLeft.toString());
	}


	// Helper method to create the mesh points
	private float[] createMesh(int width, int height) {
		final int MESH_SIZE = 40;
		// Holds 41 by 41 vertices, with x and y interleaved row by row, to match the 40 by 40 mesh
		// passed to drawBitmapMesh.
		float[] verts = new float[(MESH_SIZE + 1) * (MESH_SIZE + 1) * 2];

		float dx = width / (float) MESH_SIZE;
		float dy = height / (float) MESH_SIZE;

		int index = 0;
		for (int y = 0; y <= MESH_SIZE; y++) {
			for (int x = 0; x <= MESH_SIZE; x++) {
				// Vertices are spaced evenly over the whole bitmap (width 400 gives dx 10), so the
				// mesh itself draws the bitmap undistorted; the warp comes from the canvas matrix.
				verts[index * 2 + 0] = dx * x;
				verts[index * 2 + 1] = dy * y;
				index++;
			}
		}

		return verts;
	}


	// 找到离触摸点最近的边角
	private void selectCorner(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		Point p = new Point((int)event.getX(), (int)event.getY());
		// Any touch selects a corner, however far away. Because the comparisons are strict, a tie
		// keeps the earlier corner in the order top-left, top-right, bottom-left, bottom-right.
		int minDistance = distance(p, topLeft);
		activeCorner = Corner.TOP_LEFT;
		if (minDistance > distance(p, topRight)){
			minDistance = distance(p, topRight);
			activeCorner = Corner.TOP_RIGHT;
		}
		if (minDistance > distance(p, bottomLeft)){
			minDistance = distance(p, bottomLeft);
			activeCorner = Corner.BOTTOM_LEFT;
		}
		if (minDistance > distance(p, bottomRight)){
			minDistance = distance(p, bottomRight);
			activeCorner = Corner.BOTTOM_RIGHT;
		}
	}


	// 可用长宽
	private void resetPoints(){
		Log.e("stk", "resetPoints, bitmap=" + bitmap);

		// Bitmap-to-view scale on each axis; dividing by the larger one fits the whole image
		// inside the view.
		float scale_x = bitmap.getWidth() * 1.0f / getWidth();
		float scale_y = bitmap.getHeight() * 1.0f / getHeight();
		float maxScale = Math.max(scale_x, scale_y);

		// 图片的内部边框
		minX = 0;
		maxX = getWidth();
		minY = 0;
		maxY = getHeight();

		// 按图片比例计算图片在View中居中显示的区域
		if (maxScale == scale_y){
			int bitmapWidth = (int)(bitmap.getWidth() / maxScale);
			minX = (getWidth() - bitmapWidth) / 2;
			maxX = getWidth() - minX;
		}
		else{
			int bitmapHeight = (int)(bitmap.getHeight() / maxScale);
			minY = (getHeight() - bitmapHeight) / 2;
			maxY = getHeight() - minY;
		}

		// 最小的边太小了
		if (maxX - minX < cornerOffset || maxY - minY < cornerOffset){
			cornerOffset = 0;
		}
		else{
			cornerOffset = 5;
		}

		Log.e("stk", "maxX - minX=" + (maxX - minX));
		Log.e("stk", "maxY - minY=" + (maxY - minY));

		// 四个点
		topLeft = new Point(minX + cornerOffset, minY + cornerOffset);
		topRight = new Point(maxX - cornerOffset, minY + cornerOffset);
		bottomLeft = new Point(minX + cornerOffset, maxY - cornerOffset);
		bottomRight = new Point(maxX - cornerOffset, maxY - cornerOffset);
	}


	private void moveCorner(MotionEvent event) {
		// Deltas are truncated to int, and touchX and touchY advance by the truncated amount, so a
		// fractional remainder carries into the next event instead of being dropped.
		int distance_x = (int)(event.getX() - touchX);
		int distance_y = (int)(event.getY() - touchY);

		switch (activeCorner){
			case TOP_LEFT:
				moveTopLeft(distance_x, distance_y);
				invalidate();
				break;
			case TOP_RIGHT:
				moveTopRight(distance_x, distance_y);
				invalidate();
				break;
			case BOTTOM_LEFT:
				moveBottomLeft(distance_x, distance_y);
				invalidate();
				break;
			case BOTTOM_RIGHT:
				moveBottomRight(distance_x, distance_y);
				invalidate();
				break;
		}

		// The reference point advances even when clamping held the corner still, so reversing
		// direction moves the corner at once.
		touchX += distance_x;
		touchY += distance_y;
	}




	public void crop(OnCropListener onCropListener, boolean autosize){

		// Before the first resetPoints there are no corners, so nothing is cropped and the
		// listener is not called.
		if (topLeft == null){
			return;
		}

		float scale_x = bitmap.getWidth() * 1.0f / getWidth();
		float scale_y = bitmap.getHeight() * 1.0f / getHeight();
		float maxScale = Math.max(scale_x, scale_y);
		Log.e("stk", "maxScale=" + maxScale);

		// 把View中的边角坐标换算为位图中的坐标
		Point topLeftPoint = new Point((int)((topLeft.x - minX) * maxScale), (int)((topLeft.y - minY) * maxScale));
		Point topRightPoint = new Point((int)((topRight.x - minX) * maxScale), (int)((topRight.y - minY) * maxScale));
		Point bottomLeftPoint = new Point((int)((bottomLeft.x - minX) * maxScale), (int)((bottomLeft.y - minY) * maxScale));
		Point bottomRightPoint = new Point((int)((bottomRight.x - minX) * maxScale), (int)((bottomRight.y - minY) * maxScale));

		Log.e("stk", "bitmapPoints=" + topLeftPoint.toString() + " " + topRightPoint.toString() + " " + bottomRightPoint.toString() + " " + bottomLeftPoint.toString() + " ");

		// 初始全透明位图
		Bitmap clipBitmap = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight() + 1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(clipBitmap);

		// 裁切多边形
		Paint paint = new Paint();
		Path clipPath = new Path();
		clipPath.moveTo(topLeftPoint.x, topLeftPoint.y);
		clipPath.lineTo(topRightPoint.x, topRightPoint.y);
		clipPath.lineTo(bottomRightPoint.x, bottomRightPoint.y);
		clipPath.lineTo(bottomLeftPoint.x, bottomLeftPoint.y);
		clipPath.close();
		// The default paint fills the quadrilateral opaque; SRC_IN then keeps bitmap pixels only
		// where that fill is, leaving everything outside transparent.
		canvas.drawPath(clipPath, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);

		// 剪切
		Rect rect = new Rect(
			Math.min(topLeftPoint.x, bottomLeftPoint.x),
			Math.min(topLeftPoint.y, topRightPoint.y),
			Math.max(bottomRightPoint.x, topRightPoint.x),
			Math.max(bottomRightPoint.y, bottomLeftPoint.y)
		);
		// The trim box uses the minimum x of the left pair, the minimum y of the top pair, and the
		// maxima of the right and bottom pairs. An empty box returns without calling the listener.
		if (rect.width() <= 0 || rect.height() <= 0){
			return;
		}
		clipBitmap = Bitmap.createBitmap(clipBitmap, rect.left, rect.top, rect.width(), rect.height());

		// Without autosize, the listener gets the trimmed box, with transparent pixels outside the
		// quadrilateral.
		if (!autosize){
			onCropListener.onCropped(clipBitmap);
		}
		else{
			// 四个边角在剪切后位图中的位置
			Point topLeftMark = new Point();
			Point topRightMark = new Point();
			Point bottomLeftMark = new Point();
			Point bottomRightMark = new Point();

			// Each mark is a corner's position relative to the trim box. Example: corners TL
			// (110,100), TR (500,120), BR (520,400), BL (100,380) give box (100,100)-(520,400),
			// which is 420x300, and marks TL (10,0), TR (400,20), BR (420,300), BL (0,280).
			topLeftMark.x = topLeftPoint.x > bottomLeftPoint.x ? topLeftPoint.x - bottomLeftPoint.x : 0;
			topLeftMark.y = topLeftPoint.y > topRightPoint.y ? topLeftPoint.y - topRightPoint.y : 0;

			topRightMark.x = topRightPoint.x > bottomRightPoint.x ? rect.width() : rect.width() - Math.abs(bottomRightPoint.x - topRightPoint.x);
			topRightMark.y = (topLeftPoint.y > topRightPoint.y) ? 0 : Math.abs(topLeftPoint.y - topRightPoint.y);

			bottomLeftMark.x = (topLeftPoint.x > bottomLeftPoint.x) ? 0 : Math.abs(topLeftPoint.x - bottomLeftPoint.x);
			bottomLeftMark.y = bottomLeftPoint.y > bottomRightPoint.y ? rect.height() : rect.height() - Math.abs(bottomRightPoint.y - bottomLeftPoint.y);

			bottomRightMark.x = (topRightPoint.x > bottomRightPoint.x) ? rect.width() - Math.abs(bottomRightPoint.x - topRightPoint.x) : rect.width();
			bottomRightMark.y = (bottomLeftPoint.y > bottomRightPoint.y) ? rect.height() - Math.abs(bottomRightPoint.y - bottomLeftPoint.y) : rect.height();

			Log.e("stk", clipBitmap.getWidth() + "x" + clipBitmap.getHeight());
			Log.e("stk", "cutPoints=" + topLeftMark.toString() + " " + topRightMark.toString() + " " + bottomRightMark.toString() + " " + bottomLeftMark.toString() + " ");



			// Size of the target bitmap
			float newWidth = clipBitmap.getWidth();
			float newHigh = clipBitmap.getHeight();

			// Define the source points (corners of the crop area in the clipped bitmap)
			float[] src = {
					topLeftMark.x, topLeftMark.y,
					topRightMark.x, topRightMark.y,
					bottomRightMark.x, bottomRightMark.y,
					bottomLeftMark.x, bottomLeftMark.y
			};

			// Define the destination points (corners of the new rectangle)
			float[] dst = {
					0, 0,
					newWidth, 0,
					newWidth, newHigh,
					0, newHigh
			};

			// Create the transformation matrix
			Matrix matrix = new Matrix();
			// Maps the four marks to the corners of a rectangle the size of the trimmed bitmap, so
			// drawing through this matrix stretches the quadrilateral to fill the output.
			matrix.setPolyToPoly(src, 0, dst, 0, 4);

			Bitmap destBitmap = Bitmap.createBitmap(clipBitmap.getWidth(), clipBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas myCanvas = new Canvas(destBitmap);
			myCanvas.concat(matrix);
			// The identity mesh draws clipBitmap through the concatenated matrix into destBitmap,
			// which keeps the trimmed size.
			myCanvas.drawBitmapMesh(clipBitmap, 40, 40, createMesh(clipBitmap.getWidth(), clipBitmap.getHeight()), 0, null, 0, null);
			onCropListener.onCropped(destBitmap);
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 大小改变的时候 或者 手机上下翻转的时候
		if (getWidth() != lastWidth || getHeight() != lastHeight){
			lastWidth = getWidth();
			lastHeight = getHeight();
			resetPoints();
		}

		Log.e("stk", "canvasSize=" + getWidth() + "x" + getHeight());

		drawDimOverlay(canvas);     // 灰色大色块
		drawHandles(canvas);           // 拖动点
		drawBorder(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()){
			// Returning true for touch-down keeps the later move and up events of the gesture
			// coming to this view.
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(false);
				selectCorner(event);
				break;
			case MotionEvent.ACTION_MOVE:
				// 拖动时阻止父容器拦截事件
				getParent().requestDisallowInterceptTouchEvent(true);
				moveCorner(event);
				break;
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			default:
				return false;
		}

		return true;
	}

	public void setBitmap(Bitmap bitmap) {
		// Corners are placed from the current size right away; if the view is not yet laid out,
		// the size change that onDraw sees resets them again.
		this.bitmap = bitmap;
		resetPoints();
		invalidate();    // 调用后触发 onDraw方法
	}


}

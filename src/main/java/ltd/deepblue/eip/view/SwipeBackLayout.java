/*
 * Lets the user pull the first child rightward from the left edge, and finishes the hosting
 * Activity once the child has been pulled the full width. A ViewDragHelper, fed by both touch
 * methods, captures child 0 only when an edge drag starts and keeps it horizontal at non-negative
 * offsets. It reports progress to the listener and, on release, settles the child off screen or
 * back to zero, animated through computeScroll.
 */
package ltd.deepblue.eip.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class SwipeBackLayout extends FrameLayout {

	public interface OnScrollListener {
		/**
		 * scroll percent
		 * 滑动百分比
		 * @param progress
		 */
		void onScrollProgress(float progress);

	}

	private ViewDragHelper dragHelper;
	private OnScrollListener scrollListener;
	private int dragLeft;
	private int trackedEdge = ViewDragHelper.EDGE_LEFT;

	public SwipeBackLayout(Context context) {
		super(context);
		initDragHelper();
	}

	private void initDragHelper() {
		dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
		// Only left-edge drags are tracked; tryCaptureView refuses direct touches, so the child
		// moves only after onEdgeDragStarted captures it.
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	private class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View view, int pointerId) {
			return false;
		}

		@Override
		public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			trackedEdge = edgeFlags;
			dragHelper.captureChildView(getChildAt(0), pointerId);
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			super.onViewPositionChanged(changedView, left, top, dx, dy);
			if (trackedEdge == ViewDragHelper.EDGE_LEFT) {
				if (scrollListener != null) {
					// Progress is the offset over the width, e.g. 270 px on a 1080 px layout gives
					// 0.25.
					scrollListener.onScrollProgress((float) (Math.abs(left) * 1.0 / getWidth()));
				}
				// Reached when a release settles the child at the full width, so the Activity
				// closes at the end of that slide.
				if (left >= getWidth()) {
					finishActivity();
				}
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			super.onViewReleased(releasedChild, xvel, yvel);
			if (trackedEdge == ViewDragHelper.EDGE_LEFT) {
				// dragLeft holds the last clamped offset; on a 1080 px layout, releasing past 540
				// slides the child out, otherwise it slides back.
				if (dragLeft > getWidth() / 2) {
					dragHelper.settleCapturedViewAt(getWidth(), 0);
				} else {
					dragHelper.settleCapturedViewAt(0, 0);
					dragLeft = 0;
				}
				// Starts the redraw loop in which computeScroll advances the settle each frame.
				invalidate();
			}
		}

		/**
		 * Horizontal drag, never to the left of the start position.
		 */
		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			dragLeft = (left < 0 ? 0 : left);
			return dragLeft;
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return 0;
		}
	}

	private void finishActivity() {
		// The cast throws if the view's context is not an Activity.
		Activity activity = (Activity) getContext();
		activity.finish();
		activity.overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			invalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		// Consumes every event so the helper receives the rest of the gesture.
		return true;
	}

	public void setOnScroll(OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDragHelper();
	}

	public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDragHelper();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initDragHelper();
	}
}

package ltd.deepblue.eip.util;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility helper for moving a {@link View} around using
 * {@link View#offsetLeftAndRight(int)} and {@link View#offsetTopAndBottom(int)}.
 * <p>
 * <p>Also the setting of absolute offsets (similar to Left & Top, etc), rather than
 * relative offsets.
 */
public class ViewOffsetHelper {

  private final View view;

  private int layoutTop;
  private int layoutLeft;
  private int topAndBottomOffset;
  private int leftAndRightOffset;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  /**
   * Offsets are absolute from the recorded layout position; only the difference is applied.
   * Example: layoutTop 100, top 110, offset 30 moves by 20 to 130.
   */
  private void applyOffsets() {
    int offsetY = topAndBottomOffset - (view.getTop() - layoutTop);
    ViewCompat.offsetTopAndBottom(view, offsetY);
    int offsetX = leftAndRightOffset - (view.getLeft() - layoutLeft);
    ViewCompat.offsetLeftAndRight(view, offsetX);
  }

  public int getLayoutLeft() {
    return layoutLeft;
  }

  public int getLayoutTop() {
    return layoutTop;
  }

  public int getLeftAndRightOffset() {
    return leftAndRightOffset;
  }

  public int getTopAndBottomOffset() {
    return topAndBottomOffset;
  }

  /**
   * Returns true only when the value changed and was applied.
   */
  public boolean setLeftAndRightOffset(int offset) {
    if (leftAndRightOffset != offset) {
      this.leftAndRightOffset = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  /**
   * 记录View当前的布局位置，并将水平和垂直偏移值重新设置到View上
   */
  public void onViewLayout() {
    // This must run after every layout pass, because layout resets the view's position and the
    // stored offsets need reapplying.
    layoutTop = view.getTop();
    layoutLeft = view.getLeft();
    applyOffsets();
  }

  public boolean setTopAndBottomOffset(int offset) {
    if (topAndBottomOffset != offset) {
      topAndBottomOffset = offset;
      applyOffsets();
      return true;
    }
    return false;
  }
}

/*
 * ShineButton animation listener that keeps the given view disabled, so it ignores taps, from
 * animation start until animation end.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import com.sackcentury.shinebuttonlib.ShineButton

internal class DisableViewDuringAnimation(private val view: View) : ShineButton.OnAnimatorListener {

  override fun onAnimationStart() {
    view.isEnabled = false
  }

  override fun onAnimationEnd() {
    view.isEnabled = true
  }
}

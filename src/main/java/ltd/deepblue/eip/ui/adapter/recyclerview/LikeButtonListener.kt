/*
 * Disables the given view while a ShineButton animation runs and enables it again when the
 * animation ends.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.sackcentury.shinebuttonlib.ShineButton

class LikeButtonListener(private val view: View) : ShineButton.OnAnimatorListener {
    override fun onAnimationStart() {
        view.isEnabled = false
    }

    override fun onAnimationEnd() {
        view.isEnabled = true
    }
}

/*
 * Disables the given view while a ShineButton animation runs and enables it again when the
 * animation ends, so the view takes no taps meanwhile.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.sackcentury.shinebuttonlib.ShineButton

internal class LikeAnimatorListener(private val view: View) : ShineButton.OnAnimatorListener {
    override fun onAnimationStart() {
        view.isEnabled = false
    }

    override fun onAnimationEnd() {
        view.isEnabled = true
    }
}

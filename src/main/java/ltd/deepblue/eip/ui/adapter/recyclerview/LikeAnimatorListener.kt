package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.sackcentury.shinebuttonlib.ShineButton

/**
 * One animator callback disables the given view and the other enables it again.
 */
internal class LikeAnimatorListener(private val view: View) : ShineButton.O00000o0_2 {
    override fun O000000o() {
        view.isEnabled = false
    }

    override fun O00000Oo() {
        view.isEnabled = true
    }
}

package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.sackcentury.shinebuttonlib.ShineButton

/**
 * Disables the view on one ShineButton callback and re-enables it on the other, so taps between
 * the two are ignored.
 */
class LikeButtonListener(private val view: View) : ShineButton.O00000o0_2 {
    override fun O000000o() {
        view.isEnabled = false
    }

    override fun O00000Oo() {
        view.isEnabled = true
    }
}

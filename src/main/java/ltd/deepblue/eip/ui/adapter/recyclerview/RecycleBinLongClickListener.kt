package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import O00000o.O000000o.O000000o.O000000o.O00000oO.O000000o_2

/**
 * Returning true consumes the long press, so the row's click listener does not also fire.
 */
internal class RecycleBinLongClickListener(private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val postcard = O000000o_2.O00000Oo().O000000o("/App/RecyclerBinMulti")
        postcard.O000000o("position", position)
        postcard.O000000o(0, 0)
        postcard.O0000oO()
        return true
    }
}

/*
 * Long-click handler that routes to the recycler bin multi page, passing the stored adapter
 * position and no transition animation.
 */
package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

internal class RecycleBinLongClickListener(private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ARouter.getInstance().build("/App/RecyclerBinMulti")
            .withInt("position", position)
            .withTransition(0, 0).navigation()
        // Returning true consumes the long press, so the view's ordinary click does not also fire.
        return true
    }
}

package ltd.deepblue.eip.ui.adapter.recyclerview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.invoice.SafeClickListener
import ltd.deepblue.eip.util.ResourceUtils

/**
 * A picture moment on the home list: opens its picture detail, with the thumbnail grid as the
 * shared element of the transition.
 */
class PictureGroupClick(
    private val item: MomentItem,
    private val recyclerView: RecyclerView,
    private val adapter: HomeAdapter
) : SafeClickListener() {
    override fun onSafeClick(v: View) {
        ViewCompat.setTransitionName(recyclerView, ResourceUtils.getString(R.string.eip_transitionNamePictureImageView))
        adapter.jumpSceneTransitionAnimation(recyclerView, item, "/App/Home/PictureDetailActivity")
    }
}

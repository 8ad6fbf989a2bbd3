/*
 * Shows at most three thumbnails from one moment's image list and, on tap, opens the picture
 * detail route with a shared-element transition. The constructor gives the moment's images to the
 * base adapter as its data and also keeps the moment itself, which the click handler passes on
 * whole.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import android.support.v4.app.ActivityOptionsCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.model.config.PictureBean
import ltd.deepblue.eip.utils.glide.ImageBindings

/**
 * The argument must not be null, because the non-null assertion throws before the adapter exists.
 */
class HomePictureAdapter(momentItem: MomentItem?) :
    BaseQuickAdapter<PictureBean, BaseViewHolder>(
        R.layout.item_fragment_home_recyclerview_picture_picture,
        momentItem!!.images
    ) {
    internal var momentItem: MomentItem? = null

    init {
        this.momentItem = momentItem
    }


    override fun convert(helper: BaseViewHolder, item: PictureBean) {
        val imageview = helper.getView<ImageView>(R.id.imageview)
        ImageBindings.loadWithBorder(imageview, item.thumbnail)
        helper.itemView.setOnClickListener { view: View ->
            val context = imageview.context
            // The host context is cast to Activity, so the adapter must live inside an Activity.
            // The transition then uses the row's parent view as the shared element, under the
            // image view's transition name.
            val mActivity = context as Activity
            // 为Activity 过渡创建 ActivityOptionsCompat。
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                mActivity,
                helper.itemView.parent as View,
                imageview.transitionName
            )

            // The whole moment is sent along with the tapped row's layout position, not just the
            // tapped image.
            ARouter.getInstance()
                .build("/App/Home/PictureDetailActivity")
                .withObject("item", momentItem)
                .withInt("position", helper.layoutPosition)
                .withOptionsCompat(compat)
                .navigation(mActivity)
        }
    }

    /**
     * Caps the row count at three, whatever the image list holds: five images give 3 rows, two
     * give 2, and a missing moment or list gives 0.
     */
    override fun getItemCount(): Int {
        val images = momentItem?.images ?: return 0
        return if (images.size > 3) 3 else images.size
    }
}

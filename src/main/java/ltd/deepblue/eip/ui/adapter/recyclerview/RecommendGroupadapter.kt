/*
 * Shows recommended moments as cards with a title, a short description and a loaded icon, and
 * opens a detail screen when a card is tapped. A tap goes from convert to onCardClick, which picks
 * the route from the moment type, and then to jumpSceneTransitionAnimation, which navigates
 * through ARouter with the item attached under the key "item". Only image and video moments
 * navigate and log an analytics event; a card of any other type ignores the tap.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.utils.glide.ImageBindings

class RecommendGroupadapter(list: List<MomentItem>?) :
    BaseQuickAdapter<MomentItem, BaseViewHolder>(R.layout.item_fragment_home_recyclerview_picture1, list) {
    override fun convert(helper: BaseViewHolder, item: MomentItem) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvDescription, item.ShortDescription)
        val userHead = helper.getView<ImageView>(R.id.userHead)
        ImageBindings.loadImage(userHead, item.icon)
        helper.itemView.setOnClickListener { view: View -> onCardClick(item, this, view) }
    }

    private fun onCardClick(item: MomentItem, adapter: RecommendGroupadapter, view: View) {
        val momentType = item.momentType
        if (momentType == MomentItem.Images) {
            // The transition name must be on the clicked card before jumpSceneTransitionAnimation
            // reads view.transitionName to build the shared-element options.
            ViewCompat.setTransitionName(view, ResourceUtils.getString(R.string.eip_transitionNamePictureImageView))
            adapter.jumpSceneTransitionAnimation(view, item, "/App/Home/PictureDetailActivity")
            MobclickAgent.onEvent(view.context, "click", "首页-推荐-" + item.title)
        } else if (momentType == MomentItem.Video) {
            ViewCompat.setTransitionName(view, ResourceUtils.getString(R.string.eip_transitionNamePictureImageView))
            adapter.jumpSceneTransitionAnimation(view, item, "/App/Home/VideoDetail")
            MobclickAgent.onEvent(view.context, "click", "首页-推荐-" + item.title)
        }
    }

    private fun jumpSceneTransitionAnimation(view: View, item: MomentItem, router: String) {
        // Scene transitions need API 21, so on older devices the same route opens without options.
        // On newer ones the view's context is cast to Activity, so the list must be hosted
        // directly in an Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val mContext = view.context
            val activity = mContext as Activity
            val compat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, view.transitionName)
            ARouter.getInstance().build(router).withObject("item", item)
                .withOptionsCompat(compat).navigation(activity)
        } else {
            ARouter.getInstance().build(router).withObject("item", item).navigation()
        }
    }
}

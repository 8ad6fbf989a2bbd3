/*
 * Lists news moments in one row layout, binding the title, short description and an icon with
 * rounded corners. A tap passes the moment to a dispatcher that picks a detail route from the
 * moment's type. The dispatcher then navigates with a shared-element transition on Lollipop and
 * later, and with a plain route below that. Only image and video moments lead anywhere.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.ImageView

import android.support.v4.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.ui.adapter.multitype.moment.MomentItemEntity
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.utils.glide.ImageBindings

/**
 * 新闻资讯列表
 */
class MomentAdapter(data: List<MomentItemEntity>) : BaseMultiItemQuickAdapter<MomentItemEntity, BaseViewHolder>(data){
    init {
        // Only one view type is registered, matching the single branch in convert.
        addItemType(MomentItemEntity.itemType, R.layout.item_activity_news_recyclerview_news)
    }

    override fun convert(helper: BaseViewHolder, item: MomentItemEntity) {
        when (item.itemType) {
            MomentItemEntity.itemType -> {
                val momentItem: MomentItem = item.item
                helper.setText(R.id.tvTitle, momentItem.title)
                helper.setText(R.id.tvSubtitle, momentItem.ShortDescription)
                ImageBindings.loadRoundedCorners(helper.getView<ImageView>(R.id.ivIcon), momentItem.icon, 8)
                //点击监听
                helper.itemView.setOnClickListener { v ->
                    onMomentClick(momentItem, this, v)
                }
            }

        }
    }




    private fun onMomentClick(item: MomentItem, adapter: MomentAdapter, v: View) {

        // Any momentType other than Images or Video falls through both branches, so the tap does
        // nothing.
        val ordinal: Int = item.momentType
        if (ordinal == MomentItem.Images) {

            // The transition name is set on the tapped row just before navigating, because the
            // transition below reads it back from the view. Both types use the same name string.
            ViewCompat.setTransitionName(v, ResourceUtils.getString(R.string.eip_transitionNamePictureImageView))
            adapter.jumpSceneTransitionAnimation(v, item, "/App/Home/PictureDetailActivity")
        } else if (ordinal == MomentItem.Video) {

            ViewCompat.setTransitionName(v, ResourceUtils.getString(R.string.eip_transitionNamePictureImageView))
            adapter.jumpSceneTransitionAnimation(v, item, "/App/Home/VideoDetail")
        }

    }

    private fun jumpSceneTransitionAnimation(v: View, item: MomentItem, disActivity:String) {
        // Scene transitions need API 21. Below that, the route opens with no options and no source
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The row's context must be an Activity for this cast to succeed.
            val activity: Activity = v.context as Activity
            // 为Activity 过渡创建 ActivityOptionsCompat。
            val compat: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, v.transitionName)
            ARouter.getInstance()
                .build(disActivity)
                .withObject("item", item)
                .withOptionsCompat(compat)
                .navigation(activity)
        } else {
            ARouter.getInstance()
                .build(disActivity)
                .withObject("item", item)
                .navigation()
        }
    }
}

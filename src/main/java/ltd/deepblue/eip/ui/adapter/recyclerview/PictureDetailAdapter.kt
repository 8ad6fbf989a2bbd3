/*
 * Multi-layout adapter for a picture detail list: item type 1 is an image pager, 2 the author row
 * with a like button, 3 the title and 4 the body text. Each item must be the entity class that its
 * type case casts to, or the cast throws. PictureCountPageListener drives the pager's counter. The
 * like row uses LikeAnimatorListener to lock its tap area while the animation plays, and it
 * reports likes through mLikeListener and EventBus.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sackcentury.shinebuttonlib.ShineButton

import base.util.log.Logger

import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.callback.LikeListener
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.ui.adapter.RecyclerView.LikeAnimatorListener
import ltd.deepblue.eip.ui.adapter.entity.picture.MomentItemEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureContentTextEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureEntityBase
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureImageEntity
import ltd.deepblue.eip.ui.adapter.entity.picture.PictureUserInfoEntity
import ltd.deepblue.eip.ui.adapter.viewpager.PictureViewPagerAdapter
import ltd.deepblue.eip.utils.glide.ImageBindings

import org.greenrobot.eventbus.EventBus

/**
 * 图片详情，多布局
 */
class PictureDetailAdapter(data: List<PictureEntityBase>, var mLikeListener: LikeListener, flag: Int) :
        BaseMultiItemQuickAdapter<PictureEntityBase, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_picture_detail_recyclerview_picture)
        addItemType(2, R.layout.item_picture_detail_recyclerview_user_info)
        addItemType(3, R.layout.item_picture_detail_recyclerview_title)
        addItemType(4, R.layout.item_picture_detail_recyclerview_content_text)
    }

    override fun convert(helper: BaseViewHolder, item: PictureEntityBase) {
        when (item.itemType) {
            1 -> {
                item as PictureImageEntity
                val pictureViewPagerAdapter = PictureViewPagerAdapter(item.data)
                val viewPager = helper.getView<ViewPager>(R.id.viewPager)
                val pageCountView = helper.getView<TextView>(R.id.tvPrictureCount)
                viewPager.adapter = pictureViewPagerAdapter
                //设置总数
                viewPager.clearOnPageChangeListeners()
                viewPager.addOnPageChangeListener(PictureCountPageListener("/", item, pageCountView))
                // Fills the counter now, in the same format as the listener, because
                // onPageSelected fires only after a page change.
                pageCountView.text = """${viewPager.currentItem + 1} / ${item.data.size}"""
                val itemView = helper.itemView
                val layoutParams = itemView.layoutParams
                Logger.d("tete", layoutParams.width, layoutParams.height)
                // Width and height both take the same getScreenSize value, so the picture row is
                // square.
                layoutParams.height = DensityUtils.getScreenSize(mContext)
                layoutParams.width = DensityUtils.getScreenSize(mContext)
                helper.itemView.requestLayout()
            }
            2 -> {
                item as PictureUserInfoEntity
                val moment = item.data

                helper.setText(R.id.tvUserName, moment.CreateUserName)
                helper.setText(R.id.tvLikeCount, moment.likeCount.toString())

                ImageBindings.loadImage(helper.getView(R.id.userHead), moment.icon)

                val likeButton = helper.getView<ShineButton>(R.id.btnLike)
                val likeExtView = helper.getView<View>(R.id.btnLikeExt)
                // Disabled so that touches go to btnLikeExt, whose handler triggers the button
                // with performClick.
                likeButton.isEnabled = false
                likeButton.isChecked = moment.isLiked
                likeButton.setOnAnimatorListener(LikeAnimatorListener(likeExtView))

                helper.setOnClickListener(R.id.btnLikeExt) {
                    // An already liked moment is ignored, so this row likes a moment at most once;
                    // moment.id must be non-null or !! throws.
                    if (moment.isLiked) return@setOnClickListener
                    mLikeListener.like(moment.id!!)
                    likeButton.performClick()
                    // The count and liked flag change on the moment object before
                    // notifyItemChanged rebinds this row, so the rebind shows the new count and
                    // checked state; the same object is then posted on EventBus.
                    moment.likeCount = moment.likeCount + 1
                    moment.isLiked = true
                    notifyItemChanged(helper.layoutPosition)
                    moment.isLiked = true
                    EventBus.getDefault().post(moment)
                }
            }
            3 -> {
                item as MomentItemEntity
                helper.setText(R.id.tvTitle, item.data?.title)
            }
            4 -> {
                item as PictureContentTextEntity
                helper.setText(R.id.tvContent, item.data.description)
            }
        }
    }
}

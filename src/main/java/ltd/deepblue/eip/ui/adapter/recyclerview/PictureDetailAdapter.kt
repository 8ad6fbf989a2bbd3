package ltd.deepblue.eip.ui.adapter.RecyclerView

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sackcentury.shinebuttonlib.ShineButton

import base.util.log.Logger

import ltd.deepblue.business.R
import ltd.deepblue.eip.api.listener.LikeListener
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.ui.adapter.Entity.Picture.PictureContentEntity
import ltd.deepblue.eip.ui.adapter.Entity.Picture.PictureItem
import ltd.deepblue.eip.ui.adapter.Entity.Picture.PictureGroupEntity
import ltd.deepblue.eip.ui.adapter.Entity.Picture.PictureTitleEntity
import ltd.deepblue.eip.ui.adapter.Entity.Picture.UserInfoEntity
import ltd.deepblue.eip.ui.adapter.viewpager.PictureViewPagerAdapter
import ltd.deepblue.eip.utils.glide.ImageBindings

import org.greenrobot.eventbus.EventBus

/**
 * 图片详情，多布局
 */
class PictureDetailAdapter(data: List<PictureItem>, var mLikeListener: LikeListener, flag: Int) :
        BaseMultiItemQuickAdapter<PictureItem, BaseViewHolder>(data) {

    /**
     * Types 1 to 4 are the picture pager, user info, title and content text. Each item's type must
     * match its entity class, or the cast in convert throws.
     */
    init {
        addItemType(1, R.layout.item_picture_detail_recyclerview_picture)
        addItemType(2, R.layout.item_picture_detail_recyclerview_user_info)
        addItemType(3, R.layout.item_picture_detail_recyclerview_title)
        addItemType(4, R.layout.item_picture_detail_recyclerview_content_text)
    }

    override fun convert(helper: BaseViewHolder, item: PictureItem) {
        when (item.itemType) {
            1 -> {
                item as PictureGroupEntity
                val pictureViewPagerAdapter = PictureViewPagerAdapter(item.pages)
                val viewPager = helper.getView<ViewPager>(R.id.viewPager)
                val pageCountView = helper.getView<TextView>(R.id.tvPrictureCount)
                viewPager.adapter = pictureViewPagerAdapter
                //设置总数
                viewPager.addOnPageChangeListener(PictureCountPageListener("/", item, pageCountView))
                pageCountView.text = """${viewPager.currentItem + 1} / ${item.pages.size}"""
                val itemView = helper.itemView
                val layoutParams = itemView.layoutParams
                Logger.d("tete", layoutParams.width, layoutParams.height)
                // Width and height take the same getScreenSize value, so the picture cell is
                // square.
                layoutParams.height = DensityUtils.getScreenSize(mContext)
                layoutParams.width = DensityUtils.getScreenSize(mContext)
                helper.itemView.requestLayout()
            }
            2 -> {
                item as UserInfoEntity
                val moment = item.moment

                helper.setText(R.id.tvUserName, moment.createUserName)
                helper.setText(R.id.tvLikeCount, moment.likeCount.toString())

                ImageBindings.loadImage(helper.getView(R.id.userHead), moment.icon)

                val likeButton = helper.getView<ShineButton>(R.id.btnLike)
                val likeExtView = helper.getView<View>(R.id.btnLikeExt)
                // Taps go through btnLikeExt; the button itself only shows the liked state and
                // runs the animation.
                likeButton.isEnabled = false
                likeButton.isChecked = moment.isLiked
                // btnLikeExt stays disabled while the like animation runs, so it can't be tapped
                // again mid-animation.
                likeButton.setOnAnimatorListener(LikeAnimatorListener(likeExtView))

                helper.setOnClickListener(R.id.btnLikeExt) {
                    // moment.id must be non-null here; !! throws otherwise.
                    mLikeListener.onLike(moment.id!!)
                    likeButton.performClick()
                    // The count and the liked flag change before any server reply.
                    // notifyItemChanged rebinds this row with the new count, and the post lets
                    // other screens sync the same moment.
                    moment.likeCount = moment.likeCount + 1
                    moment.isLiked = true
                    notifyItemChanged(helper.layoutPosition)
                    moment.isLiked = true
                    EventBus.getDefault().post(moment)
                }
            }
            3 -> {
                item as PictureTitleEntity
                helper.setText(R.id.tvTitle, item.moment.title)
            }
            4 -> {
                item as PictureContentEntity
                helper.setText(R.id.tvContent, item.moment.description)
            }
        }
    }
}

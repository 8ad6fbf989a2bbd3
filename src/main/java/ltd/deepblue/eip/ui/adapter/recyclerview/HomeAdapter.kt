/*
 * Binds the home screen's many card kinds into one RecyclerView. The init block maps each numeric
 * item type to a layout, and convert casts each TypedMultiItem to its entity class and fills that
 * card's views. Several cards host their own nested RecyclerView with a fresh inner adapter built
 * on every bind. Types 17 and 40 share the invoiceCount field, and type 40 also reuses the
 * businessInvoiceGroupList and businessInvoiceGroupAdapter fields. Picture and video cards use
 * bingData for the like row and jumpSceneTransitionAnimation for shared-element navigation. Some
 * cards read session, message, email and user settings stores, or start an invoice query, while
 * they bind.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sackcentury.shinebuttonlib.ShineButton
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import java.util.Date
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.EmailStore
import ltd.deepblue.eip.cache2.InvoiceQueries
import ltd.deepblue.eip.cache2.MessageStore
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.callback.LikeListener
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.model.tasks.UserTaskModel
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.ui.adapter.HomeTaskAdapter
import ltd.deepblue.eip.ui.adapter.entity.home.ActivityTicketEntity
import ltd.deepblue.eip.ui.adapter.entity.home.BannerEntity
import ltd.deepblue.eip.ui.adapter.entity.home.CardEmailGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.EmailGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.EmailStatsAdapter
import ltd.deepblue.eip.ui.adapter.entity.home.HomeCardItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroupMyInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroupReceiveInvoiceItem
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInformationEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity3
import ltd.deepblue.eip.ui.adapter.entity.home.HomePictureEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomePictureEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeRobotGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity3
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTableEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaskGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaxGroup2Entity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeVideoEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeVideoEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HotRecommendGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeInvoiceGroup
import ltd.deepblue.eip.ui.adapter.entity.home.NewHomeMessageSummaryGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTableEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.InvoiceTitleGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.InvoiceTitleItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeTaxGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeFocusButtonGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeFocusButtonGroupNoBackGroundEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeMessageSummaryGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeReceiveInvoiceGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.RecommendGroupEntity
import ltd.deepblue.eip.ui.adapter.entity.home.RecommendGroupEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.SpacerItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity1
import ltd.deepblue.eip.ui.adapter.entity.home.TextTypeItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.CrossIntersectDecoration
import ltd.deepblue.eip.ui.adapter.itemdecoration.FragmentHomePictureItemDecoration
import ltd.deepblue.eip.ui.adapter.scroller.MomentScrollerAdapter
import ltd.deepblue.eip.ui.adapter.viewpager.BannerPagerAdapter
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.DensityUtils
import ltd.deepblue.eip.util.InvoiceTitleShare
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.invoice.config.UserConfig
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.view.LimitScrollerView
import ltd.deepblue.eip.view.circleindicator.CircleIndicator
import ltd.deepblue.eip.view.dialog.GetFinanceToolkitDialog
import ltd.deepblue.eip.view.loopviewpager.LoopViewPager
import ltd.deepblue.eip.widget.scrollTextView.MultiScrollNumber

/**
 * Holders are reused between items of the same type, so any view property that a branch of convert
 * does not set keeps the value from the item last bound to that holder. Several branches therefore
 * set both the visible and the hidden state of the views they touch.
 */
class HomeAdapter :
    BaseMultiItemQuickAdapter<TypedMultiItem, BaseViewHolder> {
    /**
     * Used as the analytics label prefix in the task, robot, email and email-block cards, and
     * handed to focus button group adapters as eventPrefix. It may stay null, and Kotlin string
     * templates and string concatenation then insert the text null.
     */
    public var pageName: String? = null
    /**
     * Last known count of this month's invoices, shared by the type 17 and type 40 headers. Each
     * bind first shows this value and then overwrites it when its own query returns, so a header
     * bound later starts from the newest result.
     */
    var invoiceCount = 0
    /**
     * Child rows for type 40 cards. Convert clears and refills this list on each type 40 bind, so
     * every type 40 card in this adapter gets the content of the most recent bind. Type 36 builds
     * its own local list with the same name and never touches this field.
     */
    var businessInvoiceGroupList = arrayListOf<TypedMultiItem>()
    /**
     * Built from businessInvoiceGroupList while the object is constructed, which works because
     * that field is declared and initialised just above. Type 40 attaches this one instance to its
     * inner RecyclerView instead of creating a new adapter.
     */
    var businessInvoiceGroupAdapter: BusinessGroupAdapter? =
        BusinessGroupAdapter(businessInvoiceGroupList)
    /**
     * Starting values copied onto the email group rows that type 40 creates, together with
     * ticketScrollNumber below. Type 36 takes its numbers from its own entity instead of these
     * fields.
     */
    var activityScrollNumber = 20000
    var ticketScrollNumber = 24000
    /**
     * Optional callback that bingData gives the moment id when a like is sent. The one-argument
     * constructor leaves it null, and a like then only changes the item and the row.
     */
    var mLikeListener: LikeListener? = null

    constructor(data: List<TypedMultiItem>) : super(data)

    /**
     * The class has no primary constructor, so this constructor calls super(data), then the field
     * initialisers and the init block run, and only then does this body store the listener.
     */
    constructor(data: List<TypedMultiItem>, mLikeListener: LikeListener) : super(data) {
        this.mLikeListener = mLikeListener
    }

    /**
     * Registers each item type's layout before any binding. Types 8 and 7 share one picture
     * layout, and types 17 and 40 share the invoice button group layout, so within each pair the
     * cards differ only in what convert does with them.
     */
    init {
        addItemType(1, R.layout.item_fragment_home_recyclerview_native_grid)
        addItemType(-1, R.layout.item_fragment_home_recyclerview_native_grid_padding)
        addItemType(-2, R.layout.item_fragment_home_recyclerview_native_grid_padding_bottom)
        addItemType(2, R.layout.item_fragment_home_recyclerview_video)
        addItemType(8, R.layout.item_fragment_home_recyclerview_picture1)
        addItemType(3, R.layout.item_fragment_home_recyclerview_picture)
        addItemType(7, R.layout.item_fragment_home_recyclerview_picture1)
        addItemType(6, R.layout.item_fragment_home_recyclerview_banner)
        addItemType(5, R.layout.item_fragment_home_recyclerview_native_spacing)
        addItemType(10, R.layout.item_fragment_home_recyclerview_table)
        addItemType(11, R.layout.item_fragment_home_recyclerview_native_grid2)
        addItemType(12, R.layout.item_fragment_home_recyclerview_information)
        addItemType(14, R.layout.item_fragment_home_recyclerview_table2)
        addItemType(13, R.layout.item_fragment_home_recyclerview_message)
        addItemType(15, R.layout.item_fragment_home_recyclerview_focus_button_group)
        addItemType(24, R.layout.item_fragment_home_recyclerview_focus_button_group_dark)
        addItemType(16, R.layout.item_fragment_home_recyclerview_message_summary_group)
        addItemType(17, R.layout.item_fragment_home_recyclerview_invoice_button_group)
        addItemType(18, R.layout.item_fragment_home_recyclerview_native_spacing1)
        addItemType(22, R.layout.item_fragment_home_recyclerview_native_spacing2)
        addItemType(19, R.layout.item_fragment_home_recyclerview_recommend_group)
        addItemType(25, R.layout.item_fragment_home_recyclerview_task_group)
        addItemType(21, R.layout.item_fragment_home_recyclerview_robot_group)
        addItemType(30, R.layout.item_fragment_home_recyclerview_native_spacing3)
        addItemType(23, R.layout.item_fragment_home_recyclerview_tax_button_group)
        addItemType(31, R.layout.item_fragment_home_recyclerview_tax_button_group2)
        addItemType(20, R.layout.item_fragment_home_recyclerview_hot_recommend_group)
        addItemType(29, R.layout.item_fragment_home_recyclerview_tax_bottom)
        addItemType(32, R.layout.item_fragment_home_recyclerview_invoice_email)
        addItemType(33, R.layout.item_fragment_home_recyclerview_invoice_email_block)
        addItemType(34, R.layout.item_fragment_home_recyclerview_message_summary_group2)
        addItemType(35, R.layout.item_fragment_home_recyclerview_focus_button_group_dark_nobackground)
        addItemType(36,R.layout.item_fragment_home_recyclerview_card_email_group)
        addItemType(40,R.layout.item_fragment_home_recyclerview_invoice_button_group)
        addItemType(43, R.layout.item_fragment_home_recyclerview_invoice_title)
        addItemType(44, R.layout.item_fragment_home_recyclerview_recommend_group2)
        addItemType(46, R.layout.item_fragment_home_recyclerview_invoice_title_style2)
    }

    /**
     * Fills the shared author, date, description and like row of moment cards (types 2 and 3). The
     * checked state and colour of the like button are taken from item.isLiked on every bind, so a
     * recycled holder does not keep the previous moment's like.
     */
    private fun bingData(helper: BaseViewHolder, item: MomentItem) {
        helper.setText(R.id.tvUserName, item.CreateUserName)
        helper.setText(R.id.tvDate, item.FShowDate)
        helper.setText(R.id.tvLikeCount, item.getlikeCount())
        helper.setText(R.id.tvDescription, item.description)
        val btnLike = helper.getView<ShineButton>(R.id.btnLike)
        val btnLikeExt = helper.getView<View>(R.id.btnLikeExt)
        // The ShineButton itself is disabled and taps are taken by btnLikeExt, whose listener
        // below drives the button from code.
        btnLike.isEnabled = false
        if (item.isLiked) btnLike.setBtnColor(
            ResourceUtils.getColor(
                R.color.bgLikeSeleted
            )
        ) else btnLike.setBtnColor(ResourceUtils.getColor(R.color.bgLikeNomal))
        btnLike.isChecked = item.isLiked
        btnLike.setOnAnimatorListener(DisableViewDuringAnimation(btnLikeExt))
        helper.setOnClickListener(
            R.id.btnLikeExt
        ) { view: View ->
            if (item.isLiked) return@setOnClickListener
            if (mLikeListener != null) {
                // item.id!! throws if the moment has no id. The listener is only called when one
                // was supplied through the second constructor.
                mLikeListener?.like(item.id!!)
            }
            // The button animation is started from code here, while the count and the flag below
            // are changed on the item itself.
            btnLike.performClick()
            MobclickAgent.onEvent(view.context, "click", "首页-点赞-" + item.title)
            // Updating the model and then calling notifyItemChanged makes convert rebind this row,
            // so tvLikeCount shows the new value from getlikeCount and the button stays checked.
            // For example, 12 likes become 13. The position is read when the tap happens, not when
            // the row was bound, so it follows the row if the list has shifted.
            item.likeCount = item.likeCount + 1
            item.isLiked = true
            notifyItemChanged(helper.layoutPosition)
        }
    }

    /**
     * Opens the detail page registered at path and passes the moment as the item extra. On
     * Lollipop and later the view becomes the shared element under its current transitionName, so
     * callers set that name just before calling. On older systems the route opens without
     * animation options.
     */
    fun jumpSceneTransitionAnimation(view: View, item: MomentItem, path: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The view must sit in an Activity context; any other context makes this cast throw
            // ClassCastException.
            val activity = view.context as Activity
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, view, view.transitionName
            )
            ARouter.getInstance()
                .build(path)
                .withObject("item", item)
                .withOptionsCompat(options)
                .navigation(activity)
        } else {
            ARouter.getInstance()
                .build(path)
                .withObject("item", item)
                .navigation()
        }
    }

    /**
     * Dispatches on itemType. Each branch casts the item to the entity class it expects, so an
     * item whose class does not match its type throws ClassCastException here. Types with no
     * branch, such as -2, fall to the empty else branch and show only their inflated layout.
     */
    override fun convert(helper: BaseViewHolder, item: TypedMultiItem) {
        when (item.itemType) {
            -1 -> {
                // Spacer row whose height comes from the item's data, read as dp and converted to
                // pixels by DensityUtils.dpToPx. The existing layout params object is changed in
                // place, so the width and other params from the layout stay as they are.
                val entity = item as SpacerItem
                val lp1 = helper.itemView.layoutParams
                lp1.height = DensityUtils.dpToPx(helper.itemView.context, entity.data.toFloat())
            }

            // Grid entry that shows the action item's Name and Image. Its click handler is an
            // ActionItemClickSecond built around that same item, while type 11 binds the same
            // fields but uses ActionItemClick.
            1 -> {
                val native3 = item as HomeNativeEntity2
                val actionItem = native3.data
                helper.setText(R.id.text, actionItem.Name)
                val imageView = helper.getView<ImageView>(R.id.iv)
                ImageBindings.setImageUrl(imageView, actionItem.Image)
                helper.itemView.setOnClickListener(ActionItemClickSecond(actionItem))
            }

            2 -> {
                // Video moment: the like row from bingData, plus the video thumbnail and the
                // author icon.
                val videoEntity = item as HomeVideoEntity
                val videoItem = videoEntity.data
                bingData(helper, videoItem)
                val view = helper.getView<ImageView>(R.id.viewVideo)
                ImageBindings.setImageUrl(
                    view,
                    videoItem.video?.thumbnail
                )
                val imageViewUserHead = helper.getView<ImageView>(R.id.userHead)
                ImageBindings.loadImage(imageViewUserHead, videoItem.icon)
                // The shared element here is the thumbnail view, not the whole card. It is named
                // IMG_TRANSITION inside the click handler just before the jump, so
                // jumpSceneTransitionAnimation picks up that name.
                helper.itemView.setOnClickListener { v ->
                    MobclickAgent.onEvent(v.context, "click", "首页-" + videoItem.title)
                    ViewCompat.setTransitionName(view, "IMG_TRANSITION")
                    jumpSceneTransitionAnimation(view, videoItem, "/App/Home/VideoDetail")
                }
            }

            8 -> {
                // Types 8 and 7 bind the same fields into the same layout. Type 8 opens the video
                // detail route, while type 7 opens the picture detail route and also sets a stroke
                // background.
                val entity2 = item as HomeVideoEntity2
                val moment = entity2.data
                helper.setText(R.id.tvTitle, moment.title)
                helper.setText(R.id.tvDescription, moment.ShortDescription)
                val userHeadView = helper.getView<ImageView>(R.id.userHead)
                ImageBindings.loadImage(userHeadView, moment.icon)
                // Here the whole card is the shared element, named from a string resource right
                // before the jump.
                helper.itemView.setOnClickListener { v ->
                    MobclickAgent.onEvent(v.context, "click", "首页-" + moment.title)
                    ViewCompat.setTransitionName(
                        v, ResourceUtils.getString(
                            R.string.eip_transitionNamePictureImageView
                        )
                    )
                    jumpSceneTransitionAnimation(v, moment, "/App/Home/VideoDetail")
                }
            }

            7 -> {
                val pictureEntity2 = item as HomePictureEntity2
                val itemLeftRight2 = pictureEntity2.data
                helper.setText(R.id.tvTitle, itemLeftRight2.title)
                helper.setText(R.id.tvDescription, itemLeftRight2.ShortDescription)
                val userHeadView = helper.getView<ImageView>(R.id.userHead)
                ImageBindings.loadImage(userHeadView, itemLeftRight2.icon)
                helper.itemView.setOnClickListener { v ->
                    MobclickAgent.onEvent(v.context, "click", "首页-" + itemLeftRight2.title)
                    ViewCompat.setTransitionName(
                        v, ResourceUtils.getString(
                            R.string.eip_transitionNamePictureImageView
                        )
                    )
                    jumpSceneTransitionAnimation(v, itemLeftRight2, "/App/Home/PictureDetailActivity")
                }
                // Set on every bind, so a holder of this type always carries the stroke
                // background.
                helper.itemView.setBackgroundResource(R.drawable.bg_home_picture_stroke)
            }

            16 -> {
                // Message summary card: up to two messages, an unread dot, and the invoice count
                // and amount. listUIMessage!! throws when the list is absent. With more than two
                // messages, only the first two are shown.
                val messageSummaryGroup = item as HomeNativeMessageSummaryGroupEntity
                val messageList = messageSummaryGroup.listUIMessage!!
                if (messageList.size > 1) {
                    // A card bound before with one message is put back as the layout gives it: the
                    // second row shown and the first row at the top with its margin.
                    helper.getView<ImageView>(R.id.ivMessageContent2Dot).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tvMessageContent2).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tvMessagecontent2Time).visibility = View.VISIBLE
                    for (id in intArrayOf(R.id.tvMessageContent1, R.id.tvMessagecontent1Time)) {
                        val layoutParams = helper.getView<TextView>(id).layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.topMargin = DensityUtils.dpToPx(helper.itemView.context, 8f)
                    }
                    // Message text goes through AppHelper.truncateAtComma and the time through
                    // DateUtils.formatTimeAgo. The one-message branch and type 13 use the same
                    // formatting.
                    val message1 = messageList[0]
                    val decodedMessage1 = AppHelper.truncateAtComma(message1.MessageContent)
                    helper.setText(
                        R.id.tvMessageContent1, decodedMessage1
                    )
                    helper.setText(
                        R.id.tvMessagecontent1Time,
                        DateUtils.formatTimeAgo(message1.createTime)
                    )
                    val message2 = messageList[1]
                    val decodedMessage2 = AppHelper.truncateAtComma(message2.MessageContent)
                    helper.setText(
                        R.id.tvMessageContent2, decodedMessage2
                    )
                    helper.setText(
                        R.id.tvMessagecontent2Time,
                        DateUtils.formatTimeAgo(message2.createTime)
                    )
                } else if (messageList.size == 1) {
                    // With one message, the second row is hidden. The first row's text and time
                    // are tied to both the parent top and the parent bottom with no margin, which
                    // centres them vertically in the card.
                    helper.getView<ImageView>(R.id.ivMessageContent2Dot).visibility = View.GONE
                    helper.getView<TextView>(R.id.tvMessageContent2).visibility = View.GONE
                    helper.getView<TextView>(R.id.tvMessagecontent2Time).visibility = View.GONE
                    val message = messageList[0]
                    val tvMessagecontent = helper.getView<TextView>(R.id.tvMessageContent1)
                    val tvTimecontent = helper.getView<TextView>(R.id.tvMessagecontent1Time)
                    val tvMessagecontentLayoutParams =
                        tvMessagecontent.layoutParams as ConstraintLayout.LayoutParams
                    val tvTimecontentLayoutParams =
                        tvTimecontent.layoutParams as ConstraintLayout.LayoutParams
                    tvMessagecontentLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    tvMessagecontentLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    tvMessagecontentLayoutParams.topMargin = 0
                    tvTimecontentLayoutParams.bottomToBottom =
                        ConstraintLayout.LayoutParams.PARENT_ID
                    tvTimecontentLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    tvTimecontentLayoutParams.topMargin = 0
                    val decodedMessage = AppHelper.truncateAtComma(message.MessageContent)

                    tvMessagecontent.text = decodedMessage
                    tvTimecontent.text = DateUtils.formatTimeAgo(message.createTime)
                }

                // The unread dot needs both a signed-in session and at least one unread message.
                // Its visibility is set on every bind, so a recycled card does not keep an old
                // dot.
                val isShowUnReadIcon =
                    (SessionCache.getInstance().isLoggedIn() && MessageStore.countUnread() > 0)
                if (isShowUnReadIcon) {
                    helper.getView<ImageView>(R.id.ivUnReadIcon).visibility = View.VISIBLE
                } else {
                    helper.getView<ImageView>(R.id.ivUnReadIcon).visibility = View.GONE
                }

                // An empty list matches neither branch above, so the message area and its divider
                // are hidden instead of showing a previous card's text.
                if (messageList.isEmpty()) {
                    helper.getView<View>(R.id.viewLine).visibility = View.GONE
                    helper.getView<View>(R.id.mClRootMessage).visibility = View.GONE
                } else {
                    helper.getView<View>(R.id.viewLine).visibility = View.VISIBLE
                    helper.getView<View>(R.id.mClRootMessage).visibility = View.VISIBLE
                }

                // homeInvoiceTable may be null. setText then receives null and the TextView shows
                // no text.
                helper.setText(R.id.mTvInvoiceCount, messageSummaryGroup.homeInvoiceTable?.countSpannable)
                helper.setText(R.id.mTvInvoiceAmount, messageSummaryGroup.homeInvoiceTable?.amountSpannableFAount)

                // New click listener objects are attached on every bind. The message area and the
                // summary area lead to different handlers.
                helper.getView<View>(R.id.mClRootMessage)
                    .setOnClickListener(MessageCenterClickListener())
                helper.getView<View>(R.id.mRlSummary)
                    .setOnClickListener(InvoiceSummaryClickListener())
            }

            3 -> {
                // Picture moment: the like row, the title, an image count label and a three-column
                // nested grid of the images.
                val entity3 = item as HomePictureEntity
                val pictureItem = entity3.data
                bingData(helper, pictureItem)
                helper.setText(R.id.tvTitle, pictureItem.title)
                val size = pictureItem.images?.size
                // The label is the image count followed by a fixed suffix; for example, 5 images
                // give a label starting with 5.
                helper.setText(R.id.tvPricture, size.toString() + "  图")
                // size!! throws when the moment has no image list. setGone receives true for more
                // than 3 images and false for 3 or fewer; for example, 4 gives true and 2 gives
                // false.
                if (size!! > 3) helper.setGone(R.id.tvPricture, true) else helper.setGone(
                    R.id.tvPricture,
                    false
                )

                helper.setNestView(R.id.RecyclerView)
                val userHeadView = helper.getView<ImageView>(R.id.userHead)
                ImageBindings.loadImage(userHeadView, pictureItem.icon)
                val recyclerView = helper.getView<RecyclerView>(R.id.RecyclerView)
                // A new layout manager and a new HomePictureAdapter are attached on every bind,
                // because the holder may previously have shown another moment.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                recyclerView.adapter = HomePictureAdapter(pictureItem)
                // Decorations pile up on a reused RecyclerView, so the spacing decoration is added
                // only when none is present yet.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(FragmentHomePictureItemDecoration())
                }
                recyclerView.setHasFixedSize(true)
                recyclerView.isFocusable = false
                // The click handler receives the moment, the nested grid and this adapter.
                helper.itemView.setOnClickListener(PictureGroupClick(pictureItem, recyclerView, this))
            }

            6 -> {
                // Banner carousel. The offscreen page limit is raised to 3 only when there are at
                // least three banners; with fewer, the pager keeps whatever limit it already had.
                val bannerEntity = item as BannerEntity
                val banners = bannerEntity.data
                val count = banners.size
                val viewPager = helper.getView<LoopViewPager>(R.id.viewpager)
                val indicator = helper.getView<CircleIndicator>(R.id.indicator)
                if (count >= 3) {
                    viewPager.offscreenPageLimit = 3
                }
                // A new pager adapter is created on each bind. Auto play is switched on, and auto
                // scroll is started with 1500 as its argument before the indicator is linked to
                // the pager.
                viewPager.setAdapter(BannerPagerAdapter(banners))
                viewPager.setAutoPlay(true)
                viewPager.startAutoScroll(viewPager, 1500)
                indicator.setViewPager(viewPager)

                // banner fixed aspect ratio
                val lp = helper.itemView.layoutParams
                // The width is the full screen width in pixels, and the height is that width times
                // 0.24266666, truncated to an integer. For example, 1080 px wide gives about
                // 262.08, so the banner is 262 px high.
                val screenWidth = App.getAppContext().resources.displayMetrics.widthPixels
                lp.width = screenWidth
                val ratio = 0.24266666f
                lp.height = (lp.width * ratio).toInt()
            }

            5 -> {
                // Spacing rows (types 5, 18, 22 and 30) all show spancingName in tv_spacing; they
                // differ only in entity class and layout.
                val spacingEntity = item as HomeSpancingEntity
                val tv = helper.getView<TextView>(R.id.tv_spacing)
                tv.text = spacingEntity.spancingName
            }

            11 -> {
                // Same binding as type 1, but the click handler is an ActionItemClick and the
                // layout is the second grid style.
                val native4 = item as HomeNativeEntity3
                val native3 = native4.data
                helper.setText(R.id.text, native3.Name)
                ImageBindings.setImageUrl(helper.getView<ImageView>(R.id.iv), native3.Image)
                helper.itemView.setOnClickListener(ActionItemClick(native3))
            }

            10 -> {
                // Invoice table whose left and right cells come from Childs[0] and Childs[1];
                // fewer than two children throws IndexOutOfBoundsException.
                val tableEntity = item as HomeTableEntity
                val tableItemLeft = tableEntity.data.Childs[0]
                val tableItemRight = tableEntity.data.Childs[1]
                val ivLeft = helper.getView<ImageView>(R.id.rlLeftIV)
                val ivRight = helper.getView<ImageView>(R.id.rlRightIV)
                // Calendar.MONTH is zero-based, so one is added. In March, get returns 2, and the
                // {[CurrentMonth]} placeholder in each cell name becomes 3.
                val getCurrentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val currentMonth = getCurrentMonth + 1
                val datetvLeft =
                    tableItemLeft.Name.replace("{[CurrentMonth]}", currentMonth.toString())
                val datetvRight =
                    tableItemRight.Name.replace("{[CurrentMonth]}", currentMonth.toString())
                helper.setText(R.id.rlLeftTvTitle, datetvLeft)
                helper.setText(R.id.rlRightTvTitle, datetvRight)
                ImageBindings.setImageUrl(ivLeft, tableItemLeft.Image)
                ImageBindings.setImageUrl(ivRight, tableItemRight.Image)
                // The left cell shows the plain invoice count and the right cell shows the styled
                // amount. A tap on the card goes to InvoiceSummaryNavListener.
                helper.setText(
                    R.id.RlLeftTvContent,
                    tableEntity.homeInvoiceTable.Count.toString()
                )
                helper.setText(
                    R.id.rlRightTvContent,
                    tableEntity.homeInvoiceTable.spannableFAmount
                )
                helper.itemView.setOnClickListener(InvoiceSummaryNavListener())
            }

            12 -> {
                // News ticker: an image plus a LimitScrollerView fed by a new
                // MomentScrollerAdapter on each bind, with scrolling started right away.
                val itemInformation = item as HomeInformationEntity
                ImageBindings.setImageUrl(
                    helper.getView<ImageView>(R.id.imageView),
                    itemInformation.imgUrl
                )
                val list = itemInformation.listMomentItem
                val adapter: MomentScrollerAdapter = MomentScrollerAdapter(list)
                val limitScrollerView = helper.getView<LimitScrollerView>(R.id.limitScroll)
                limitScrollerView.setDataAdapter(adapter)
                limitScrollerView.startScroll()
                helper.itemView.setOnClickListener { v ->
                    MobclickAgent.onEvent(v.context, "click", "首页-新闻列表")
                    ARouter.getInstance()
                        .build("/App/NEWS")
                        .navigation()
                }
                // Tapping any ticker entry ignores its position and opens the same news route as
                // tapping the card.
                limitScrollerView.setOnItemClickListener { position ->
                    MobclickAgent.onEvent(limitScrollerView.context, "click", "首页-新闻列表")
                    ARouter.getInstance()
                        .build("/App/NEWS")
                        .navigation()
                }
            }

            14 -> {
                // Second table style. The group Name carries the month placeholder, the left child
                // Name carries an invoice count placeholder and the right child Name an amount
                // placeholder. As with type 10, at least two children are needed.
                val inCoiceTable = item as HomeTableEntity2
                val tableItemLeft = inCoiceTable.data.Childs[0]
                val tableItemRight = inCoiceTable.data.Childs[1]
                val ivLeft = helper.getView<ImageView>(R.id.rlLeftIV)
                val ivRight = helper.getView<ImageView>(R.id.rlRightIV)
                val getCurrentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val currentMonth = getCurrentMonth + 1
                val datetvTitle = inCoiceTable.data.Name.replace(
                    "{[CurrentMonth]}",
                    currentMonth.toString()
                )
                helper.setText(R.id.tvCurrentSum, datetvTitle)
                ImageBindings.setImageUrl(ivLeft, tableItemLeft.Image)
                ImageBindings.setImageUrl(ivRight, tableItemRight.Image)
                // Example: a left child Name of X{[InvoiceCount]} with Count 7 becomes X7.
                val datetvLeft = tableItemLeft.Name.replace(
                    "{[InvoiceCount]}", inCoiceTable.homeInvoiceTable.Count.toString()
                )
                helper.setText(R.id.RlLeftTvContent, datetvLeft)
                // Calling toString on the spannable amount drops its styling, so this cell shows
                // plain text, while type 10 keeps the spans.
                val datetvRight = tableItemRight.Name.replace(
                    "{[InvoiceAmount]}", inCoiceTable.homeInvoiceTable.spannableFAmount.toString()
                )
                helper.setText(R.id.rlRightTvContent, datetvRight)
                helper.itemView.setOnClickListener(InvoiceSummaryTabListener())
            }

            13 -> {
                // Message card that reads MessageStore.listAll directly instead of data carried by
                // the item. Rows are filled only when the user is signed in; when signed out or
                // when the store is empty, the rows keep the layout's text or the previous bind's
                // text.
                val isLogin = SessionCache.getInstance().isLoggedIn()
                if (isLogin) {
                    val messages = MessageStore.listAll()
                    if (messages.size > 1) {
                        // A card bound before with one message has its second row hidden.
                        helper.getView<ImageView>(R.id.ivMessageContent2Dot).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tvMessageContent2).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tvMessagecontent2Time).visibility = View.VISIBLE
                        val message1 = messages[0]
                        helper.setText(
                            R.id.tvMessageContent1,
                            AppHelper.truncateAtComma(message1.MessageContent)
                        )
                        helper.setText(
                            R.id.tvMessagecontent1Time,
                            DateUtils.formatTimeAgo(message1.createTime)
                        )
                        val message2 = messages[1]
                        helper.setText(
                            R.id.tvMessageContent2,
                            AppHelper.truncateAtComma(message2.MessageContent)
                        )
                        helper.setText(
                            R.id.tvMessagecontent2Time,
                            DateUtils.formatTimeAgo(message2.createTime)
                        )
                    } else if (messages.size == 1) {
                        helper.getView<ImageView>(R.id.ivMessageContent2Dot).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvMessageContent2).visibility = View.GONE
                        helper.getView<TextView>(R.id.tvMessagecontent2Time).visibility = View.GONE
                        val message = messages[0]
                        helper.setText(
                            R.id.tvMessageContent1,
                            AppHelper.truncateAtComma(message.MessageContent)
                        )
                        helper.setText(
                            R.id.tvMessagecontent1Time,
                            DateUtils.formatTimeAgo(message.createTime)
                        )
                    }
                }
                // The login check repeats here because the dot must also be hidden when the user
                // is signed out.
                val isShowUnReadIcon =
                    SessionCache.getInstance().isLoggedIn() && MessageStore.countUnread() > 0
                if (isShowUnReadIcon) {
                    helper.getView<ImageView>(R.id.ivUnReadIcon).visibility = View.VISIBLE
                } else {
                    helper.getView<ImageView>(R.id.ivUnReadIcon).visibility = View.GONE
                }
                helper.itemView.setOnClickListener(MessageClickListener())
            }

            24, 15 -> {
                // Types 24 and 15 both cast to HomeNativeFocusButtonGroupEntity and use one grid
                // column per child, so all children share one row. An empty Childs list gives a
                // span count of 0, which GridLayoutManager rejects.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val focusButtonGroupItem = (item as HomeNativeFocusButtonGroupEntity).data
                val imageAdapter = FocusButtonGroupAdapter(focusButtonGroupItem.Childs)
                itemRecyclerView.layoutManager =
                    GridLayoutManager(
                        itemRecyclerView.context,
                        focusButtonGroupItem.Childs.size
                    )
                itemRecyclerView.adapter = imageAdapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
                // eventPrefix is set after the adapter is attached and is null if pageName was
                // never set.
                imageAdapter.eventPrefix = pageName
            }

            17 -> {
                // Invoice button group. Only the style receiveInvoice0318Group shows a header. It
                // first shows the stored invoiceCount, then queries this month's invoices and
                // rewrites the header with the size of the returned list.
                val invoiceBtnGroup = item as HomeReceiveInvoiceGroupEntity
                if (invoiceBtnGroup.data.Style == "receiveInvoice0318Group") {
                    helper.getView<TextView>(R.id.tvGroupName).text =
                        invoiceBtnGroup.data.Name
                    helper.getView<RelativeLayout>(R.id.rlGroupName).visibility =
                        View.VISIBLE
                    val tvGroupInfo = helper.getView<TextView>(R.id.tvGroupInfo)
                    val ivGroupInfoArrow = helper.getView<ImageView>(R.id.ivGroupInfoArrow)
                    tvGroupInfo.setOnClickListener(InvoiceStatsCurrentTabClickThird())
                    ivGroupInfoArrow.setOnClickListener(InvoiceStatsCurrentTabClickFourth())
                    tvGroupInfo.text = "本月发票" + invoiceCount + "张"
                    val dto = GetInvoicesRequest()
                    dto.DateMode = "本月"
                    dto.setPageName("")
                    // Each bind of this style starts a new query. The callback writes to the
                    // tvGroupInfo captured by this bind and updates the shared invoiceCount; for
                    // example, 6 returned invoices set invoiceCount to 6 for every header bound
                    // afterwards.
                    InvoiceQueries.queryInvoices(dto)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : ApiObserver<GetInvoicesResponse>() {
                            override fun onSuccess(res: GetInvoicesResponse) {
                                val invoiceList = res.Data.DataList
                                invoiceCount = invoiceList.size
                                tvGroupInfo.text = "本月发票" + invoiceCount + "张"
                            }
                        })
                } else {
                    // Other styles hide the whole header row, so a recycled holder does not show a
                    // previous header.
                    helper.getView<RelativeLayout>(R.id.rlGroupName).visibility =
                        View.GONE
                }
                // Unlike types 24 and 15, the column count comes from data.Column, and the
                // analytics prefix is a fixed string instead of pageName.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val imageAdapter = FocusButtonGroupAdapter(invoiceBtnGroup.data.Childs)
                itemRecyclerView.layoutManager =
                    GridLayoutManager(
                        itemRecyclerView.context,
                        invoiceBtnGroup.data.Column
                    )
                itemRecyclerView.adapter = imageAdapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
                imageAdapter.eventPrefix = "首页"
            }

            19 -> {
                // Recommended moments in a two-column grid, with a new RecommendGroupadapter on
                // each bind. Type 44 does the same and also sets a group title.
                val recommendItem = item as RecommendGroupEntity
                val list = recommendItem.data
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                itemRecyclerView.layoutManager = GridLayoutManager(itemRecyclerView.context, 2)
                val adapter = RecommendGroupadapter(list)
                itemRecyclerView.adapter = adapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
            }

            25 -> {
                // Task card that shows at most three tasks, picked by status in the order 2, then
                // 1, then 3; tasks with any other status are never shown. Tapping the header row
                // opens the full task list and logs an event prefixed with pageName.
                helper.getView<RelativeLayout>(R.id.relative_all_task).setOnClickListener { view ->
                    ARouter.getInstance().build("/App/MyTask/AllTasksActivity").navigation()
                    MobclickAgent.onEvent(view.context, "click", "$pageName-任务列表")
                }
                val recyclerview = helper.getView<RecyclerView>(R.id.recyclerView)
                val taskList = (item as HomeTaskGroupEntity).data
                val filterList = arrayListOf<UserTaskModel>()
                var count = 0
                // Each pass keeps list order within its status and stops adding once count reaches
                // 3. Example: statuses [1, 3, 2, 1, 2] yield the two status-2 tasks, then the
                // first status-1 task, and nothing from the third pass.
                for (data in taskList) {
                    if (data.TaskStatus == 2 && count < 3) {
                        filterList.add(data)
                        count++
                    }
                }
                for (data in taskList) {
                    if (data.TaskStatus == 1 && count < 3) {
                        filterList.add(data)
                        count++
                    }
                }
                for (data in taskList) {
                    if (data.TaskStatus == 3 && count < 3) {
                        filterList.add(data)
                        count++
                    }
                }
                val taskAdapter = HomeTaskAdapter(filterList)
                recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)
                recyclerview.adapter = taskAdapter
            }

            29 -> {
                // The item's text is used as the image URL for the bottom image.
                val textEntity = item as TextTypeItem
                ImageBindings.setImageUrl(
                    helper.getView<ImageView>(R.id.img_taxBottom),
                    textEntity.text
                )
            }

            21 -> {
                // Robot button. Its label and target URL come from Childs[0], so an empty Childs
                // list throws. The image comes from the group itself.
                val addItem = item as HomeRobotGroupEntity
                val robotItem: UIActionItem = addItem.data
                helper.setText(R.id.mBtnRot, robotItem.Childs[0].Name)
                helper.getView<Button>(R.id.mBtnRot)
                    .setOnClickListener(object : OnClickCheckLogin() {
                        // The handler is an OnClickCheckLogin subclass, and this override is its
                        // logged-in path. It opens WebViewActivity with the child's
                        // ActionParameter as url and isRobotUrl set to true.
                        override fun onLoggedInClick(view: View) {
                            MobclickAgent.onEvent(view.context, "click", pageName + "-机器人")
                            val intent = Intent(view.context, WebViewActivity::class.java)
                            intent.putExtra("url", robotItem.Childs[0].ActionParameter)
                            intent.putExtra("isRobotUrl", true)
                            view.context.startActivity(intent)
                        }
                    })
                ImageBindings.setImageUrl(helper.getView<ImageView>(R.id.mIvRot), robotItem.Image)
            }

            20 -> {
                // Hot recommendations in a single-column grid, with a new HotMomentGroupAdapter on
                // each bind.
                val recom = item as HotRecommendGroupEntity
                val list = recom.data
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                itemRecyclerView.layoutManager = GridLayoutManager(itemRecyclerView.context, 1)
                val adapter = HotMomentGroupAdapter(list)
                itemRecyclerView.adapter = adapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
            }

            23 -> {
                // Tax button grid with data.Column columns and the tax analytics prefix.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val taxBtnGroup = (item as HomeTaxGroupEntity).data

                // After the cast just above succeeds, Kotlin smart-casts item to
                // HomeTaxGroupEntity, which is why its momentList can be read here without another
                // cast.
                val imageAdapter = FocusButtonGroup2Adapter(taxBtnGroup.Childs, item.momentList)
                itemRecyclerView.layoutManager =
                    GridLayoutManager(
                        itemRecyclerView.context,
                        taxBtnGroup.Column
                    )
                itemRecyclerView.adapter = imageAdapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
                // The divider drawable is built on every bind, but a decoration made from it is
                // attached only on the first bind of this RecyclerView.
                val intersectDrawable = ColorDrawable(
                    itemRecyclerView.context.resources.getColor(
                        R.color.eip_title_line_color
                    )
                )
                // rebinding reuses the same RecyclerView, so add the divider only once
                if (itemRecyclerView.itemDecorationCount == 0) {
                    itemRecyclerView.addItemDecoration(CrossIntersectDecoration(intersectDrawable))
                }
                imageAdapter.eventPrefix = "个税"
            }

            31 -> {
                // Second tax style: the same grid set-up as type 23, but with
                // FocusButtonGroupAdapter, no moment list and no divider.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val taxBtnGroup = (item as HomeTaxGroup2Entity).data
                val imageAdapter = FocusButtonGroupAdapter(taxBtnGroup.Childs)
                itemRecyclerView.layoutManager =
                    GridLayoutManager(
                        itemRecyclerView.context,
                        taxBtnGroup.Column
                    )
                itemRecyclerView.adapter = imageAdapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
                imageAdapter.eventPrefix = "个税"
            }

            18 -> {
                val spacingEntity = item as HomeSpancingEntity1
                val tv = helper.getView<TextView>(R.id.tv_spacing)
                tv.text = spacingEntity.spancingName
            }

            22 -> {
                val spacingEntity = item as HomeSpancingEntity2
                val tv = helper.getView<TextView>(R.id.tv_spacing)
                tv.text = spacingEntity.spancingName
            }

            30 -> {
                val spacingEntity = item as HomeSpancingEntity3
                val tv = helper.getView<TextView>(R.id.tv_spacing)

                tv.text = spacingEntity.spancingName
            }

            32 -> {
                // Invoice email card: the address, a copy button, a tap target that opens the mail
                // route, and a status line chosen from the unread email stats. The chosen case is
                // also written to the item's state.
                val emailStatusItem = item as EmailStatsAdapter
                helper.setText(R.id.tv_email_address, emailStatusItem.data.InvoiceEmail)
                // ClipboardEmailCopy receives the item and this adapter.
                helper.getView<Button>(R.id.btn_copy_mail_invoice)
                    .setOnClickListener(ClipboardEmailCopy(emailStatusItem, this))
                helper.getView<RelativeLayout>(R.id.root)
                    .setOnClickListener(object : OnClickCheckLogin() {
                        override fun onLoggedInClick(view: View) {
                            ARouter.getInstance().build("/App/Invoice/EipMail").navigation()
                            MobclickAgent.onEvent(view.context, "click", "$pageName-邮箱")
                        }
                    })

                // 未读邮箱数量
                val stats = EmailStore.queryUnreadStats(true, SystemConfig.getInstance().lastCheckEmailTime)
                if (stats.newCount > 0) {
                    helper.setVisible(R.id.m0318OUnreadCount, true)
                    helper.setText(R.id.m0318OUnreadCount, stats.newCount.toString())
                } else {
                    helper.setVisible(R.id.m0318OUnreadCount, false)
                }
                // Cases are tried in order: failures first (state 1), then new mail (state 2),
                // then past invoices (state 3). Only after that comes a second query with false,
                // which can still give state 3 before falling back to state 4. Example: newCount 2
                // and failedCount 1 pick state 1 and the error colour.
                if (stats.failedCount > 0) {
                    emailStatusItem.state = 1
                    helper.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_error)
                    helper.setText(R.id.tv_hint_message, "有" + stats.failedCount + "封新邮件未成功导入发票，快去处理吧")
                    helper.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.EipHomeMessageError))
                } else if (stats.newCount > 0 && stats.failedCount == 0) {
                    // 新邮件
                    emailStatusItem.state = 2
                    helper.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_message)
                    helper.setText(R.id.tv_hint_message, "收到新邮件" + stats.newCount + "封")
                    helper.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                } else if (stats.newCount == 0 && stats.invoiceCount > 0) {
                    // State 3 shows the date of the latest invoice returned by
                    // queryLatestInvoiceDate.
                    emailStatusItem.state = 3
                    helper.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_time)
                    val info = EmailStore.queryLatestInvoiceDate()
                    // The year is compared as text. When info.year matches the current year, it is
                    // left out and only month and day are shown; otherwise year, month and day all
                    // appear.
                    if (DateUtils.getCurrentYear().toString() == info.year) {
                        val dateMsg = String.format("上次收到发票时间：%s月%s日", info.month, info.day)
                        helper.setText(R.id.tv_hint_message, dateMsg)
                    } else {
                        val dateMsg = String.format("上次收到发票时间：%s年%s月%s日", info.year, info.month, info.day)
                        helper.setText(R.id.tv_hint_message, dateMsg)
                    }
                    helper.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                } else if (EmailStore.queryUnreadStats(false, SystemConfig.getInstance().lastCheckEmailTime).invoiceCount > 0) {
                    // Reached only when the first stats show no failures, no new mail and no
                    // invoices. This second count, made with false, repeats the state 3 display
                    // when it finds invoices.
                    emailStatusItem.state = 3
                    helper.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_time)
                    val info = EmailStore.queryLatestInvoiceDate()
                    if (DateUtils.getCurrentYear().toString() == info.year) {
                        val dateMsg = String.format("上次收到发票时间：%s月%s日", info.month, info.day)
                        helper.setText(R.id.tv_hint_message, dateMsg)
                    } else {
                        val dateMsg = String.format("上次收到发票时间：%s年%s月%s日", info.year, info.month, info.day)
                        helper.setText(R.id.tv_hint_message, dateMsg)
                    }
                    helper.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.eip_text_color_3))
                } else {
                    // State 4 means nothing to report, so a fixed hint is shown in the primary
                    // colour.
                    emailStatusItem.state = 4
                    helper.setImageResource(R.id.img_tip, R.drawable.eip_home_tip_notice)
                    helper.setText(R.id.tv_hint_message, "开电子发票时填写,自动收取商家发送的电子发票")
                    helper.setTextColor(R.id.tv_hint_message, ResourceUtils.getColor(R.color.EipcolorPrimary))
                }
            }

            33 -> {
                // Email block card. The link opens the email introduction pages, and the two
                // animated numbers come from the item's activityNumber and ticketNumber.
                helper.getView<RelativeLayout>(R.id.relative_learnNow)
                    .setOnClickListener { view ->
                        ARouter.getInstance().build("/App/RegisterEipEmailIntroductionPagerActivity")
                            .navigation()
                        MobclickAgent.onEvent(view.context, "click", "$pageName-邮箱-立即了解")
                    }
                val activityTicketsItem = item as ActivityTicketEntity
                val activityNumber =
                    helper.getView<MultiScrollNumber>(R.id.activityScrollNumber)
                val ticketNumber = helper.getView<MultiScrollNumber>(R.id.ticketScrollNumber)
                activityNumber.setNumber(activityTicketsItem.activityNumber)
                ticketNumber.setNumber(activityTicketsItem.ticketNumber)
            }

            34 -> {
                // Second message summary style: invoice totals as in type 16, plus an unread
                // counter badge in place of message rows.
                val messageSummaryGroup = item as NewHomeMessageSummaryGroupEntity
                helper.setText(R.id.mTvInvoiceCount, messageSummaryGroup.homeInvoiceTable?.countSpannable)
                helper.setText(R.id.mTvInvoiceAmount, messageSummaryGroup.homeInvoiceTable?.amountSpannableFAount)
                if (SessionCache.getInstance().isLoggedIn() && MessageStore.countUnread() > 0) {
                    // The badge is capped, so 150 unread shows 99+ and 7 shows 7. countUnread is
                    // called again for each check and for the text.
                    if (MessageStore.countUnread() > 99) {
                        helper.getView<FrameLayout>(R.id.frame_count).visibility = View.VISIBLE
                        helper.setText(R.id.tv_message_count, "99+")
                    } else {
                        helper.getView<FrameLayout>(R.id.frame_count).visibility = View.VISIBLE
                        helper.setText(R.id.tv_message_count, "" + MessageStore.countUnread())
                    }
                } else {
                    helper.getView<FrameLayout>(R.id.frame_count).visibility = View.GONE
                }
                // Three areas get separate new click handlers: the message area and two summary
                // areas.
                helper.getView<View>(R.id.mClRootMessage).setOnClickListener(MessageListClick())
                helper.getView<View>(R.id.mRlSummary).setOnClickListener(InvoiceStatsClickTwelve())
                helper.getView<View>(R.id.mRlSummary2).setOnClickListener(InvoiceStatsFixedClick())
            }
            35 -> {
                // Same binding as types 24 and 15, cast to the no-background entity class. The
                // one-column-per-child rule therefore also needs a non-empty Childs list.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val focusButtonGroupItem = (item as HomeNativeFocusButtonGroupNoBackGroundEntity).data
                val imageAdapter = FocusButtonGroupAdapter(focusButtonGroupItem.Childs)
                itemRecyclerView.layoutManager =
                    GridLayoutManager(
                        itemRecyclerView.context,
                        focusButtonGroupItem.Childs.size
                    )
                itemRecyclerView.adapter = imageAdapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
                imageAdapter.eventPrefix = pageName
            }
            36 -> {
                // Builds a local list that shadows the field of the same name, with one row per
                // child whose Code is cardGroup, invoiceTitleGroup or emailInvoiceGroup; other
                // codes are skipped. Each row's flags and numbers come from this card entity, not
                // from the adapter's fields.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val cardEmailGroupEntity = item as CardEmailGroupEntity
                val businessInvoiceGroupList = arrayListOf<TypedMultiItem>()
                for (model in cardEmailGroupEntity.data.Childs) {
                    when (model.Code) {
                        "cardGroup" -> {
                            val homeCardItem = HomeCardItem(model)
                            homeCardItem.hasCard = cardEmailGroupEntity.hasCard
                            homeCardItem.card = cardEmailGroupEntity.card
                            businessInvoiceGroupList.add(homeCardItem)
                        }
                        "invoiceTitleGroup" -> {
                            //发票抬头
                            val invoiceTitleGroup = InvoiceTitleGroupEntity(model)
                            invoiceTitleGroup.hasTitle = cardEmailGroupEntity.hasTitleItems
                            invoiceTitleGroup.titles = cardEmailGroupEntity.titleList
                            businessInvoiceGroupList.add(invoiceTitleGroup)
                        }
                        "emailInvoiceGroup" -> {
                            //邮箱合集
                            val emailItem = EmailGroupEntity(model)
                            emailItem.hasEmail = cardEmailGroupEntity.hasEmail
                            emailItem.activityScrollNumber = cardEmailGroupEntity.activityScrollNumber
                            emailItem.ticketScrollNumber = cardEmailGroupEntity.ticketScrollNumber
                            businessInvoiceGroupList.add(emailItem)
                        }
                    }
                }
                // A new BusinessGroupAdapter is made on each bind, so these rows are independent
                // of the shared adapter that type 40 uses.
                val itemAdapter = BusinessGroupAdapter(businessInvoiceGroupList)
                itemRecyclerView.layoutManager = LinearLayoutManager(itemRecyclerView.context, LinearLayoutManager.VERTICAL, false)
                itemRecyclerView.adapter = itemAdapter
            }
            40 -> {
                // Invoice group card. With the style invoiceGroup0609Style, a header is shown and
                // refreshed by the same monthly query as type 17. Without that style, the header
                // views are left as they were.
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                val invoiceGroupItem2 = item as HomeInvoiceGroup
                val isNewVersionGroup = "invoiceGroup0609Style" == invoiceGroupItem2.data.Style
                if (isNewVersionGroup) {
                    helper.getView<TextView>(R.id.tvGroupName).text = invoiceGroupItem2.data.Name
                    helper.getView<RelativeLayout>(R.id.rlGroupName).visibility = View.VISIBLE
                    val tvGroupInfo = helper.getView<TextView>(R.id.tvGroupInfo)
                    tvGroupInfo.text = "我的发票"
                    val ivGroupInfoArrow = helper.getView<ImageView>(R.id.ivGroupInfoArrow)
                    tvGroupInfo.setOnClickListener(InvoiceStatsCurrentTabClick())
                    ivGroupInfoArrow.setOnClickListener(InvoiceStatsCurrentTabClickAlt())
                    // Overwrites the text set just above, so the header shows the stored
                    // invoiceCount until the query returns.
                    tvGroupInfo.text = "本月发票" + invoiceCount + "张"
                    val dto = GetInvoicesRequest()
                    dto.DateMode = "本月"
                    dto.setPageName("")
                    InvoiceQueries.queryInvoices(dto)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : ApiObserver<GetInvoicesResponse>() {
                            override fun onSuccess(res: GetInvoicesResponse) {
                                val invoiceList = res.Data.DataList
                                invoiceCount = invoiceList.size
                                tvGroupInfo.text = "本月发票" + invoiceCount + "张"
                            }
                        })
                }
                // The shared list is cleared and refilled before the shared adapter is attached,
                // so the nested rows come from the most recent type 40 bind.
                businessInvoiceGroupList.clear()
                for (model in invoiceGroupItem2.data.Childs) {
                    when (model.Code) {
                        "myInvoiceGroup" -> {
                            val myInvoiceItem = HomeInvoiceGroupMyInvoiceItem(model)
                            businessInvoiceGroupList.add(myInvoiceItem)
                        }
                        "receiveInvoiceGroup" -> {
                            val receiveInvoiceItem = HomeInvoiceGroupReceiveInvoiceItem(model)
                            businessInvoiceGroupList.add(receiveInvoiceItem)
                        }
                        "emailInvoiceGroup" -> {
                            // Email rows get the adapter's starting scroll numbers. The style
                            // emailInvoiceGroup0609Style switches the row to item type 47, and
                            // hasEmail is set to true only for a signed-in user with a non-empty
                            // InvoiceEmail; otherwise it keeps the value EmailGroupEntity starts
                            // with.
                            val emailItem = EmailGroupEntity(model)
                            emailItem.ticketScrollNumber = ticketScrollNumber
                            emailItem.activityScrollNumber = activityScrollNumber
                            val isStyleMatch = "emailInvoiceGroup0609Style" == model.Style
                            if (isStyleMatch) {
                                emailItem.itemType = 47
                            }
                            val isLogin = SessionCache.getInstance().isLoggedIn()

                            if (isLogin) {
                                val matchEmail = !TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail)
                                if (matchEmail) {
                                    emailItem.hasEmail = true
                                }
                            }
                            businessInvoiceGroupList.add(emailItem)
                        }
                    }
                }

                val layoutManager = LinearLayoutManager(itemRecyclerView?.context,
                                                        LinearLayoutManager.VERTICAL, false)
                itemRecyclerView?.layoutManager = layoutManager
                // Attaches the single adapter built at construction, while a new
                // LinearLayoutManager is still created on every bind.
                itemRecyclerView?.adapter = businessInvoiceGroupAdapter
            }
            43,
            46 -> {
                // Invoice title card for both types 43 and 46. showTitle chooses between the
                // saved-title view and the empty view, and the style then decides the background,
                // the share button and the QR icon.
                val invoiceTitleGroup = item as InvoiceTitleItem
                val addInvoiceTitle = helper.getView<ImageView>(R.id.ivAddInvoiceTitle)
                val showGetFinanceToolkitBtn = helper.getView<ImageView>(R.id.ivGetFinanceToolkit)
                val lastCheckTime = UserConfig.getInstance().lastCheckInvoiceTitleTime
                val hadAddedTitle = UserConfig.getInstance().hadAddedInvoiceTitle
                if (invoiceTitleGroup.showTitle) {
                    addInvoiceTitle.visibility = View.INVISIBLE
                    // The toolkit button starts hidden. It appears only when a last-check time is
                    // stored, no title has been marked as added, the time parses, and
                    // DateUtils.getDiffDays reports fewer than 2 days. Example: a difference of 1
                    // shows it, while 3 keeps it hidden.
                    if (TextUtils.isEmpty(lastCheckTime) || hadAddedTitle) {
                        showGetFinanceToolkitBtn.visibility = View.INVISIBLE
                    } else {
                        showGetFinanceToolkitBtn.visibility = View.INVISIBLE
                        val date = DateUtils.parseDate(lastCheckTime)
                        if (date != null) {
                            val diffDays = DateUtils.getDiffDays(date, Date())
                            if (diffDays < 2) {
                                showGetFinanceToolkitBtn.visibility = View.VISIBLE
                                // Showing the button also sets hadAddedInvoiceTitle, so any later
                                // bind takes the hidden path above.
                                UserConfig.getInstance().hadAddedInvoiceTitle = true
                                showGetFinanceToolkitBtn.setOnClickListener { view ->
                                    val dialog = GetFinanceToolkitDialog(view.context)
                                    dialog.show()
                                }
                            }
                        }
                    }
                    // Takes the default title's id, name and tax code. If several titles are
                    // marked default, the last one wins; if none is, the id stays empty and the
                    // name and code views keep earlier text. invoiceTitles!! and id!! throw when
                    // null.
                    var defaultTitleId = ""
                    for (i in 0 until invoiceTitleGroup.invoiceTitles!!.size) {
                        val invoiceTitle = invoiceTitleGroup.invoiceTitles!![i]
                        if (invoiceTitle.IsDefault) {
                            defaultTitleId = invoiceTitle.id!!
                            helper.setText(R.id.tvInvoiceTitleName, invoiceTitle.Name)
                            // The tax code line is hidden when the code is empty, so a recycled
                            // card does not show an old code.
                            if (!TextUtils.isEmpty(invoiceTitle.TaxpayerCode)) {
                                helper.getView<TextView>(R.id.tvInvoiceTitleCode).visibility = View.VISIBLE
                                helper.setText(
                                    R.id.tvInvoiceTitleCode,
                                    "税号：" + invoiceTitle.TaxpayerCode
                                )
                            } else {
                                helper.getView<TextView>(R.id.tvInvoiceTitleCode).visibility = View.GONE
                            }
                        }
                    }
                    // The style invoiceTitleIndex0318Group sets a gray background and shows
                    // sharing. invoiceTitleIndex0609Style shows sharing but leaves the background
                    // as it was. Any other style sets the shadow background and shows the QR icon
                    // instead of sharing.
                    if ("invoiceTitleIndex0318Group" == invoiceTitleGroup.data.Style) {
                        val linearLayout = helper.getView<LinearLayout>(R.id.mLinearLayout)
                        linearLayout.background =
                            helper.itemView.context.getDrawable(R.drawable.eip_bg_home_invoice_title_gray)
                        val ivShareInvoiceTitle = helper.getView<ImageView>(R.id.ivShareInvoiceTitle)
                        ivShareInvoiceTitle.visibility = View.VISIBLE
                        // The id is copied into a val for the click lambda. Sharing needs the main
                        // activity and does nothing when App has none.
                        val finalId = defaultTitleId
                        ivShareInvoiceTitle.setOnClickListener { view ->
                            App.getInstance()?.getMainActivity()
                                ?.let { InvoiceTitleShare.share(it, finalId) }
                        }
                        val ivQRCode = helper.getView<ImageView>(R.id.ivQRCode)
                        ivQRCode.visibility = View.GONE
                    } else if ("invoiceTitleIndex0609Style" == invoiceTitleGroup.data.Style) {
                        val ivShareInvoiceTitle = helper.getView<ImageView>(R.id.ivShareInvoiceTitle)
                        ivShareInvoiceTitle.visibility = View.VISIBLE
                        val finalId = defaultTitleId
                        ivShareInvoiceTitle.setOnClickListener { view ->
                            App.getInstance()?.getMainActivity()?.let {
                                InvoiceTitleShare.share(it, finalId)
                            }
                        }
                        val ivQRCode = helper.getView<ImageView>(R.id.ivQRCode)
                        ivQRCode.visibility = View.GONE
                    } else {
                        val linearLayout = helper.getView<LinearLayout>(R.id.mLinearLayout)
                        linearLayout.background = helper.itemView.context.getDrawable(R.drawable.bg_shadow)
                        val ivShareInvoiceTitle = helper.getView<ImageView>(R.id.ivShareInvoiceTitle)
                        ivShareInvoiceTitle.visibility = View.GONE
                        val ivQRCode = helper.getView<ImageView>(R.id.ivQRCode)
                        ivQRCode.visibility = View.VISIBLE
                    }
                    // These views are made visible again because the no-title branch hides them on
                    // the same holder.
                    val tvOpenInvoiceTitleList = helper.getView<TextView>(R.id.tvOpenInvoiceTitleList)
                    tvOpenInvoiceTitleList.visibility = View.VISIBLE
                    val imgOpenInvoiceTitleList = helper.getView<ImageView>(R.id.imgOpenInvoiceTitleList)
                    imgOpenInvoiceTitleList.visibility = View.VISIBLE
                    val clNoTitle = helper.getView<ConstraintLayout>(R.id.cl_no_title)
                    clNoTitle.visibility = View.GONE
                    val clTitleInfo = helper.getView<RelativeLayout>(R.id.cl_title_info)
                    clTitleInfo.visibility = View.VISIBLE
                    val rlInvoiceTitleList = helper.getView<RelativeLayout>(R.id.rlInvoiceTitleList)
                    rlInvoiceTitleList.setOnClickListener(InvoiceTitleListClick())
                    clTitleInfo.setOnClickListener(InvoiceTitleCardClick(invoiceTitleGroup))
                } else {
                    // No saved title: the empty layout is shown and the whole item opens
                    // NoTitleClick. The add button shows only while no title has been marked as
                    // added.
                    val clNoTitle = helper.getView<ConstraintLayout>(R.id.cl_no_title)
                    clNoTitle.visibility = View.VISIBLE
                    val clTitleInfo = helper.getView<RelativeLayout>(R.id.cl_title_info)
                    clTitleInfo.visibility = View.GONE
                    val tvOpenInvoiceTitleList = helper.getView<TextView>(R.id.tvOpenInvoiceTitleList)
                    tvOpenInvoiceTitleList.visibility = View.GONE
                    val imgOpenInvoiceTitleList = helper.getView<ImageView>(R.id.imgOpenInvoiceTitleList)
                    imgOpenInvoiceTitleList.visibility = View.GONE
                    helper.itemView.setOnClickListener(NoTitleClick())
                    showGetFinanceToolkitBtn.visibility = View.INVISIBLE
                    if (hadAddedTitle) {
                        addInvoiceTitle.visibility = View.INVISIBLE
                    } else {
                        addInvoiceTitle.visibility = View.VISIBLE
                        addInvoiceTitle.setOnClickListener(AddInvoiceTitleClick())
                    }
                }
            }

            44 -> {
                // Same two-column recommendation grid as type 19, with the group title taken from
                // the item.
                val recommendItem = item as RecommendGroupEntity2
                val list = recommendItem.data
                helper.getView<TextView>(R.id.tvGroupName).text = recommendItem.title
                val itemRecyclerView = helper.getView<RecyclerView>(R.id.mRecyclerView)
                itemRecyclerView.layoutManager = GridLayoutManager(itemRecyclerView.context, 2)
                val adapter =RecommendGroupadapter(list)
                itemRecyclerView.adapter = adapter
                itemRecyclerView.setHasFixedSize(true)
                itemRecyclerView.isFocusable = false
            }

            else -> {}
        }
    }
}

/*
 * Binds list rows that each show one or two moments, and opens a detail screen when a moment card
 * is tapped. convert always fills the first card, shows the second card only when it has a title,
 * and wires each card's click to openItem1Detail or openItem2Detail. Those choose a route from the
 * moment type, tag the tapped view with a shared transition name, and hand off to
 * startDetailWithTransition, which navigates through ARouter with the moment under the key "item".
 */
package ltd.deepblue.eip.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.model.config.DoubleMomentItem
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.util.ResourceUtils
import ltd.deepblue.eip.utils.glide.ImageBindings

class RecommendGroup2Adapter(data: List<DoubleMomentItem>?) :
    BaseQuickAdapter<DoubleMomentItem, BaseViewHolder>(
        R.layout.item_fragment_home_recyclerview_picture2,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: DoubleMomentItem) {
        helper.setText(R.id.tvTitle, item.momentItem1.title)
        helper.setText(R.id.tvDescription, item.momentItem1.ShortDescription)
        ImageBindings.loadImage(helper.getView(R.id.userHead), item.momentItem1.icon)

        val mAdapter = this
        helper.getView<ConstraintLayout>(R.id.cl_item_1)
            .setOnClickListener { v ->
                openItem1Detail(
                    item,
                    mAdapter,
                    v
                )
            }

        helper.getView<ConstraintLayout>(R.id.cl_item_2).apply {
            // TextUtils.isEmpty is true for both null and "", so a missing or blank second title
            // hides the whole second card; both branches set visibility because row views are
            // recycled and may carry the previous row's state.
            if (!TextUtils.isEmpty(item.momentItem2.title)) {
                visibility = View.VISIBLE
                helper.setText(R.id.tvTitle2, item.momentItem2.title)
                helper.setText(R.id.tvDescription2, item.momentItem2.ShortDescription)
                ImageBindings.loadImage(helper.getView(R.id.userHead2), item.momentItem2.icon)
                // The listener is set only when the card is shown; a hidden card keeps whatever
                // listener it had, but it cannot be tapped while GONE.
                setOnClickListener { v -> openItem2Detail(
                    item,
                    mAdapter,
                    v
                ) }
            } else visibility = View.GONE
        }
    }



    private fun openItem1Detail(
        item: DoubleMomentItem,
        mAdapter: RecommendGroup2Adapter,
        v: View
    ) {
        // Only Images and Video moments navigate; a tap on any other type does nothing.
        if (item.momentItem1.momentType == MomentItem.Images) {
            // The name must be set before startDetailWithTransition, which reads
            // view.transitionName as the shared element name; both moment types use the same name.
            ViewCompat.setTransitionName(
                v,
                ResourceUtils.getString(R.string.eip_transitionNamePictureImageView)
            )

            mAdapter.startDetailWithTransition(
                v,
                item.momentItem1,
                "/App/Home/PictureDetailActivity"
            )
        } else if (item.momentItem1.momentType == MomentItem.Video) {
            ViewCompat.setTransitionName(
                v,
                ResourceUtils.getString(R.string.eip_transitionNamePictureImageView)
            )
            mAdapter.startDetailWithTransition(
                v,
                item.momentItem1,
                "/App/Home/VideoDetail"
            )
        }
    }
    private fun openItem2Detail(
        item: DoubleMomentItem,
        mAdapter: RecommendGroup2Adapter,
        v: View
    ) {
        // Same dispatch as openItem1Detail, applied to the second moment of the pair.
        if (item.momentItem2.momentType == MomentItem.Images) {
            ViewCompat.setTransitionName(
                v,
                ResourceUtils.getString(R.string.eip_transitionNamePictureImageView)
            )
            mAdapter.startDetailWithTransition(
                v,
                item.momentItem2,
                "/App/Home/PictureDetailActivity"
            )
        } else if (item.momentItem2.momentType == MomentItem.Video) {
            ViewCompat.setTransitionName(
                v,
                ResourceUtils.getString(R.string.eip_transitionNamePictureImageView)
            )
            mAdapter.startDetailWithTransition(
                v,
                item.momentItem2,
                "/App/Home/VideoDetail"
            )
        }
    }
    private fun startDetailWithTransition(view: View, item: MomentItem, detailRouter: String) {
        // Scene transition animations need Lollipop or later; older devices get plain navigation
        // without options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires the view's context to be an Activity, since the transition options and
            // navigation both need one.
            val activity = view.context as Activity
            val optionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, view,
                    view.transitionName
                )
            // The activity is passed to navigation so the transition options are applied when it
            // launches the detail screen.
            ARouter.getInstance().build(detailRouter)
                .withObject("item", item)
                .withOptionsCompat(optionsCompat).navigation(activity)
        } else {
            ARouter.getInstance().build(detailRouter)
                .withObject("item", item)
                .navigation()
        }
    }
}

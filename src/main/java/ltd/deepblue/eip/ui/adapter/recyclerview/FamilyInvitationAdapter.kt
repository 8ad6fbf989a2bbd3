/*
 * Lists family invitations, showing each inviter's icon and name with a join button. Pressing join
 * logs an analytics event and sends a JoinFamilyRequest for that family through the shared
 * RxTransformers pipeline. On success it navigates by ARouter according to the operationType fixed
 * at construction, and finishes the hosting activity only once the target screen has arrived.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.FamilyApi
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.model.FamilyModel
import ltd.deepblue.eip.http.requestmodel.JoinFamilyRequest
import ltd.deepblue.eip.http.requestmodel.JoinFamilyResponse
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.utils.glide.ImageBindings

/**
 * 加入家庭
 *
 */
class FamilyInvitationAdapter(// 当前activity
    internal var activity: Activity, // 家庭列表信息
    internal var data: List<FamilyModel>, // 操作加入家庭类型,1-加票，2-加成员
    internal var operationType: Int
) : BaseQuickAdapter<FamilyModel, BaseViewHolder>(R.layout.eip_item_invite_family, data) {

    override fun convert(helper: BaseViewHolder, item: FamilyModel) {
        val ivInviterIcon = helper.getView<ImageView>(R.id.mIvInviterIcon)
        // With an empty icon URL no load starts, and the view keeps whatever image it already
        // holds.
        if (!TextUtils.isEmpty(item.InviterPictureIcon)) {
            ImageBindings.loadRoundedCorners(ivInviterIcon, item.InviterPictureIcon, 100)
        }
        helper.setText(R.id.mTvInviterName, item.InviterName)
        // The listener captures this row's item, so each button joins its own family.
        helper.getView<Button>(R.id.mBtnJoinFamily).setOnClickListener { onJoinFamilyClick(item) }
    }

    private fun onJoinFamilyClick(item: FamilyModel) {
        MobclickAgent.onEvent(activity, "click", "家庭邀请页-马上加入")
        val request = JoinFamilyRequest()
        request.FamilyId = item.id

        // Only success is handled here; failures are left to ApiObserver's own handling.
        FamilyApi.service.joinFamily(request).compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : ApiObserver<JoinFamilyResponse>() {
                override fun onSuccess(response: JoinFamilyResponse) {
                    // Any operationType other than 1 or 2 still joins the family but navigates
                    // nowhere and leaves the activity open.
                    when (operationType) {
                        // SINGLE_TOP reuses the folder screen if it is already on top instead of
                        // stacking another copy.
                        1 -> // 加票，跳转到家庭页面
                            ARouter.getInstance().build("/App/Family/FamilyInvoiceFolderActivity")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .navigation(activity, object : NavCallback() {
                                    // Finishing in onArrival keeps the invitation screen open when
                                    // the route cannot be resolved.
                                    override fun onArrival(postcard: Postcard?) {
                                        activity.finish()
                                    }
                                })

                        // The joined family returned in response.data is passed as mFamilyModel so
                        // the member list opens on that family.
                        2 ->                             // 加成员，跳转到家庭成员列表
                            ARouter.getInstance().build("/App/Family/FamilyMemberListActivity")
                                .withObject("mFamilyModel", response.data)
                                .navigation(activity, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard?) {
                                        activity.finish()
                                    }
                                })

                        else -> {}
                    }
                }
            })
    }
}

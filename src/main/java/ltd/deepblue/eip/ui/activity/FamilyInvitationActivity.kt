/*
 * Shows pending family invitations from router extras, either as a list when there are several or
 * as a full-screen invitation card with accept and refuse buttons when there is one. onCreate
 * injects the extras first so the window can be made full-screen before super.onCreate, and
 * isStatusBar follows the same rule of one invitation versus several. initView then picks the
 * layout. Accepting calls the join API and routes onward by mOperationType; refusing calls the
 * delete-member API and closes. Each navigation out of this screen finishes it once the target is
 * reached.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.analytics.MobclickAgent

import ltd.deepblue.eip.R
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.api.service.FamilyApi
import ltd.deepblue.eip.databinding.ActivityFamilyInvitationBinding
import ltd.deepblue.eip.http.model.FamilyModel
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberRequest
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberResponse
import ltd.deepblue.eip.http.requestmodel.JoinFamilyRequest
import ltd.deepblue.eip.http.requestmodel.JoinFamilyResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceMailItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.FamilyInvitationAdapter
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.utils.glide.ImageBindings

@Route(path = "/App/Family/FamilyInvitationActivity")
class FamilyInvitationActivity : DataBindingActivity<ActivityFamilyInvitationBinding>() {

    companion object {
        const val KEY_OPERATION_TYPE = "mOperationType"
        const val KEY_FAMILY_DATA = "mConfirms"

        /**
         * 操作类型 - 家庭发票夹
         */
        const val OPERATION_TYPE_FAMILY_INVOICES_FOLDER = 1
        /**
         * 操作类型 - 家庭共享
         */
        const val OPERATION_TYPE_FAMILY_SHARE = 2
    }

    /**
     * Replaced from a JSON string extra only when the router has a SerializationService; otherwise
     * it keeps its current value.
     */
    @Autowired
    @JvmField
    var mConfirms: List<FamilyModel> = ArrayList()
    /**
     * Defaults to family share when the caller passes no operation type, because the injector uses
     * the current value as the getIntExtra fallback.
     */
    @Autowired
    @JvmField
    var mOperationType: Int = OPERATION_TYPE_FAMILY_SHARE
    /**
     * Created when the activity object is constructed, before injection, so the rows it shows come
     * from the setNewData call in initView.
     */
    var mAdapter: FamilyInvitationAdapter = FamilyInvitationAdapter(activityContext, mConfirms, mOperationType)

    override fun getLayoutId(): Int {
        return R.layout.activity_family_invitation
    }

    override fun initData() {
        // Injects the intent extras again; the onCreate override already injects them once before
        // calling super.onCreate.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        // More than one invitation gives the list layout; exactly one gives the full-screen card,
        // the same size check used by onCreate and isStatusBar.
        if (mConfirms.size > 1) {
            // 1.1. 显示列表
            binding.clSingleInvitation.setVisibility(View.GONE)
            binding.clInvitationList.setVisibility(View.VISIBLE)
            binding.topBar.setTitle("家庭邀请")

            binding.recyclerView.setAdapter(mAdapter)
            binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
            binding.recyclerView.addItemDecoration(InvoiceMailItemDecoration())
            mAdapter.setNewData(mConfirms)
        } else {
            // 1.2. 显示详情
            val model = mConfirms[0]
            // Only the first invitation is used in this branch, and both buttons act on its family
            // id.
            binding.clSingleInvitation.setVisibility(View.VISIBLE)
            binding.clInvitationList.setVisibility(View.GONE)

            binding.tvInviterInfo.setText("hi，我是" + model.InviterName + "邀请你一起加入家庭")
            ImageBindings.loadRoundedCorners(binding.ivInviterIcon, model.InviterPictureIcon, 100)
            // Refusing sends deleteFamilyMember with this family's id, and the screen closes only
            // when onSuccess runs.
            binding.btnRefuseJoinFamily.setOnClickListener {
                MobclickAgent.onEvent(activityContext, "click", "家庭邀请页-拒绝")
                val request = DeleteFamilyMemberRequest()
                request.FamilyId = model.id
                FamilyApi.getService().deleteFamilyMember(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : ApiObserver<DeleteFamilyMemberResponse>() {
                            override fun onSuccess(response: DeleteFamilyMemberResponse) {
                                finish()
                            }
                        })
            }
            binding.btnJoinFamily.setOnClickListener {
                MobclickAgent.onEvent(activityContext, "click", "家庭邀请页-马上加入")
                val request = JoinFamilyRequest()
                request.FamilyId = model.id
                FamilyApi.getService().joinFamily(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(object : ApiObserver<JoinFamilyResponse>() {
                            override fun onSuccess(response: JoinFamilyResponse) {
                                // After joining, the operation type picks the destination. Type 1
                                // opens the folder screen with FLAG_ACTIVITY_SINGLE_TOP, so an
                                // instance already on top is reused. Type 2 opens the member list
                                // with the family returned by the join call. Any other value
                                // matches neither branch, and the screen stays open.
                                when (mOperationType) {
                                    OPERATION_TYPE_FAMILY_INVOICES_FOLDER -> {
                                        ARouter.getInstance().build("/App/Family/FamilyInvoiceFolderActivity")
                                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                .navigation(activityContext, object : NavCallback() {
                                                    // Finishing in onArrival keeps this screen open if
                                                    // routing does not reach the target.
                                                    override fun onArrival(postcard: Postcard?) {
                                                        finish()
                                                    }
                                                })
                                    }
                                    OPERATION_TYPE_FAMILY_SHARE -> {
                                        ARouter.getInstance().build("/App/Family/FamilyMemberListActivity")
                                                .withObject("mFamilyModel", response.data)
                                                .navigation(activityContext, object : NavCallback() {
                                                    override fun onArrival(postcard: Postcard?) {
                                                        finish()
                                                    }
                                                })
                                    }
                                }
                            }
                        })

            }
        }
        // The back and create-family buttons are wired in both layouts.
        initListener()
    }

    /**
     * 设置点击事件
     */
    fun initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick)
        binding.btnCreateFamily.setOnClickListener(this::onCreateFamilyClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Forwards the current operation type under the same extra name this screen reads, and closes
     * this screen once the create-family screen is reached.
     */
    private fun onCreateFamilyClick(view: View) {
        ARouter.getInstance()
                .build("/App/Family/CreateFamilyActivity")
                .withInt("mOperationType", mOperationType)
                .navigation(activityContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
    }

    override fun isStatusBar(): Boolean {
        // Status-bar handling is turned off only for the single-invitation case, which onCreate
        // has already made full-screen.
        return mConfirms.size != 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are injected here as well so the single-invitation check sees them before the
        // window features are requested.
        ARouter.getInstance().inject(this)
        // requestWindowFeature must run before the content view is set, which happens inside
        // super.onCreate. That is why the extras are injected here instead of waiting for
        // initData.
        if (mConfirms.size == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // This persistable-state overload applies the same full-screen rule but does not inject
        // first, so it checks whatever mConfirms holds at that moment.
        if (mConfirms != null && mConfirms.size == 1) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState, persistentState)
    }
}

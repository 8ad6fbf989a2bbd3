/*
 * Hosts the family invoice folder. On start it requests the user's family and then shows the
 * family invoice fragment, or opens the invitation or create-family screen and closes itself. With
 * no network, the last cached family reply is shown first, and each reply received is written back
 * to the cache under one fixed key. The top-bar members button sends the same request through
 * FamilyRouteObserver, which routes to other screens instead of updating this one. EventBus
 * delivery closes the folder when the user quits the family.
 */
package ltd.deepblue.eip.ui.activity

import android.util.TypedValue
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import ltd.deepblue.eip.App
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityFamilyInvoiceFolderBinding
import ltd.deepblue.eip.event.family.FamilyListEvent
import ltd.deepblue.eip.event.family.QuitFamilyEvent
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse
import ltd.deepblue.eip.api.service.FamilyApi
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.fragment.main.FamilyInvoiceFragment
import ltd.deepblue.eip.util.ClickThrottle
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.NetworkUtils2
import ltd.deepblue.eip.util.OnClickCheckLogin
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.invoice.config.SystemConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Family/FamilyInvoiceFolderActivity")
class FamilyInvoiceFolderActivity : DataBindingActivity<ActivityFamilyInvoiceFolderBinding>() {

    companion object {
        const val CACHE_FAMILY_RESPONSE_NAME = "CACHE_FAMILY_RESPONSE_NAME"
    }

    override fun initData() {
        // Injects route parameters passed by ARouter into this activity.
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar() {
        super.initTopBar()
        binding.topBar.setTitle("家庭票夹")
        val btnRight =
            binding.topBar.addRightTextButton("家庭成员", R.id.RIGHT)
        btnRight.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            13f
        )
        btnRight.setOnClickListener(object : OnClickCheckLogin() {
            override fun onLoggedInClick(view: View) {
                // Taps rejected by ClickThrottle send neither the analytics event nor the request.
                if (ClickThrottle.isClickAllowed()) {
                    MobclickAgent.onEvent(activityContext, "click", "家庭成员")
                    // This request uses the login-result transformer and FamilyRouteObserver, so
                    // its reply opens another screen rather than refreshing this one.
                    FamilyApi.getService().getFamily(GetFamilyRequest())
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribe(FamilyRouteObserver())
                }
            }
        })
    }

    override fun initView() {
        // The guide appears only once: the flag is cleared right away, so later visits skip it
        // even if close is never tapped.
        if (SystemConfig.getInstance().isFamilyInvoicesFolderIsFirstRun) {
            binding.clFirstEnterGuide.visibility = View.VISIBLE
            binding.btnClose.setOnClickListener { view: View? -> binding.clFirstEnterGuide.visibility = View.GONE }
            SystemConfig.getInstance().isFamilyInvoicesFolderIsFirstRun = false
        }

        binding.btnMore.setOnClickListener { v: View? ->
            MobclickAgent.onEvent(
                activityContext,
                "click",
                "家庭票夹-收家庭票据"
            )
            // Opens the more-functions screen with the OA source type as an extra.
            ARouter.getInstance().build("/App/FuntionsMore")
                .withInt(FuntionsMoreActivity.SOURCE_TYPE_EXTRA, FuntionsMoreActivity.SOURCE_TYPE_OA)
                .navigation()
        }
        requestData()

    }

    private fun requestData() {
        addSubscription(
            FamilyApi.getService().getFamily(GetFamilyRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe { _ ->
                    // 没有网络的情况，使用本地以前获取的缓存
                    if (!NetworkUtils2.isAnyNetworkConnected(App.getAppContext())) {
                        // The cached reply is shown immediately while the network request still
                        // goes ahead; if nothing usable is cached, the null result is ignored by
                        // setData.
                        val familyResponse: GetFamilyResponse? = GsonUtils.fromJson3(
                            CacheStore.getCache(CACHE_FAMILY_RESPONSE_NAME),
                            GetFamilyResponse::class.java
                        )
                        setData(familyResponse)
                    }
                }
                //流程没问题，把网络请求的结果缓存
                .doAfterNext { getFamilyResponse: GetFamilyResponse? ->
                    CacheStore.putCache(CACHE_FAMILY_RESPONSE_NAME, GsonUtils.toJson3(getFamilyResponse))
                }
                .subscribeWith(object : BaseObserver<GetFamilyResponse?>() {
                    // After the base handling, this screen finishes whenever BaseObserver routes a
                    // message here.
                    override fun showMessage(message: String?) {
                        super.showMessage(message)
                        finish()
                    }
                    override fun onSuccess(response: GetFamilyResponse?) {
                        setData(response)
                    }
                })
        )
    }


    /*------跳转到对应页面-------*/
    private fun setData(response: GetFamilyResponse?) {
        // A null reply, for example offline with no cache, leaves the screen unchanged.
        if (response != null) {
            // Checks run in order: a family wins over pending invitations, and creation is offered
            // only when there is neither.
            if (response.Data != null) {
                // The fragment replaces any earlier one. btnMore becomes visible only once a family
                // exists.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_content,
                        FamilyInvoiceFragment.newInstance(response.Data),
                        ""
                    ).commit()
                binding.btnMore.visibility = View.VISIBLE
            } else if ((response.confirms?.size ?: 0) > 0) {
                // finish runs only in onArrival, so this screen stays open if navigation does not
                // arrive.
                ARouter.getInstance().build("/App/Family/FamilyInvitationActivity")
                    .withObject("mConfirms", response.confirms)
                    .withInt("mOperationType", 1)
                    .navigation(activityContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            } else {
                ARouter.getInstance().build("/App/Family/CreateFamilyActivity")
                    .withInt("mOperationType", 1)
                    .navigation(activityContext, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventQuitFamily(event: QuitFamilyEvent?) {
        finish()
    }

    // 仅订阅，不做处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFamilyChange(event: FamilyListEvent?) {}

    override fun getLayoutId(): Int {
        return R.layout.activity_family_invoice_folder
    }


    override fun isApplyEventBus(): Boolean {
        return true
    }

}

/*
 * Shows one bound account and lets the user unbind it after confirming in a dialog. The account is
 * either an invoice email account or a crawl-platform account, as chosen by isEmailAccount. The
 * fields are filled by the ARouter injection in initData. Each unbind first sends a server
 * request, and only after it succeeds does the screen clear local stores and caches and then
 * close. An UnbindCrawlAccountEvent on EventBus also starts the crawl-account unbind, without
 * showing the dialog.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import app.crawl.TaskManager
import app.entity.SignedParams

import base.util.log.Logger

import android.text.TextUtils

import ltd.deepblue.eip.api.service.InvoiceEmailApi
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.cache2.CrawlAccountDao
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.event.crawl.CrawlCommonHolder
import ltd.deepblue.eip.event.crawl.UnbindCrawlAccountEvent
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.utils.glide.ImageBindings
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySettingUnbindReceiveInvoiceBinding
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.http.request.invoiceemail.DeleteEmailAccountRequest
import ltd.deepblue.eip.http.request.spider.BindCrawlAccountRequest
import ltd.deepblue.eip.http.response.invoiceemail.DeleteEmailAccountResponse
import ltd.deepblue.eip.http.response.spider.BindCrawlAccountResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.view.dialog.DialogBuilder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/App/Setting/UnBindReceiveInvoiceSetting")
class UnbindReceiveInvoiceActivity : DataBindingActivity<ActivitySettingUnbindReceiveInvoiceBinding>() {

    /**
     * Filled from the serialized extra under SPIDER_PROVIDER; it stays null if the extra or the
     * serialization service is missing, and it is used only when isEmailAccount is false.
     */
    @Autowired
    @JvmField
    var spiderProvider: SpiderProvider? = null

    @Autowired
    @JvmField
    var invoiceEmailProvider: InvoiceEmailProvider? = null

    /**
     * Decides which provider the view shows and which unbind request the confirm button sends.
     */
    @Autowired
    @JvmField
    var isEmailAccount: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_unbind_receive_invoice
    }

    override fun initData() {
        super.initData()
        // Injection follows super.initData so the route extras are in the fields before any later
        // code reads them.
        ARouter.getInstance().inject(this)
    }

    /**
     * Returning true opts this screen into EventBus, which onUnbindEvent depends on.
     */
    override fun isApplyEventBus(): Boolean {
        return true
    }

    private fun unbindCrawlAccount() {
        val request = BindCrawlAccountRequest()
        // Unbinding reuses the bind endpoint, sending an empty Account for the provider's Code.
        request.Account = ""
        request.setCode(spiderProvider?.Code)
        addSubscription(SpiderApi.getInstance().bindCrawlAccount(request)
            .compose(RxTransformers.loginResultTransformer())
            .subscribeWith(object : DialogObserver<BindCrawlAccountResponse>(activityContext) {
                override fun onSuccess(response: BindCrawlAccountResponse?) {
                    // Local data is removed only on success, so a failed request leaves the stored
                    // account in place; the platform's entries are deleted from both the store and
                    // the DAO.
                    CrawlAccountStore.deleteByPlatform(spiderProvider?.Code)
                    CrawlAccountDao.deleteCrawlAccount(spiderProvider?.Code)
                    toaster.showShort("解绑成功")
                    // The task cache cleanup and the CrawlCommonHolder post run only when the
                    // provider has a non-empty Account, using path = Name and query = Account.
                    if (!TextUtils.isEmpty(spiderProvider?.Account)) {
                        val params = SignedParams()
                        Logger.log("demo_Activity", "unbind account" + spiderProvider?.Account)
                        Logger.log("demo_Activity", "unbind platform" + spiderProvider?.Name)
                        params.path = spiderProvider?.Name
                        params.query = spiderProvider?.Account
                        TaskManager.getInstance().deleteCache(params)
                        EventBus.getDefault().post(CrawlCommonHolder())
                    }
                    // The screen closes after any successful unbind, whether or not the cache step
                    // ran.
                    finish()
                }
            }))
    }

    private fun unbindEmailAccount() {
        val request = DeleteEmailAccountRequest()
        // The server deletion uses the account id, and the local store entry is then removed by
        // that same id.
        request.setId(invoiceEmailProvider?.getAccountId())
        addSubscription(InvoiceEmailApi.getService()
            .deleteEmailAccount(request)
            .compose(RxTransformers.loginResultTransformer())
            .subscribeWith(object : DialogObserver<DeleteEmailAccountResponse>(activityContext) {
                override fun onSuccess(response: DeleteEmailAccountResponse) {
                    CrawlAccountStore.deleteInvoiceEmailAccount(invoiceEmailProvider?.getAccountId())
                    SessionCache.getInstance().removeCrawlDay(invoiceEmailProvider?.getAccount())
                    // Clears the crawl day in the session and the task cache for this provider's
                    // name and account pair.
                    TaskManager.getInstance().deleteCache(SignedParams(invoiceEmailProvider?.getName(),invoiceEmailProvider?.getAccount()))
                    finish()
                }
            }))
    }

    override fun initView() {
        // When Account is empty, tvRight keeps whatever text the layout gives it.
        if (isEmailAccount) {
            ImageBindings.setImageUrl(binding.ivIcon, invoiceEmailProvider?.SmallLogo)
            binding.tvLeftName.text = invoiceEmailProvider?.Name
            if (!TextUtils.isEmpty(invoiceEmailProvider?.Account)) {
                binding.tvRight.text = invoiceEmailProvider?.Account
            }
        } else {
            ImageBindings.setImageUrl(binding.ivIcon, spiderProvider?.SmallLogo)
            binding.tvLeftName.text = spiderProvider?.Name
            if (!TextUtils.isEmpty(spiderProvider?.Account)) {
                binding.tvRight.text = spiderProvider?.Account
            }
        }
        binding.btnUnBind.setOnClickListener { view ->
            DialogBuilder(activityContext)
                .setTitle("是否解除账号绑定")
                .setRightListener { view ->
                    // Clear the stored Didi token before unbinding
                    CrawlAccountStore.saveToken("", "Didi")
                    // The right button sends the unbind request that matches isEmailAccount.
                    if (isEmailAccount) {
                        unbindEmailAccount()
                    } else {
                        unbindCrawlAccount()
                    }
                }.setRightButtonStyle(R.string.eip_dialog_right_1, R.color.dialog_right_2)
                .createDialog()
                .show()
        }
    }

    /**
     * Handled on the main thread, and it always takes the crawl-account path, whatever
     * isEmailAccount is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnbindEvent(unbindEvent: UnbindCrawlAccountEvent) {
        unbindCrawlAccount()
    }

    companion object {
        /**
         * The injector reads both provider extras through these keys, so renaming one changes
         * which extra is parsed.
         */
        const val EMAIL_PROVIDER = "invoiceEmailProvider"
        const val SPIDER_PROVIDER = "spiderProvider"
        const val IS_EMAIL_ACCOUNT = "isEmailAccount"
    }

}

/*
 * Lets the user bind a phone number to the account or, in change mode, replace the current one,
 * each time verified by an SMS code. Route extras injected in initData pick the mode. In change
 * mode the screen first shows the current number (clPhoneInput), and an edit button switches to
 * the input panel (clRoot); bind mode opens straight on the input panel. Text watchers enable the
 * send-code and submit buttons only for an 11-character phone, and submit checks the input before
 * starting the change or bind request, whose success posts EventBus events. The countdown that
 * SmsApi returns is kept so onDestroy can cancel it.
 */
package ltd.deepblue.eip.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityBindPhoneBinding
import ltd.deepblue.eip.event.account.PhoneBoundEvent
import ltd.deepblue.eip.event.account.PhoneChangedEvent
import ltd.deepblue.eip.event.bind.BindPhoneFinishedEvent
import ltd.deepblue.eip.event.page.BindPhoneCanceledEvent
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.apiimp.SmsApi
import ltd.deepblue.eip.cache2.ContentDao
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.request.account.ChangePhoneRequest
import ltd.deepblue.eip.http.request.account.PhoneBindRequest
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder
import ltd.deepblue.eip.http.request.config.GetClientConfigRequest
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.http.response.UserItem
import ltd.deepblue.eip.http.response.account.ChangePhoneResponse
import ltd.deepblue.eip.http.response.config.GetConfigResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.CountDownHelper
import ltd.deepblue.eip.util.KeyboardUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.UrlUtils
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.crash.TicketOfflineSync

@Route(path = "/App/BindPhone")
class BindPhoneActivity : DataBindingActivity<ActivityBindPhoneBinding>() {
    /*
     * 是否正在加入企业
     * */
    @JvmField
    @Autowired(name = EXTRA_IS_JOINING_ENTERPRISE)
    var isJoiningEnterprise = false

    /*
     * 是否 ge菜宝跳转 过来
     * */
    @JvmField
    @Autowired(name = EXTRA_BY_GE_CAI_BAO)
    var isByGeCaiBao = false

    /**
     * 是否是换手机号
     */
    @JvmField
    @Autowired(name = EXTRA_IS_SHOW_PHONE_NUMBER)
    var isShowPhoneNumber = false

    // 倒计时
    private var countDownTimer: CountDownHelper? = null

    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        // Change mode starts on the read-only panel showing the number from SessionCache; the
        // input panel appears only after the edit button is tapped.
        if (isShowPhoneNumber) {
            mViewBinding.clPhoneInput.visibility = View.VISIBLE
            mViewBinding.clRoot.visibility = View.GONE
            val client = SessionCache.getInstance().getUserInfo()
            mViewBinding.tvPhoneLabel.text = client.MobilePhone
            KeyboardUtils.hideSoftInput(mViewBinding.tvPhoneLabel)
        } else {
            mViewBinding.clPhoneInput.visibility = View.GONE
            mViewBinding.clRoot.visibility = View.VISIBLE
            mViewBinding.mEditTextPhone.isFocusable = true
            mViewBinding.mEditTextPhone.isFocusableInTouchMode = true
            mViewBinding.mEditTextPhone.requestFocus()
            // Puts the cursor after any prefilled text; the !! assumes the EditText always has an
            // Editable.
            mViewBinding.mEditTextPhone.setSelection(mViewBinding.mEditTextPhone.text!!.length)
            showSoftKeyboard(mViewBinding.mEditTextPhone)
        }
        // INVISIBLE rather than GONE keeps the space of these views in the layout when not joining
        // an enterprise.
        if (isJoiningEnterprise) {
            mViewBinding.imgClear.visibility = View.VISIBLE
            mViewBinding.tvCountdown.visibility = View.VISIBLE
        } else {
            mViewBinding.imgClear.visibility = View.INVISIBLE
            mViewBinding.tvCountdown.visibility = View.INVISIBLE
        }
        topBar.setBottomDividerAlpha(0)
        // The top bar's back arrow goes through onBackClick, which mirrors the hardware back
        // handling in onKeyDown.
        topBar.addLeftBackImageButton().setOnClickListener { onBackClick(this, it) }
        mViewBinding.mEditTextPhone.addTextChangedListener(createTextWatcher())
        mViewBinding.mEditTextPhone.setOnFocusChangeListener { view, focus -> onPhoneFocusChanged(this, view, focus) }
        mViewBinding.mEditTextCode.addTextChangedListener(createTextWatcher())
        mViewBinding.mBtnGetCode.setOnClickListener { onSendCodeClick(this, it) }
        // btnSubmit opens the input panel through onEditPhoneClick, while btnGetCode runs the
        // actual submission through onSubmitClick.
        mViewBinding.btnSubmit.setOnClickListener { onEditPhoneClick(this, it) }
        mViewBinding.btnGetCode.setOnClickListener { onSubmitClick(this, it) }
        // Sets the starting state because the watchers only fire on later edits; an empty field
        // leaves the send-code button disabled, and only exactly 11 characters enable it.
        mViewBinding.mBtnGetCode.isEnabled = mViewBinding.mEditTextPhone.text!!.isNotEmpty() && mViewBinding.mEditTextPhone.text!!.length == 11
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    /**
     * Stops any running SMS countdown so it no longer updates the button of a destroyed screen.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In change mode with the input panel open, back only returns to the number panel and
            // consumes the key; otherwise a cancel event is posted and the default handling runs.
            if (isShowPhoneNumber && mViewBinding.clRoot.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(mViewBinding.btnGetCode)
                mViewBinding.clPhoneInput.visibility = View.VISIBLE
                mViewBinding.clRoot.visibility = View.GONE
                return true
            }
            EventBus.getDefault().post(BindPhoneCanceledEvent())
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 输入监听，控制按钮可用状态
     */
    private fun createTextWatcher(): TextWatcher {
        // Each field gets its own watcher, but both recompute the two button states from both
        // fields, so an edit to either field refreshes both buttons.
        return object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Submit needs a non-empty code and a phone of exactly 11 characters; with a
                // 10-character phone it stays disabled whatever the code holds.
                mViewBinding.btnGetCode.isEnabled = mViewBinding.mEditTextCode.text!!.isNotEmpty() && mViewBinding.mEditTextPhone.text?.length == 11
                mViewBinding.mBtnGetCode.isEnabled = mViewBinding.mEditTextPhone.text!!.isNotEmpty() && mViewBinding.mEditTextPhone.text?.length == 11
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
    }

    /**
     * 换手机号 调用
     */
    private fun sendChangePhoneRequest(phone: String, code: String) {
        // Change request: the response goes through loginResultTransformer, and LoadingObserver
        // receives the result.
        val request = ChangePhoneRequest()
        request.MobilePhone = phone
        request.CaptchaCode = code
        addSubscription(
            AccountApi.getService().changePhone(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(object : LoadingObserver<ChangePhoneResponse?>(this) {
                    override fun onSuccess(data: ChangePhoneResponse?) {
                        // On success the screen stays open: it starts TicketOfflineSync, shows the
                        // new number, returns to the number panel and announces the change, unlike
                        // the bind flow, which finishes.
                        TicketOfflineSync.startSync()
                        mViewBinding.tvPhoneLabel.text = phone
                        mViewBinding.clPhoneInput.visibility = View.VISIBLE
                        mViewBinding.clRoot.visibility = View.GONE
                        KeyboardUtils.hideSoftInput(mViewBinding.btnGetCode)
                        EventBus.getDefault().post(PhoneChangedEvent())
                    }
                })
        )
    }

    /**
     * 绑定手机号 调用
     */
    private fun sendBindPhoneRequest(phone: String, code: String) {
        val request = PhoneBindRequest()
        request.MobilePhone = phone
        request.CaptchaCode = code
        addSubscription(
            AccountApi.getService().phoneBind(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(object : LoadingObserver<LoginResult?>(this) {
                    override fun onSuccess(data: LoginResult?) {
                        // Entry from GeCaiBao skips all bind events below; it fetches the
                        // "gecaibao" client config, and GetConfigObserver opens its URL and closes
                        // this screen.
                        if (isByGeCaiBao) {
                            val requests = GetClientConfigRequest()
                            requests.types.add("gecaibao")
                            val observer = ConfigApi.getService().getClientConfig(requests)
                                .compose(RxTransformers.ioToMainTransformer())
                            addSubscription(observer.subscribeWith(GetConfigObserver(this@BindPhoneActivity, getActivityContext())))
                            return
                        }

                        val userItem: UserItem? = data?.User
                        // True only when the response, its User and that user's HadSetPassword
                        // flag are all present and set.
                        val isHadSetPassword = data != null && userItem != null && userItem.HadSetPassword
                        // The web page opens before finish below, so it appears once this screen
                        // closes.
                        if (isHadSetPassword && isJoiningEnterprise) {
                            // 已经设置过密码，且正在加入企业时，打开网页
                            val intent = Intent(getActivityContext(), WebViewActivity::class.java)
                            intent.putExtra("url", UrlUtils.fillPlaceholders(ContentDao.getMyEnterpriseUrl()))
                            startActivity(intent)
                        }
                        // The user object itself is posted as an event, and only when a response
                        // arrived.
                        if (data != null) {
                            EventBus.getDefault().post(data.User)
                        }
                        // Three events go out in this order, and then the screen closes.
                        EventBus.getDefault().post(PhoneBoundEvent())
                        EventBus.getDefault().post(PhoneChangedEvent())
                        EventBus.getDefault().post(BindPhoneFinishedEvent())
                        finish()
                    }
                }))
    }

    private fun showSoftKeyboard(target: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The focused view's window token is only checked, never passed on; with no focused view,
        // no keyboard is requested.
        val windowToken = if (currentFocus != null) {
            currentFocus!!.windowToken
        } else {
            null
        }
        if (windowToken != null) {
            imm.showSoftInput(target, 0)
        }
    }

    /**
     * Keeps the activity twice, typed as BindPhoneActivity to start the next screen and finish,
     * and as Activity for LoadingObserver.
     */
    private class GetConfigObserver(private val activity: BindPhoneActivity, activity1: Activity) : LoadingObserver<GetConfigResponse>(activity1) {
        override fun onSuccess(data: GetConfigResponse) {
            // Takes the first config entry's Value, so the response must hold at least one entry.
            val url = data.Data[0].Value
            val intent = Intent(activity, ExternalWebViewActivity::class.java)
            intent.putExtra("url", UrlUtils.fillPlaceholders(url))
            activity.startActivity(intent)
            activity.finish()
        }
    }

    companion object {
        const val EXTRA_IS_SHOW_PHONE_NUMBER = "mIsShowPhoneNumber"
        const val EXTRA_IS_JOINING_ENTERPRISE = "mIsJoiningEnterprise"
        const val EXTRA_BY_GE_CAI_BAO = "byGeCaiBao"

        ///
        /// 发送验证码回调
        ///
        private fun onSendCodeClick(activity: BindPhoneActivity, view: View) {
            val etPhone: String = activity.mViewBinding.mEditTextPhone.text.toString()
            // The phone must be exactly 11 characters and start with "1"; anything else shows a
            // format toast and sends nothing.
            if (etPhone.length != 11 || !etPhone.startsWith("1")) {
                activity.toaster.show(activity.getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
                return
            }
            // FlagType is 7 in change mode and 5 in bind mode.
            val type = if (activity.isShowPhoneNumber) 7 else 5
            // SmsApi returns a CountDownHelper tied to mBtnGetCode; a later send replaces the
            // stored reference, and onDestroy cancels whichever is current.
            activity.countDownTimer = SmsApi.postSendSMSJson(SmsFmBuilder().Account(etPhone).FlagType(type).build(), activity.mViewBinding.mBtnGetCode)
        }

        /**
         * 更换手机号码回调
         * @param view 点击的按钮
         */
        private fun onEditPhoneClick(activity: BindPhoneActivity, view: View) {
            // Repeats the bind-mode setup from initView: swaps to the input panel, focuses the
            // phone field and shows the keyboard.
            activity.mViewBinding.clPhoneInput.visibility = View.GONE
            activity.mViewBinding.clRoot.visibility = View.VISIBLE
            activity.mViewBinding.mEditTextPhone.isFocusable = true
            activity.mViewBinding.mEditTextPhone.isFocusableInTouchMode = true
            activity.mViewBinding.mEditTextPhone.requestFocus()
            activity.mViewBinding.mEditTextPhone.setSelection(activity.mViewBinding.mEditTextPhone.text!!.length)
            activity.showSoftKeyboard(activity.mViewBinding.mEditTextPhone)
        }

        private fun onPhoneFocusChanged(activity: BindPhoneActivity, view: View, focus: Boolean) {
            // Losing focus does nothing here; only gaining focus requests the keyboard.
            if (focus) {
                activity.showSoftKeyboard(view)
            }
        }

        /**
         * 返回键按钮回调
         */
        private fun onBackClick(activity: BindPhoneActivity, view: View) {
            // Same rule as onKeyDown, but this handler finishes the screen itself because no
            // default back handling follows.
            if (activity.isShowPhoneNumber && activity.mViewBinding.clRoot.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(activity.mViewBinding.btnGetCode)
                activity.mViewBinding.clPhoneInput.visibility = View.VISIBLE
                activity.mViewBinding.clRoot.visibility = View.GONE
            } else {
                EventBus.getDefault().post(BindPhoneCanceledEvent())
                activity.finish()
            }
        }

        /**
         * 提交按钮回调
         */
        private fun onSubmitClick(activity: BindPhoneActivity, view: View) {
            val etPhone: String = activity.mViewBinding.mEditTextPhone.text.toString()
            val etCode: String = activity.mViewBinding.mEditTextCode.text.toString()
            // The code is checked before the phone, so a 5-character code shows the code error
            // even when the phone is also invalid.
            if (etCode.length < 6) {
                activity.toaster.showResShort(R.string.eip_code_error)
                return
            }
            if (etPhone.length != 11 || !etPhone.startsWith("1")) {
                activity.toaster.show(activity.getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
                return
            }
            // The analytics event is logged right after the request starts, whether or not the
            // request later succeeds.
            if (activity.isShowPhoneNumber) {
                // 换手机号
                activity.sendChangePhoneRequest(etPhone, etCode)
                MobclickAgent.onEvent(activity.getActivityContext(), "click", "绑定手机号-更换手机号")
            } else {
                // 绑定手机号
                activity.sendBindPhoneRequest(etPhone, etCode)
                MobclickAgent.onEvent(activity.getActivityContext(), "click", "绑定手机号-绑定手机号")
            }
        }
    }
}

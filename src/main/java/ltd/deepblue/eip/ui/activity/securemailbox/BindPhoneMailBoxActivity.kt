/*
 * Binds a phone number before the user can open the mail box. The user enters a number, requests
 * an SMS code and enters it. On a successful bind the screen routes to the mail page, posts a
 * ReservedThree event and closes. Text watchers on both fields switch the buttons on and off,
 * while the click handlers check the format again. The countdown returned by the SMS call is kept
 * so onDestroy can cancel it. gotoOpenMailBox skips this screen when the session user already has
 * a verified phone.
 */
package ltd.deepblue.eip.ui.activity.securemailbox

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.cache2.ContentDao
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.apiimp.SmsApi
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxBindPhoneBinding
import ltd.deepblue.eip.invoice.data.ReservedThree
import ltd.deepblue.eip.http.request.account.PhoneBindRequest
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.ui.activity.WebViewActivity
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.CountDownHelper
import ltd.deepblue.eip.session.SessionCache
import org.greenrobot.eventbus.EventBus

/**
 * 绑定手机邮箱
 */

@Route(path = "/App/SecureMailbox/BindPhoneMailbox")
class BindPhoneMailBoxActivity : DataBindingActivity<ActivitySecureMailBoxBindPhoneBinding>() {
    /**
     * Set only when a code is requested. Until then it is null, which is why onDestroy uses a safe
     * call.
     */
    private var textViewTimeCountUtils: CountDownHelper? = null
    override fun initData() {
        ARouter.getInstance().inject(this)
    }

    override fun initTopBar() {
        super.initTopBar()
        topBar.setBottomDividerAlpha(0)
    }

    override fun initView() {
        mViewBinding.btnHelpInstruction.setOnClickListener {
            val intent = Intent(it.context, WebViewActivity::class.java)
            // The mail help address is handed to the web view screen under the "url" key.
            intent.putExtra("url", ContentDao.getMailHelpUrl())
            it.context.startActivity(intent)
        }

        // Each field gets its own watcher instance, but both run the same check over both fields,
        // so editing either one updates both buttons.
        mViewBinding.etPhone.addTextChangedListener(checkPhoneAndPassWord())
        mViewBinding.etCode.addTextChangedListener(checkPhoneAndPassWord())

        //获取验证码
        mViewBinding.btnGetCode.setOnClickListener {
            val phone: String = mViewBinding.etPhone.text.toString()
            // Accepts exactly 11 characters starting with "1". A 10-character entry, or one
            // starting with another character, shows the format toast and sends nothing.
            if (phone.length == 11 && phone.startsWith("1")) {
                val smsFm = SmsFmBuilder()
                    .Account(phone)
                    .FlagType(5)
                    .build()
                // SmsApi sends the code and returns a countdown tied to btnGetCode. A later
                // request replaces this reference.
                textViewTimeCountUtils =
                    SmsApi.postSendSMSJson(smsFm, mViewBinding.btnGetCode);
            } else {
                toaster.showShort(getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
            }
        }

        //确定绑定手机
        mViewBinding.btnOk.setOnClickListener {
            val phone: String = mViewBinding.etPhone.text.toString()
            val code: String = mViewBinding.etCode.text.toString()

            val request = PhoneBindRequest()
            request.MobilePhone = phone
            request.CaptchaCode = code
            // The code is checked before the phone. A 5-character code shows the code error even
            // when the phone is also wrong, and codes of 6 or more characters pass.
            if (code.length < 6) {
                toaster.showResShort(R.string.eip_code_error)
                return@setOnClickListener
            }
            if(phone.length != 11 || !phone.startsWith("1")){
                toaster.showShort(getString(R.string.eip_toast_mobile_phone_format_is_incorrect))
                return@setOnClickListener
            }

            addSubscription(
                AccountApi.getService().phoneBind(request)
                    .compose(RxTransformers.loginResultTransformer<LoginResult>())
                    .subscribeWith(object : LoadingObserver<LoginResult?>(this) {
                        // Opens the mail page first, then notifies ReservedThree subscribers, then
                        // closes this screen, so going back from the mail page skips it.
                        override fun onSuccess(loginResult: LoginResult?) {
                            ARouter.getInstance()
                                .build("/App/Invoice/EipMail")
                                .navigation(activityContext)
                            EventBus.getDefault().post(ReservedThree())
                            finish()
                        }
                    })
            )
        }
    }

    private fun checkPhoneAndPassWord(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Enabled once the code is not empty and the phone has 11 characters. For example,
                // an 11-character phone with code "123" enables the button, but tapping it shows
                // the code error because the click handler needs at least 6 characters.
                mViewBinding.btnOk.isEnabled =
                    mViewBinding.etCode.text.isNotEmpty()
                            && mViewBinding.etPhone.text?.length == 11
                // Depends only on length, so the leading "1" is checked only when the button is
                // tapped.
                mViewBinding.btnGetCode.isEnabled = mViewBinding.etPhone.text?.length == 11
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_secure_mail_box_bind_phone
    }

    companion object {
        fun gotoOpenMailBox(context: Context){
            // A verified phone goes straight to the mail page. Otherwise the user is routed to
            // this screen to bind one first.
            if(SessionCache.getInstance().getUserInfo().VerifiedPhone){
                ARouter.getInstance()
                    .build("/App/Invoice/EipMail")
                    .navigation(context)
            }else{
                ARouter.getInstance()
                    .build("/App/SecureMailbox/BindPhoneMailbox")
                    .navigation(context)
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown started by the last code request before the activity is torn down.
        textViewTimeCountUtils?.cancel()
        super.onDestroy()
    }
}

/*
 * Lets the user bind a phone number with an SMS code and then opens the mail invoice route. Typing
 * in the phone field turns the code button on or off through AppHelper.isValidPhone. Tapping the
 * button checks the number locally and sends an SMS request, keeping the countdown helper it
 * returns. Typing in the code field turns the next button on, and next submits a PhoneBindRequest.
 * On success the screen navigates, posts two events and closes, and onDestroy cancels any
 * countdown still running.
 */
package ltd.deepblue.eip.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityRegisterEmailBinding
import ltd.deepblue.eip.holder.number.ReservedNumberC
import ltd.deepblue.eip.invoice.data.ReservedThree
import ltd.deepblue.eip.http.request.account.PhoneBindRequest
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.apiimp.SmsApi
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.util.CountDownHelper
import org.greenrobot.eventbus.EventBus

@Route(path = "/App/RegisterEmailActivity")
class RegisterEmailActivity : DataBindingActivity<ActivityRegisterEmailBinding>() {
    private var mDisposable: Disposable? = null
    /**
     * Holds the helper from the latest SMS send so onDestroy can cancel it; each new send replaces
     * it.
     */
    private var textViewTimeCountUtils: CountDownHelper? = null
    override fun initView() {
        // Sets the initial button state from any text already in the phone field, before a watcher
        // is attached.
        mViewBinding.tvGetVerificationCode.isEnabled = AppHelper.isValidPhone(mViewBinding.editPhoneNumber.text!!.trim().toString())
        mViewBinding.nextText.isEnabled = false
        mViewBinding.backButton.setOnClickListener { finish() }
        mViewBinding.tvGetVerificationCode.setOnClickListener {view->
            MobclickAgent.onEvent(
                view.getContext(),
                "click",
                "邮箱注册页-验证码"
            )
            // This local check needs exactly 11 characters starting with "1"; a 10-character
            // entry, or one starting with another digit, only shows a toast.
            if (TextUtils.isEmpty(mViewBinding.editPhoneNumber.text) || mViewBinding.editPhoneNumber.length() != 11 || !mViewBinding.editPhoneNumber.text!!.startsWith("1")) {
                    toaster.showResShort(R.string.eip_right_username)
            }else{
                val fm = SmsFmBuilder()
                    .Account(mViewBinding.editPhoneNumber.text.toString())
                    .FlagType(5)
                    .build()
                // SmsApi drives the code button while the countdown runs and returns the helper
                // that controls it.
                textViewTimeCountUtils = SmsApi.postSendSMSJson(fm, mViewBinding.tvGetVerificationCode)
            }
        }

        mViewBinding.nextText.setOnClickListener { view ->
            //校验验证码长度
            if (mViewBinding.verificationCodeEdit.text!!.length < 6){
                toaster.showResShort(R.string.eip_code_error)
            }else{
                MobclickAgent.onEvent(view.context, "click", "邮箱注册页-确认")
                val request = PhoneBindRequest()
                request.MobilePhone = mViewBinding.editPhoneNumber.text.toString()
                request.CaptchaCode = mViewBinding.verificationCodeEdit.text.toString()
                // The request goes through the login-result transformer, then LoadingObserver, and
                // the result is registered through addSubscription.
                addSubscription(AccountApi.getService()
                    .phoneBind(request)
                    .compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(object : LoadingObserver<LoginResult>(this) {
                        override fun onSuccess(loginResult: LoginResult?) {
                            // The order on success is: open the mail invoice route, post both
                            // events, then close this screen.
                            ARouter.getInstance().build("/App/Invoice/EipMail")
                                .navigation(activityContext)
                            EventBus.getDefault().post(ReservedNumberC())
                            EventBus.getDefault().post(ReservedThree())
                            finish()
                        }
                    }))
            }
        }

        mViewBinding.editPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty phone field leaves the code button in whatever state it was last set
                // to.
                if (s!!.isNotEmpty()) {
                    mViewBinding.tvGetVerificationCode.isEnabled = AppHelper.isValidPhone(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        mViewBinding.verificationCodeEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    // Next is enabled from the code button's label text, not from the phone
                    // number's validity.
                    mViewBinding.nextText.isEnabled = mViewBinding.tvGetVerificationCode.text.isNotEmpty()
                } else {
                    mViewBinding.nextText.isEnabled = false
                }
            }
            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_email
    }


    /**
     * Cancels the countdown from the last SMS send so it stops after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        if (textViewTimeCountUtils != null) {
            textViewTimeCountUtils!!.cancel()
        }
    }
}

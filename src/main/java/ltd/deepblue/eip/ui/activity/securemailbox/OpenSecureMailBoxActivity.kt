/*
 * Lets the user enter a secure mailbox address, saves it to the account, and then opens the mail
 * page. Typing in the address field turns the OK button on or off. A tap checks the address
 * locally, then sends a save request with operation type 4. On success the returned user goes into
 * SessionCache and is posted on the default EventBus. The screen then navigates to the mail route
 * and closes itself once that route arrives.
 */
package ltd.deepblue.eip.ui.activity.securemailbox

import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxOpenBinding
import ltd.deepblue.eip.api.service.AccountApi2
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.request.SaveUserInfoRequest
import ltd.deepblue.eip.http.response.MemberResult
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache
import org.greenrobot.eventbus.EventBus

@Route(path = "/App/SecureMailbox/OpenSecureMailbox")
class OpenSecureMailBoxActivity : DataBindingActivity<ActivitySecureMailBoxOpenBinding>() {

    override fun initData() {
        ARouter.getInstance().inject(this)
    }


    override fun initView() {
        mViewBinding.etSecureMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The button stays enabled unless the address field is empty
                mViewBinding.btnOk.isEnabled = !(mViewBinding.etSecureMail.text?.length == 0)
            }

            override fun afterTextChanged(text: Editable?) {

            }
        })
        mViewBinding.btnOk.setOnClickListener {
            val mailAddress: String = mViewBinding.etSecureMail.text.toString()
            setSafeEmail(mailAddress)
        }
    }

    /**
     * The address is checked here, not in the click handler, so the handler passes the raw field
     * text. An invalid address only shows the eip_email_tips toast and sends no request.
     */
    private fun setSafeEmail(SafeEmail: String) {
        if (!AppHelper.isValidEmail(SafeEmail)) {
            toaster.showResShort(R.string.eip_email_tips)
            return
        }
        // The request has the same shape as the one SetSecureMailBoxActivity sends: the address
        // plus operation type 4.
        val request: SaveUserInfoRequest = SaveUserInfoRequest.Builder().SafeEmail(SafeEmail).OperationType(4).build()
        // This call composes loginResultTransformer, while the set screen composes
        // ioToMainTransformer for the same saveMembers request. The subscription goes through
        // addSubscription.
        addSubscription(AccountApi2.getInstance().saveMembers(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(object : DialogObserver<MemberResult>(activityContext) {
                    override fun onSuccess(result: MemberResult?) {
                        // The session's current token is copied into the returned user before
                        // caching, so updateUserInfo keeps it. If Data is null, nothing is copied
                        // or posted.
                        result?.Data?.Token = SessionCache.getInstance().getToken()
                        result?.Data?.let { SessionCache.getInstance().setUserInfo(it) }
                        result?.Data?.let { EventBus.getDefault().post(it) }
                        // Close this screen once the mail page has been opened
                        ARouter.getInstance().build("/App/Invoice/EipMail")
                                .navigation(activityContext, object : NavCallback() {
                                    override fun onArrival(postcard: Postcard?) {
                                        finish()
                                    }
                                })
                        // The toast is shown as soon as navigation starts, before onArrival has
                        // closed this screen.
                        toaster.showShort("开通成功")
                    }
                }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_secure_mail_box_open
    }
}

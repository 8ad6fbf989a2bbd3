/*
 * Lets the user replace the secure mailbox address. Typing turns the OK button on or off. A tap
 * checks the address with AppHelper.isValidEmail, then sends a SaveUserInfoRequest with operation
 * type 4. On success the returned user, now holding the session's token, is stored in SessionCache
 * and posted on the default EventBus. The activity then finishes, and the screen beneath, such as
 * RealSecureMailBoxActivity, redraws from the cache when it resumes.
 */
package ltd.deepblue.eip.ui.activity.securemailbox

import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxSetBinding
import ltd.deepblue.eip.api.service.AccountApi2
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.request.SaveUserInfoRequest
import ltd.deepblue.eip.http.response.MemberResult
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.AppHelper
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache
import org.greenrobot.eventbus.EventBus

@Route(path = "/App/SecureMailbox/SetSecureMailbox")
class SetSecureMailBoxActivity : DataBindingActivity<ActivitySecureMailBoxSetBinding>() {

    override fun initView() {
        mViewBinding.clearEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The button stays enabled unless the address field is empty
                mViewBinding.okButton.isEnabled = !(mViewBinding.clearEditText.text?.length == 0)
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        mViewBinding.okButton.setOnClickListener {
            val email = mViewBinding.clearEditText.text.toString();
            // Validation happens in the click handler here, so setSafeEmail itself does no check
            // and must only be given an address that has already passed isValidEmail.
            if (AppHelper.isValidEmail(email)) {
                setSafeEmail(email)
            } else {
                toaster.showResShort(R.string.eip_email_tips)
            }
        }
    }

    private fun setSafeEmail(SafeEmail: String) {
        val request: SaveUserInfoRequest = SaveUserInfoRequest.Builder().SafeEmail(SafeEmail).OperationType(4).build()
        addSubscription(AccountApi2.getInstance().saveMembers(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : DialogObserver<MemberResult>(activityContext) {
                    override fun onSuccess(result: MemberResult?) {
                        // The session's token is copied into the returned user, so updateUserInfo
                        // keeps it. A null Data skips this and posts nothing.
                        result?.Data?.Token = SessionCache.getInstance().getToken()
                        result?.Data?.let { SessionCache.getInstance().setUserInfo(it) }
                        result?.Data?.let { EventBus.getDefault().post(it) }
                        toaster.showShort("开通成功")
                        // No navigation follows, unlike the open screen. finish simply returns to
                        // whichever screen launched this one.
                        finish();
                    }
                }))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_secure_mail_box_set
    }
}

/*
 * Shows the account's secure mailbox address and whether it has been verified. It also lets the
 * user request a verification mail or go to the screen that changes the address. The address and
 * verified state are read from SessionCache in onPostResume. So after SetSecureMailBoxActivity
 * stores the new user and finishes, coming back here shows the updated address and state.
 */
package ltd.deepblue.eip.ui.activity.securemailbox

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySecureMailBoxRealBinding
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.response.base.ApiResponseBase
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache

@Route(path = "/App/SecureMailbox/RealSecureMailbox")
class RealSecureMailBoxActivity : DataBindingActivity<ActivitySecureMailBoxRealBinding>() {

    override fun initView() {
        mViewBinding.sendCheckButton.setOnClickListener {
            // The request is a default BaseRequest with no address, so it carries nothing about
            // the mailbox. A successful reply only produces a short toast and changes nothing on
            // screen.
            AccountApi.getService().verifySafeEmail(BaseRequest())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(object : DialogObserver<ApiResponseBase>(activityContext) {
                        override fun onSuccess(result: ApiResponseBase?) {
                            toaster.showShort("已发送")
                        }
                    }
                    )
        }
        mViewBinding.resetButton.setOnClickListener {
            ARouter.getInstance().build("/App/SecureMailbox/SetSecureMailbox")
                    .navigation(activityContext)
        }
    }

    /**
     * This runs on every resume, not just the first, so the view always reflects the cached user,
     * including changes made on the set screen.
     */
    override fun onPostResume() {
        super.onPostResume()
        val user = SessionCache.getInstance().getUserInfo()
        // A verified mailbox hides the send-check button and shows the checked icon. Otherwise the
        // button is shown again with the unchecked icon, so both branches set both views.
        if (user.VerifiedSafeEmail) {
            mViewBinding.sendCheckButton.visibility = View.GONE
            mViewBinding.iconView.setImageResource(R.drawable.ic_mail_check)
        } else {
            mViewBinding.sendCheckButton.visibility = View.VISIBLE
            mViewBinding.iconView.setImageResource(R.drawable.ic_mail_nocheck)
        }
        mViewBinding.emailLabel.text = user.SafeEmail
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_secure_mail_box_real
    }
}

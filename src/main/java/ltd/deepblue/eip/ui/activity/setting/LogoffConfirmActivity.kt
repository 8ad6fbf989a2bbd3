/*
 * Last step of account cancellation. The first button routes to SafeSettingActivity, and the
 * second opens a confirmation dialog. Confirming sends a CancelAccountRequest, and a successful
 * reply opens SettingActivity with the log_off extra. Choosing the negative button only closes the
 * dialog and sends nothing.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color

import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.databinding.ActivityLogoffConfirmBinding
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.requestmodel.CancelAccountRequest
import ltd.deepblue.eip.http.requestmodel.CancelAccountResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers

@Route(path = "/App/Setting/LogoffConfirmActivity")
class LogoffConfirmActivity : DataBindingActivity<ActivityLogoffConfirmBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_confirm
    }

    override fun initView() {
        binding.firstButton.setOnClickListener {
            ARouter.getInstance().build("/App/Setting/SafeSettingActivity").navigation()
        }

        binding.secondButton.setOnClickListener {

            var title = "注销账号"
            var message = "若审核通过，七天后您的账号将被注销，同时手机号、第三方授权释放"

            var builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            // A new request is built on every confirmation. The observer is created with this
            // activity, because the lambda does not rebind this.
            builder.setPositiveButton("确认注销") { dialog, which ->
                val request = CancelAccountRequest()
                AccountApi.getService()
                    .cancelAccount(request)
                    .compose(RxTransformers.loginResultTransformer<CancelAccountResponse>())
                    .subscribeWith(object : LoadingObserver<CancelAccountResponse>(this) {
                        // Only a successful reply leads to logout, so a failed request leaves the
                        // user on this screen.
                        override fun onSuccess(response: CancelAccountResponse?) {
                            logout()
                        }
                    })
            }
            builder.setNegativeButton("取消") { dialog, which ->
            }

            val dialog: AlertDialog = builder.create()
            // Colours are set in the show listener because the dialog's buttons are available only
            // after it has been created and shown.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF02A4ED"))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF9A9A9A"))
            }
            dialog.show()
        }
    }

    /**
     * Sends SettingActivity a log_off flag set to true. This activity does not finish itself here.
     */
    private fun logout() {
        var intent = Intent(this, SettingActivity::class.java)
        intent.putExtra("log_off", true)
        startActivity(intent)
    }
}

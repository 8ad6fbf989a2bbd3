/*
 * Asks the server whether this account may be cancelled, then draws one numbered row per returned
 * condition with a pass or fail mark. The response also decides whether the action button routes
 * to LogoffConfirmActivity. The request is sent once from initView. Until a successful response
 * reaches refresh, canCancel stays false and taps on the button do nothing.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View

import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.AccountApi
import ltd.deepblue.eip.databinding.ActivityLogoffConditionBinding
import ltd.deepblue.eip.databinding.ViewLogoffConditionBinding
import ltd.deepblue.eip.http.callback.LoadingObserver
import ltd.deepblue.eip.http.requestmodel.CheckAccountCancellationRequest
import ltd.deepblue.eip.http.requestmodel.CheckAccountCancellationResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers

@Route(path = "/App/Setting/LogoffConditionActivity")
class LogoffConditionActivity : DataBindingActivity<ActivityLogoffConditionBinding>() {

    /**
     * Written only in refresh and read by the action button's listener.
     */
    private var canCancel = false

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff_condition
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The listener is attached before the request, so taps made before a response arrives hit
        // the false flag and are ignored.
        binding.actionButton.setOnClickListener {
            if (!canCancel) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/App/Setting/LogoffConfirmActivity").navigation()
        }

        val request = CheckAccountCancellationRequest()
        // Check set to true marks this call as a status check, unlike the CancelAccountRequest
        // sent later from LogoffConfirmActivity.
        request.Check = true
        AccountApi.getService()
            .checkAccountCancellation(request)
            .compose(RxTransformers.loginResultTransformer<CheckAccountCancellationResponse>())
            .subscribeWith(object : LoadingObserver<CheckAccountCancellationResponse>(this) {
                // Only the success path is handled here; refresh runs with whatever response the
                // observer passes through.
                override fun onSuccess(response: CheckAccountCancellationResponse?) {
                    refresh(response)
                }
            })
    }

    fun refresh(response: CheckAccountCancellationResponse?) {
        // The response must not be null, because the !! assertion throws otherwise.
        canCancel = response!!.CanCancel
        // The background is the only visual sign of the state. The button stays clickable either
        // way, and its listener checks canCancel.
        if (canCancel) {
            binding.actionButton.background = getDrawable(R.drawable.bg_logoff_index)
        } else {
            binding.actionButton.background = getDrawable(R.drawable.bg_logoff_disable)
        }
        // Rows are appended in Data order, so calling refresh again would add a second set below
        // the first.
        response.Data.map {
            val view = ViewLogoffConditionBinding.bind(View.inflate(activityContext, R.layout.view_logoff_condition, null))
            view.indexLabel.text = "${response.Data.indexOf(it)+1}"
            view.titleLabel.text = it.Title
            if (it.Description != null) {
                view.contentLabel.text = it.Description
            } else {
                view.contentLabel.visibility = View.GONE
            }
            var state = ""
            var image: Drawable? = null
            // Only Status 0 counts as passed; any other value, such as 1, is shown as not passed.
            if (it.Status == 0) {
                image = getDrawable(R.drawable.icon_pass)
                state = "已通过"
            } else {
                image = getDrawable(R.drawable.icon_nopass)
                state = "未通过"
            }
            view.stateImage.setImageDrawable(image)
            view.stateLabel.text = state
            this.binding.contentLayout.addView(view.root)
        }
    }
}

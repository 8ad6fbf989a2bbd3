/*
 * Logs a user in from a deep link. onCreate first refreshes the UI action configs. If the session
 * cache already reports a login, it goes straight to /App/Main. Otherwise it posts an open OAuth
 * login carrying the link's "arg" query value. The request's observer writes a status line into
 * the layout. On success it routes to /App/Main; on a data failure or an error it finishes this
 * screen.
 */
package ltd.deepblue.eip.ui.activity

import android.os.Bundle

import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivitySdkLoginBinding
import ltd.deepblue.eip.api.service.OpenAccountApi
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.http.callback.DialogObserver
import ltd.deepblue.eip.http.request.account.OpenOAuthLoginRequest
import ltd.deepblue.eip.http.response.OpenOAuthLoginResponse
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.arouter.ARouterUtils
import ltd.deepblue.eip.session.SessionCache

class SdkLoginActivity : DataBindingActivity<ActivitySdkLoginBinding>() {
    // The screen sets up its own top bar in initView.
    override fun initTopBar() {}

    override fun initView() {
        // The back button only closes this screen and does not cancel a login request already
        // sent.
        binding.topbar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.topbar.setTitle("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refresh the UI action configs; the result is not used here.
        UIActionConfigsTreeAsyncImp.updateConfigs { }
        if (!SessionCache.getInstance().isLoggedIn()){

            login()
        }else{
            // With an existing session no request is made, so the link's arg is not used.
            ARouterUtils.goToOtherByFinishCurrent("/App/Main", this@SdkLoginActivity)
        }
    }

    // Logs in with the "arg" query parameter of the launching deep link.
    private fun login() {
        intent?.let {
            // If the launching intent has no data URI or no "arg" parameter, arg is null and the
            // request is still sent with a null EscapeArg.
            val arg = it.data?.getQueryParameter("arg")
            val request = OpenOAuthLoginRequest().apply {
                this.EscapeArg = arg
            }

            val baseObserver = object : DialogObserver<OpenOAuthLoginResponse>(this@SdkLoginActivity) {
                override fun onSuccess(response: OpenOAuthLoginResponse) {
                    binding.tvLoginInfo.text = "登录成功"
                    ARouterUtils.goToOtherByFinishCurrent("/App/Main", this@SdkLoginActivity)
                }

                override fun onDataFailure(message: String?) {
                    // Both failure paths first run the DialogObserver handler, then set their own
                    // message and finish the activity.
                    super.onDataFailure(message)
                    binding.tvLoginInfo.text = "登录失败"
                    finish()

                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    binding.tvLoginInfo.text = "登录异常"
                    finish()
                }
            }

            // The request passes through the login result transformer before reaching the
            // observer. The subscription is handed to addSubscription so the activity base keeps
            // hold of it.
            addSubscription(
                OpenAccountApi.getOpenAccountService().openOAuthLogin(request)
                    .compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(baseObserver)
            )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sdk_login
    }


}

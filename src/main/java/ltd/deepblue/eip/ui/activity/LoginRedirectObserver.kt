/*
 * Handles the result of a first login call made from MainActivity. If the result names an
 * IspServer, the same LoginRequest is sent again through loginByPassword, and
 * LoginRedirectSubscriber restarts the activity on success. Otherwise ApiClient is reinitialised
 * and the activity restarts at once.
 */
package ltd.deepblue.eip.ui.activity

import android.text.TextUtils
import io.reactivex.disposables.Disposable
import ltd.deepblue.eip.api.service.TicketApi
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp
import ltd.deepblue.eip.callback2.ApiClient
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.request.LoginRequest
import ltd.deepblue.eip.http.response.LoginResult
import ltd.deepblue.eip.util.RxTransformers

class LoginRedirectObserver (
    private val request: LoginRequest,
    private val activity: MainActivity
) : ApiObserver<LoginResult>() {

    override fun onSuccess(response: LoginResult) {
        if (!TextUtils.isEmpty(response.IspServer)) {
            TicketApi.getTicketService()
                .loginByPassword(request)
                .compose(RxTransformers.loginResultTransformer())
                .doOnSubscribe { showLoadingOnSubscribe(it) }
                .subscribe(LoginRedirectSubscriber(activity))
        } else {
            ApiClient.getInstance().initTrustAllClient()
            // The intent is read before finish() so that the relaunch uses the same Intent that
            // started this activity.
            val intent = activity.intent
            activity.finish() // 结束当前的activity
            activity.startActivity(intent) // 重新打开一次
        }
    }

    companion object {
        /**
         * This runs when the retried login is subscribed. It does not use the Disposable and only
         * asks UIActionConfigsTreeAsyncImp to refresh configs, with ConfigsTreeAcceptorOne as the
         * receiver.
         */
        private fun showLoadingOnSubscribe(subscription: Disposable) {
            UIActionConfigsTreeAsyncImp.updateConfigs(ConfigsTreeAcceptorOne)
        }
    }
}

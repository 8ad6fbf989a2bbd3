/*
 * Final step of the redirected login: any successful LoginResult, whatever it contains, restarts
 * MainActivity by relaunching its current intent after finishing it.
 */
package ltd.deepblue.eip.ui.activity

import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.response.LoginResult

class LoginRedirectSubscriber(
    private val activity: MainActivity
) : ApiObserver<LoginResult>() {

    override fun onSuccess(response: LoginResult) {
        val intent = activity.intent
        activity.finish() // 结束当前的activity
        activity.startActivity(intent) // 重新打开一次
    }
}

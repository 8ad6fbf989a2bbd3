/*
 * Parses the JSON held since construction into a TokenRet when run. Code "-72931" goes to App's
 * login-cancel handling; any other code hides login loading, then quits the login page.
 */
package ltd.deepblue.eip.ui.activity

import com.alibaba.fastjson.JSON
import com.mobile.auth.gatewayauth.model.TokenRet
import ltd.deepblue.eip.App

internal class TokenRetHandler(private val json: String) : Runnable {

    override fun run() {
        val tokenRet = JSON.parseObject(json, TokenRet::class.java)
        if ("-72931" == tokenRet.code) {
            App.getInstance().handleLoginCancel()
        } else {
            App.getInstance().hideLoginLoading()
            App.getInstance().quitLoginPage()
        }
    }

}

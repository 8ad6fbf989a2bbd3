/*
 * Unchecked exception whose construction shows a token-refresh toast, but only while the session
 * still holds a non-empty token. It sets no message, so getMessage returns null.
 */
package ltd.deepblue.eip.http.exception;

import android.text.TextUtils;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.session.SessionCache;

public class TokenExpiredException extends RuntimeException {

    public TokenExpiredException() {
        //通过token判断是否是未登录.
        if (!TextUtils.isEmpty(SessionCache.getInstance().getToken())){
            ToastUtil.getInstance().showShort(App.getAppContext().getString(R.string.eip_tips_token_refresh));
        }
    }
}

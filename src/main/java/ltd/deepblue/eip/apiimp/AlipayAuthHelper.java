/*
 * Runs the Alipay authorization flow and turns its result into a call to the account service,
 * either to bind the current user's Alipay account or to log in with it. Each public method first
 * asks the Alipay service for a signature over locally built auth parameters. Inside flatMap it
 * then launches the SDK AuthTask with the signed string. When the SDK reports success, it forwards
 * the returned auth code to the account API. Both methods follow the same steps and differ only in
 * the final request type and endpoint, and every failure reaches subscribers as an error on the
 * returned Observable.
 */
package ltd.deepblue.eip.apiimp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.api.service.AlipayApi;
import ltd.deepblue.eip.http.model.alipay.AliPayAuthResult;
import ltd.deepblue.eip.http.request.account.BindAuthRequest;
import ltd.deepblue.eip.http.request.account.OAuthLoginRequest;
import ltd.deepblue.eip.http.request.alipay.GetAlipaySignatureRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.account.BindAuthResponse;
import ltd.deepblue.eip.http.response.alipay.GetAlipaySignatureResponse;
import ltd.deepblue.eip.util.CommonInfoUtils;
import ltd.deepblue.eip.util.alipay.AlipaySigner;

/**
 * 支付宝辅助类，用来获取支付宝授权认证码
 */
public class AlipayAuthHelper {

    /**
     * 提交支付宝授权信息绑定用户支付宝账号
     */
    public static Observable<BindAuthResponse> bindAlipayAccount(final Activity activity) {
        // The same params map is sent to the server for signing and later serialized again by
        // buildSignContent inside flatMap, so it must stay unchanged between the two uses.
        Map<String, String> params = AlipaySigner.buildAuthParams("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", CommonInfoUtils.getCommonInfo(), true);
        GetAlipaySignatureRequest alipaySignatureRequest = new GetAlipaySignatureRequest();
        alipaySignatureRequest.Dictionary = params;

        // Nothing runs until the returned Observable is subscribed; the signature request, the SDK
        // authorization and the bind request then happen in that order on one chain.
        return AlipayApi.getService()
                .getSignature(alipaySignatureRequest)
                .flatMap(new Function<GetAlipaySignatureResponse, ObservableSource<BindAuthResponse>>() {
                    @Override
                    public ObservableSource<BindAuthResponse> apply(GetAlipaySignatureResponse response) throws Exception {
                        if (response.isSuccess()) {
                            String sign = response.Data;
                            // The SDK receives the same params that were sent for signing,
                            // serialized, followed by "&" and the server's Data.
                            final String orderInfo = AlipaySigner.buildSignContent(params) + "&" + sign;

                            final AuthTask authTask = new AuthTask(activity);

                            // The second argument is the SDK's show-loading flag; the returned map
                            // is the raw result that AliPayAuthResult parses into status, result
                            // code and auth code.
                            Map<String, String> authResultMap = authTask.authV2(orderInfo, true);

                            AliPayAuthResult authResult = new AliPayAuthResult(authResultMap, true);
                            String resultStatus = authResult.getResultStatus();
                            String resultCode = authResult.getResultCode();

                            // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                                final BindAuthRequest bindAuthRequest = new BindAuthRequest();
                                // Only the SDK's auth code goes to the server, and AppId repeats
                                // the value passed to buildAuthParams above.
                                bindAuthRequest.OAuthCode = authResult.getAuthCode();
                                bindAuthRequest.OAuthType = 2;//支付宝
                                bindAuthRequest.AppId = "YOUR_ALIPAY_APP_ID";
                                return AccountApi.getService().bindAuth(bindAuthRequest);
                            } else {
                                // 其他状态值则为授权失败
                                base.util.log.Logger.d("====result", authResultMap.toString());
                            }
                        }

                        // Reached when the signature call reports failure or the SDK did not
                        // return success; in both cases the error carries the signature response's
                        // Msg, not the SDK result.
                        return Observable
                                .create(new ObservableOnSubscribe<BindAuthResponse>() {

                                    @Override
                                    public void subscribe(ObservableEmitter<BindAuthResponse> e) {
                                        e.onError(new Throwable(response.Msg));

                                    }
                                });
                    }
                });
    }



    /**
     * 提交支付宝授权信息登录
     */
    public static Observable<LoginResult> loginWithAlipay(final Activity activity) {
        // Builds the parameters and requests their signature exactly as bindAlipayAccount does;
        // only the request sent after a successful authorization differs.
        Map<String, String> params = AlipaySigner.buildAuthParams("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", CommonInfoUtils.getCommonInfo(), true);
        GetAlipaySignatureRequest alipaySignatureRequest = new GetAlipaySignatureRequest();
        alipaySignatureRequest.Dictionary = params;

        return AlipayApi.getService()
                .getSignature(alipaySignatureRequest)
                .flatMap(new Function<GetAlipaySignatureResponse, ObservableSource<LoginResult>>() {
                    @Override
                    public ObservableSource<LoginResult> apply(GetAlipaySignatureResponse response) throws Exception {
                        if (response.isSuccess()) {
                            String sign = response.Data;
                            final String orderInfo = AlipaySigner.buildSignContent(params) + "&" + sign;

                            final AuthTask authTask = new AuthTask(activity);

                            // Waits here until the user finishes in Alipay, as in
                            // bindAlipayAccount, so the calling thread is held for the whole flow.
                            Map<String, String> authResultMap = authTask.authV2(orderInfo, true);

                            AliPayAuthResult authResult = new AliPayAuthResult(authResultMap, true);
                            String resultStatus = authResult.getResultStatus();
                            String resultCode = authResult.getResultCode();

                            // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                                final OAuthLoginRequest oAuthLoginRequest = new OAuthLoginRequest();
                                oAuthLoginRequest.OAuthCode = authResult.getAuthCode();
                                oAuthLoginRequest.OAuthType = 2;//支付宝
                                oAuthLoginRequest.AppId = "YOUR_ALIPAY_APP_ID";
                                // On success the stream continues with the account service's login
                                // response, so subscribers receive a LoginResult rather than the
                                // SDK auth result.
                                return AccountApi.getService().oAuthLogin(oAuthLoginRequest);
                            } else {
                                // 其他状态值则为授权失败
                                base.util.log.Logger.d("====result", authResultMap.toString());
                            }
                        }

                        // Same failure path as bindAlipayAccount: an error built from the
                        // signature response's Msg, including when the SDK itself reported
                        // failure.
                        return Observable
                                .create(new ObservableOnSubscribe<LoginResult>() {

                                    @Override
                                    public void subscribe(ObservableEmitter<LoginResult> e) {
                                        e.onError(new Throwable(response.Msg));

                                    }
                                });
                    }
                });
    }
}

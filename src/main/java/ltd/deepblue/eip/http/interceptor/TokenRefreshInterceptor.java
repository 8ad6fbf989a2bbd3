/*
 * OkHttp interceptor that reads each response body fully as text and checks its result code before
 * handing back a copy of that body. HTML responses and empty bodies pass through. Code 1002 clears
 * the session and throws TokenExpiredException. Code 1007 runs SmsApi's synchronous pre-SMS call
 * and resends the request once, with common parameters added again, through the rest of the chain.
 * Any other code returns the original response with the rebuilt body.
 */
package ltd.deepblue.eip.http.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import ltd.deepblue.eip.AppConfig;
import ltd.deepblue.eip.http.request.RefreshTokenFm;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.http.exception.TokenExpiredException;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.session.SessionCache;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenRefreshInterceptor implements Interceptor {
    private final int maxRetries = 1;
    private final int throttleMillis = 2000;
    private long lastRefreshTime;

    private static void refreshToken() throws IOException {


        Gson gson = GsonUtils.getGson();

        RefreshTokenFm fm = new RefreshTokenFm();
        fm.setRefreshToken(SessionCache.getInstance().getRefreshToken());
        String token = gson.toJson(fm);

        OkHttpClient client = ApiClient.getInstance().getClient();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), token);
        Request request = new Request.Builder()
                .url(AppConfig.API_BASE_URL + "Ticket/RefreshToken")
                .post(requestBody)
                .build();
        LoginResult result = gson.fromJson(client.newCall(request).execute().body().string(), LoginResult.class);

        if (null != result) {
            SessionCache sessionCache = SessionCache.getInstance();
            if (result.getResCode() == 1000) {
                sessionCache.saveTokens(result.Token, result.RefreshToken);
            } else {
                sessionCache.clearSession();
                throw new TokenExpiredException();
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType mediaType = response.body().contentType();
        // string() consumes and closes the body, so every return path below attaches a new
        // ResponseBody built from content.
        String content = response.body().string();
        if (mediaType != null && "html".equals(mediaType.subtype())) {
            //html 响应不进行token拦截
            return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        }

        // Empty content skips parsing and comes back as an empty body.
        if (!TextUtils.isEmpty(content)) {
            ApiResponseBase apiResponseBase = GsonUtils.getGson().fromJson(content, ApiResponseBase.class);
            if (null != apiResponseBase) {
                int code = apiResponseBase.getResCode();
                if (code == 1002) {
                    SessionCache.getInstance().clearSession();
                    // TokenExpiredException is unchecked; if it reaches ApiObserver.onError, that
                    // calls App.startTracking.
                    throw new TokenExpiredException();
                } else if (code == 1007) {
                    //预登录接口
                    SmsApi smsApiPresenter2 = SmsApi.INSTANCE;
                    smsApiPresenter2.postSyncPreSmsApi();
                    // The retried response is returned without this code check, so a second 1007
                    // is passed on as it is rather than retried again.
                    request = CommonParamsInjector.addCommonParams(request);
                    //再次发送
                    return chain.proceed(request);
                }
            }
        }

        // mediaType may be null here; the new body holds exactly the text read above.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}

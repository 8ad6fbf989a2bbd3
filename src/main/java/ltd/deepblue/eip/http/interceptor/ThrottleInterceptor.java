/*
 * OkHttp interceptor that always sends the request first; when more than 2000 ms have passed since
 * the last recorded time, it closes that response and sends the request again with common
 * parameters added, returning the second response. lastRequestTime starts at zero, so the first
 * request through an instance is always sent twice.
 */
package ltd.deepblue.eip.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ThrottleInterceptor implements Interceptor {
    /**
     * Shared by all requests through this instance and written only inside the synchronized block.
     */
    private long lastRequestTime;
    private final int maxRetries = 1;
    private final int throttleMillis = 2000; // throttle with 2-seconds interval

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        //如果以当前时间-最后一次请求连接小于2秒，则直接返回当前请求
        Response response = chain.proceed(request);

        // Example: lastRequestTime 10000 and now 12500 give 2500 > 2000, so the request is resent;
        // at 11500 the first response is kept.
        if (System.currentTimeMillis() - lastRequestTime > throttleMillis) {
            // throttle interval has passed
            synchronized (this) {
                lastRequestTime = System.currentTimeMillis();
                onRefreshStart();
                // The first response is closed before the resend so its connection is released.
                response.close();
                Request newTokenRequest = CommonParamsInjector.addCommonParams(request);
                return chain.proceed(newTokenRequest);
            }
        }
        return response;
    }

    private synchronized void onRefreshStart() {
    }

}

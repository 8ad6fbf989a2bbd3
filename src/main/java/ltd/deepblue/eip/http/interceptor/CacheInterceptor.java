package ltd.deepblue.eip.http.interceptor;

import java.io.IOException;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.NetworkUtils2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    private static final String CACHE_CONTROL = "Cache-Control";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // With no network, the injector also forces the cache for POST requests, matching the
        // only-if-cached header set below.
        Request request = CommonParamsInjector.addCommonParams(chain.request());

        Response response = chain.proceed(request);
        if (NetworkUtils2.isAnyNetworkConnected(App.getAppContext())) {
            //有网络时沿用请求的缓存策略
            String cacheControl = request.cacheControl().toString();
            return response.newBuilder()
                    .header(CACHE_CONTROL, cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            //无网络时只读缓存
            return response.newBuilder()
                    .header(CACHE_CONTROL, "public, only-if-cached, max-stale=2419200")
                    .removeHeader("Pragma")
                    .build();
        }
    }
}

package ltd.deepblue.eip.callback2;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.http.interceptor.CacheInterceptor;
import ltd.deepblue.eip.http.interceptor.TokenRefreshInterceptor;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.util.GsonUtils;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the app. The primary services go to the base URL of the ApiConfig
 * setting (or the per-tenant server set after login); the secondary ones to their own base URL.
 * Services keep working after a base URL change: each request is moved onto the current address.
 */
public class ApiClient {
    private static volatile ApiClient instance;

    private String baseUrl;
    private String secondaryBaseUrl;
    private OkHttpClient client;
    private Retrofit retrofit;
    private Retrofit secondaryRetrofit;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        baseUrl = ApiConfig.getInstance().getBaseUrl();
        secondaryBaseUrl = baseUrl;
        client = newClientBuilder().build();
    }

    public static <T> T createService(Class<T> service) {
        return getInstance().retrofit().create(service);
    }

    public static <T> T createSecondaryService(Class<T> service) {
        return getInstance().secondaryRetrofit().create(service);
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl);
        }
        return retrofit;
    }

    private synchronized Retrofit secondaryRetrofit() {
        if (secondaryRetrofit == null) {
            secondaryRetrofit = buildRetrofit(secondaryBaseUrl);
        }
        return secondaryRetrofit;
    }

    private Retrofit buildRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .callFactory(request -> client.newCall(request))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cache(new Cache(new File(App.getAppContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new TokenRefreshInterceptor());
    }

    /**
     * Moves a request built on a Retrofit's original base URL onto the base URL set now.
     */
    private class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String moved = move(url, retrofit, baseUrl);
            if (moved == null) {
                moved = move(url, secondaryRetrofit, secondaryBaseUrl);
            }
            if (moved != null && !moved.equals(url) && HttpUrl.parse(moved) != null) {
                request = request.newBuilder().url(moved).build();
            }
            return chain.proceed(request);
        }

        private String move(String url, Retrofit built, String current) {
            if (built == null) {
                return null;
            }
            String original = built.baseUrl().toString();
            return url.startsWith(original) ? current + url.substring(original.length()) : null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = withSlash(baseUrl);
    }

    public String getSecondaryBaseUrl() {
        return secondaryBaseUrl;
    }

    public void setSecondaryBaseUrl(String secondaryBaseUrl) {
        this.secondaryBaseUrl = withSlash(secondaryBaseUrl);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Replaces the client by one that checks server certificates and host names with the platform defaults.
     */
    public void initTrustAllClient() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            final X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            client = newClientBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String withSlash(String url) {
        return url == null || url.endsWith("/") ? url : url + "/";
    }
}

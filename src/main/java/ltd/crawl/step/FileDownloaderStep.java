/*
 * Downloads a resource over HTTP for a crawl step and stores the decoded body text in the step
 * context under outputKey. execute reads the URL, referer and user agent from the context, adds
 * the last two to the shared headers map, and sends a GET or POST through an OkHttp client that
 * does not follow redirects on its own. interceptRedirect follows 302 and 307 responses itself and
 * records each new Location under urlNameKey. saveResponse then reads the body, passes the bytes
 * through ByteUtils.process, and closes the response. execute catches any exception from these
 * stages and returns it as a failed StepResult instead of throwing it.
 */
package ltd.crawl.step;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import base.util.log.Logger;
import ltd.crawl.StepContext;
import ltd.deepblue.eip.utils.ByteUtils;
import types.StepType;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloaderStep extends HttpStep {
    /**
     * Context the current client was built for; execute compares it by identity to decide whether
     * the client must be rebuilt.
     */
    private StepContext clientContext;

    /**
     * Runs the request. If the answer is a 302 or 307 with a non-empty Location header, it closes
     * that response and resends the request to that location on the shared client, keeping the
     * method, body and headers. Any other status, including 301 and 303, is returned unchanged.
     * The follow-up call goes through the same client and so through this interceptor again, so a
     * chain of such redirects is followed one hop at a time. urlNameKey ends up holding the last
     * location.
     */
    private Response interceptRedirect(StepContext context, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int code = response.code();
        if ((code == 302 || code == 307) && !TextUtils.isEmpty(response.header("Location"))) {
            String location = response.headers().get("Location");
            context.put(urlNameKey, location);
            Logger.debug("FileDownloaderStep","UrlName 302 = "+location);
            Request newRequest = request.newBuilder().url(location).build();
            // The first response is closed before the follow-up call so that its connection is
            // released.
            response.close();
            response = client.newCall(newRequest).execute();
        }
        return response;

    }

    @Override
    public StepResult execute(StepContext context) {
        StepResult result = StepResult.create(this, context);
        try {

            this.context = context;
            //处理headers
            String url = context.getValue(urlKey);
            Logger.debug("FileDownloaderStep","UrlName 1 = "+url);
            // urlNameKey starts as the requested URL; interceptRedirect overwrites it when a
            // redirect is followed.
            if (!TextUtils.isEmpty(url)) {
                context.put(urlNameKey, url);
            }
            String referer = context.getValue(refererKey);
            if (!TextUtils.isEmpty(referer)) {
                headers.put("Referer", referer);
            }
            String userAgent = context.getValue(userAgentKey);
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent", userAgent);
            }

            //构建对象
            Request.Builder builder = new Request.Builder();
            // A null or malformed URL is not checked here; Request.Builder.url throws, and the
            // catch below marks the step failed.
            builder.url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            // The client is built on the first call and rebuilt when a call brings another context,
            // so its proxy and redirect hook are those of the current context.
            if(client == null || clientContext != context) {
                clientContext = context;
                // OkHttp redirects are switched off so that the interceptor alone decides which
                // ones to follow. The lambda captures this context, so redirect targets are
                // written into the context that built the client. The object from getProxy serves
                // as the cookie jar, and all three timeouts are 30 seconds.
                client = new OkHttpClient.Builder()
                        .cookieJar(context.getProxy())//代理
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .addInterceptor(chain -> interceptRedirect(context, chain)).
                        connectTimeout(30, TimeUnit.SECONDS).
                        writeTimeout(30, TimeUnit.SECONDS).
                        readTimeout(30, TimeUnit.SECONDS).
                        build();
            }

            //执行请求
            if (method.equals("POST")) {
                // The body is the context value under bodyKey, sent with no media type.
                RequestBody body = RequestBody.create(null, context.getValue(bodyKey));
                builder.post(body);
                Request request = builder.build();
                saveResponse(context, client.newCall(request).execute());
            } else {
                Request request = builder.get().build();
                saveResponse(context, client.newCall(request).execute());
            }
        } catch (Exception e) {
            // Any failure sets code -1; a SocketTimeoutException is then reported as TIMEOUT
            // instead.
            result.code = -1;
            result.message = "执行出错:" + FileDownloaderStep.class.getSimpleName() + e;
            result.exception = e;
            if (e instanceof SocketTimeoutException) {
                result.code = StepResult.ResultCode.TIMEOUT;
            }
            Logger.debug("FileDownloaderStep","Exception = "+e);
        }

        return result;
    }

    @Override
    public StepType getType() {
        return StepType.FileDownloader;
    }

    @Override
    public void saveResponse(StepContext context, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        try {
            // The whole body is read into memory, passed through ByteUtils.process and turned into
            // a String with the platform default charset.
            String value = new String(ByteUtils.process(responseBody.bytes()));
            context.put(outputKey, value);
            Logger.debug("FileDownloaderStep","Output "+outputKey+"  = "+value);
        } finally {
            // A read failure leaves outputKey unchanged and is passed on to execute, which fails
            // the step; the response is closed either way.
            response.close();
        }

    }

}

/*
 * Fetches a URL with OkHttp, using the task's cookie store, and stores the response body as a task
 * parameter under output. loadFromXml reads child elements for the URL, method, headers and the
 * rest; execute2 resolves them through the task, builds the request and, on first use for a task,
 * builds a client whose interceptor follows 302 redirects itself. The final URL, including any
 * redirect target, is written under urlName, and saveResponse reads and closes the response.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;
import base.util.log.Logger;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.dom4j.Element;

public class DownloadStep extends BaseStep {
    public String url;
    public String urlName;
    public String method;
    public String data;                 // for post
    public String referer;
    public String userAgent;
    /**
     * Header name to value, filled from Headers/Parameter elements and, on each run, with Referer
     * and User-Agent; entries stay in the map between runs of the same step.
     */
    public HashMap<String, String> headers;
    public boolean updateCookies;
    public String reservedA;
    public String reservedB;

    public CrawlTask context;
    public OkHttpClient httpClient;
    /**
     * Compared by reference with the running task to decide whether httpClient can be reused.
     */
    private CrawlTask clientTask;

    public DownloadStep() {
        super();
        headers = new HashMap<>();
    }

    /**
     * Interceptor body: runs the request and, on a 302 with a Location header, records that
     * location under urlName, closes the first response and fetches the location. The second fetch
     * goes through httpClient, so this interceptor runs again and a chain of 302s is followed one
     * hop per call; other redirect codes are returned as they are, since the client itself follows
     * no redirects.
     */
    protected Response followRedirect(CrawlTask task, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if(302 == response.code() && !TextUtils.isEmpty(response.header("Location"))){
            String lstUrl = response.headers().get("Location");
            task.putParam(urlName,lstUrl);
            Logger.debug("DownLoadStep", "UrlName 302 = " + lstUrl);
            request = request.newBuilder()
                    .url(lstUrl)
                    .build();
            response.close();
            response = httpClient.newCall(request).execute();
        }
        return response;
    }

    @Override
    public StepResult execute2(CrawlTask task) {
        StepResult stepResult = StepResult.success(this, task);
        try {
            context = task;
            String resultUrl = task.lookupParam(url);
            Logger.debug("DownLoadStep", "UrlName 1 = " + resultUrl);
            if (!TextUtils.isEmpty(resultUrl)) {
                // The resolved URL is recorded before the request, so urlName holds it even if the
                // fetch fails; a redirect overwrites it.
                task.putParam(urlName, resultUrl);
            }
            String resultReferer = task.lookupParam(referer);
            if (!TextUtils.isEmpty(resultReferer)) {
                headers.put("Referer", resultReferer);
            }
            String resultUserAgent = task.lookupParam(userAgent);
            if (!TextUtils.isEmpty(resultUserAgent)) {
                headers.put("User-Agent", resultUserAgent);
            }
            Request.Builder builder = new Request.Builder();
            builder.url(resultUrl);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            // The client is built once per crawl task and reused by later executions with the
            // same task.
            if(httpClient == null || clientTask != task){
                clientTask = task;
                httpClient = new OkHttpClient.Builder()
                        .cookieJar(task.getCookieStore())
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .addInterceptor((chain)->{
                            return followRedirect(task, chain);
                        })
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            // Only the exact string POST sends a body; the default Get and any other value send a
            // GET.
            if (method.equals("POST")) {
                String resultData = task.lookupParam(this.data);
                // The body is created with no media type, so it contributes no Content-Type
                // header.
                RequestBody requestBody = RequestBody.create(null,resultData);
                builder.post(requestBody);
                Request request = builder.build();

                Call call = httpClient.newCall(request);
                Response response = call.execute();
                saveResponse(task,response);

            } else{
                Request request = builder.get().build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                saveResponse(task,response);
            }
        } catch (Exception err) {
            // Any error gives code -1 with message and exception set; a socket timeout is
            // downgraded to PARTIAL.
            stepResult.code = -1;
            stepResult.message = "执行出错:" + DownloadStep.class.getSimpleName() + err;
            stepResult.exception = err;

            if (err instanceof SocketTimeoutException) {
                stepResult.code = StepResult.StatusCode.PARTIAL;
            }
           Logger.debug("DownLoadStep","Exception = " + err);
        }

        return stepResult;
    }


    @Override
    public void loadFromXml(Element element) {
        super.loadFromXml(element);
        Element eUrl = element.element("Url");
        if (eUrl != null) {
            url = eUrl.getStringValue();
        }
        Element eUserAgent = element.element("UserAgent");
        if (eUserAgent != null) {
            userAgent = eUserAgent.getStringValue();
        }
        // Absent elements fall back to defaults: method Get, updateCookies true and urlName url;
        // url, userAgent, referer and data otherwise stay unset.
        Element eMethod = element.element("Method");
        if (eMethod != null) {
            method = eMethod.getStringValue();
        } else {
            method = "Get";
        }
        Element eUpdateCookies = element.element("UpdateCookies");
        if (eUpdateCookies != null) {
            updateCookies = Boolean.valueOf(eUpdateCookies.getStringValue());
        }else {
            updateCookies = true;
        }
        Element eUrlName = element.element("UrlName");
        if (eUrlName != null) {
            urlName = eUrlName.getStringValue();
        }else {
            urlName = "url";
        }
        Element eReferer = element.element("Referer");
        if (eReferer != null) {
            referer = eReferer.getStringValue();
        }
        Element eData = element.element("Data");
        if (eData != null) {
            data = eData.getStringValue();
        }
        Element eHeaders = element.element("Headers");
        if (eHeaders != null) {
            // Each Parameter's Name attribute is the header name and its text the value; a
            // repeated name keeps the last value.
            List<Element> list = eHeaders.elements("Parameter");
            for (Element item : list) {
                String key = item.attributeValue("Name");
                String val = item.getText();
                this.headers.put(key, val);
            }
        }
    }

    @Override
    public StepType getType() {
        return StepType.Download;

    }


    public void saveResponse(CrawlTask crawlTask, Response response) throws IOException {
        ResponseBody oby  = response.body();
        String html = null;
        try {
            // The whole body is read into memory and stored under output. An IOException is
            // passed on to execute2, which fails the step, and output is not written.
            html = oby.string();
            crawlTask.putParam(output,html);
            Logger.debug("DownLoadStep", "Output " + output+ "  = " + html);
        } finally {
            response.close();
        }
    }
}

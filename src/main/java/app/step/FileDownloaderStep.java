/*
 * Downloads one URL for a crawl task and stores the response body, Base64-encoded, as a task
 * param. execute2 expands the URL, referer, user agent and body templates, builds the request, and
 * sends it through an OkHttp client tied to the task's cookie store, with automatic redirects
 * turned off. followRedirect runs as an interceptor: it records each 302 or 307 Location under
 * urlName and re-issues the request there. saveResponse then encodes and stores the final body. A
 * timeout gives a partial result rather than a plain failure.
 */
package app.step;

import app.crawl.CrawlTask;
import flow.types.StepType;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import base.util.log.Logger;
import ltd.deepblue.eip.util.Base64Util;

public class FileDownloaderStep extends DownloadStep {
  /**
   * Task the current httpClient was built for. It is compared by identity to decide whether the
   * client must be rebuilt.
   */
  private CrawlTask clientTask;

  @Override public StepResult execute2(CrawlTask crawlTask) {
    StepResult result = StepResult.success(this, crawlTask);
    try {
      this.context = crawlTask;
      String targetUrl = crawlTask.expandTemplate(url);
      Logger.log("FileDownloaderStep", "UrlName 1 = " + targetUrl);
      if (!TextUtils.isEmpty(targetUrl)) {
        // urlName holds the starting URL here. followRedirect overwrites it with each redirect
        // target, so after a redirect it names the final location.
        crawlTask.putParam(urlName, targetUrl);
      }
      String actualReferer = crawlTask.expandTemplate(referer);
      if (!TextUtils.isEmpty(actualReferer)) {
        // Headers go into the inherited headers map, so a value put here stays in it for later
        // executions of this step unless it is replaced.
        headers.put("Referer", actualReferer);
      }
      String ua = crawlTask.expandTemplate(userAgent);
      if (!TextUtils.isEmpty(ua)) {
        headers.put("User-Agent", ua);
      }

      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(targetUrl);
      for (Map.Entry<String, String> pair : headers.entrySet()) {
        requestBuilder.addHeader(pair.getKey(), pair.getValue());
      }
      // The client is built once per crawl task and reused by later executions with the same task.
      if (httpClient == null || clientTask != crawlTask) {
        clientTask = crawlTask;
        httpClient = new OkHttpClient.Builder()
            .cookieJar(crawlTask.getCookieStore())
            .followRedirects(false)
            .followSslRedirects(false)
            //获取重定向Url
            .addInterceptor(chain -> this.followRedirect(crawlTask, chain))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
      }
      Request request;
      // Any method other than exactly "POST" is sent as GET. The POST body is the expanded data
      // template, created with no content type.
      if (method.equals("POST")) {
        requestBuilder.post(RequestBody.create(null, crawlTask.expandTemplate(data)));
        request = requestBuilder.build();
        Response response = httpClient.newCall(request).execute();
        this.saveResponse(crawlTask, response);
      } else {
        request = requestBuilder.get().build();
        Response response = httpClient.newCall(request).execute();
        this.saveResponse(crawlTask, response);
      }
    } catch (Exception e) {
      result.code = -1;
      result.message = "执行出错:" + FileDownloaderStep.class.getSimpleName() + e;
      result.exception = e;
      if (e instanceof SocketTimeoutException) {
        // A timeout is reported as PARTIAL instead of -1, so callers can tell it apart from other
        // failures.
        result.code = StepResult.StatusCode.PARTIAL;
      }
      Logger.log("FileDownloaderStep", "Exception = " + e);
    }
    return result;
  }

  /**
   * The follow-up call goes through httpClient, which carries this same interceptor, so a chain of
   * 302/307 hops is followed one after another. Other 3xx codes are returned unchanged because
   * automatic redirects are off. The first response is closed before the new call so its
   * connection is released.
   */
  protected Response followRedirect(CrawlTask crawlTask, Interceptor.Chain chain)
      throws IOException {
    Request originReq = chain.request();
    Response response = chain.proceed(originReq);
    int code = response.code();
    if ((302 == code || 307 == code) && !TextUtils.isEmpty(response.header("Location"))) {
      String urlName1 = response.headers().get("Location");
      crawlTask.putParam(urlName, urlName1);
      Logger.log("FileDownloaderStep", "UrlName 302 = " + urlName1);
      Request.Builder newRequestBuilder = originReq.newBuilder();
      newRequestBuilder.url(urlName1);
      Request newRequest = newRequestBuilder.build();
      response.close();
      response = httpClient.newCall(newRequest).execute();
    }
    return response;
  }

  @Override
  public StepType getType() {
    return StepType.FileDownloader;
  }

  @Override public void saveResponse(CrawlTask crawlTask, Response response) throws IOException {
    ResponseBody body = response.body();
    try {
      // The whole body is read into memory before encoding. An IOException is passed on to
      // execute2, which fails the step, and output stays unset.
      String result = new String(Base64Util.encode(body.bytes()));
      crawlTask.putParam(output, result);
      Logger.log("FileDownloaderStep", "Output " + output + "  = " + result);
    } finally {
      response.close();
    }
  }
}

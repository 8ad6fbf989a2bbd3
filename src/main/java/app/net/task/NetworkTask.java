/*
 * Runs one network request attempt for a CancellableTask: run checks connectivity and the
 * background policy, then finds a session and sends, or ends the task with an error status through
 * context.context.onFinished. A session comes from obtainSession, or, when the request qualifies,
 * from SessionCenter: synchronously in fetchSession, through asyncGet with RequestSessionCallback
 * in dispatch, or on a worker via SessionFetchTask. Each path ends in sendRequest, which adds
 * cookie, cache-validation and timeout headers and hands an EipPopWindow callback to the session.
 * The cancelled flag and cancelable handle are shared with cancel, which may run on another
 * thread.
 */
package app.net.task;

import android.text.TextUtils;

import anet.channel.Config;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.NoAvailStrategyException;
import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.appmonitor.AppMonitor;
import anet.channel.bytes.ByteArray;
import anet.channel.entity.ENV;
import anet.channel.entity.a;
import anet.channel.entity.c;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.session.d;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;
import anet.channel.util.ErrorConstant;
import anet.channel.util.HttpUrl;
import anet.channel.util.StringUtils;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.entity.RequestConfig;

import app.net.cache.Cache;
import net.rentarex.cache.CacheHeaders;
import anet.request.ResponseCallback;
import app.net.sdk.SdkInitializer;
import app.net.session.SessionInitializer;
import anet.network.NetworkSdkSetting;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class NetworkTask implements RequestTask {
    public static final String TAG = "anet.NetworkTask";
    public static final int BUFFER_SIZE = 131072;
    CancellableTask context;
    Cache listener = null;
    Cache.Entry cacheInfo = null;
    ByteArrayOutputStream responseBuffer = null;
    String referer = "other";
    volatile Cancelable cancelable = null;
    volatile boolean cancelled = false;
    volatile AtomicBoolean finished = null;
    int sentCount = 0;
    int pendingCount = 0;
    boolean headersSent = false;
    boolean bodyReceived = false;
    ResponseData response = null;

    /**
     * Holds a status code, headers and body chunks so they can be replayed to a ResponseCallback
     * later.
     */
    static class ResponseData {
        int statusCode;
        Map<String, List<String>> headers;
        List<ByteArray> chunks = new ArrayList<>();

        ResponseData(int statusCode, Map<String, List<String>> headers) {
            this.statusCode = statusCode;
            this.headers = headers;
        }

        /**
         * Replays the code and headers, then each chunk numbered from 1 with the same startIndex,
         * and returns the next number: 3 chunks go out as 1, 2, 3 and 4 is returned; no chunks
         * returns 1.
         */
        int dispatchTo(ResponseCallback callback, int startIndex) {
            callback.onResponseCode(statusCode, headers);
            int index = 1;
            for (ByteArray array : chunks) {
                callback.onDataReceived(index, startIndex, array);
                index++;
            }
            return index;
        }

        void recycleChunks() {
            for (ByteArray array : chunks) {
                array.recycle();
            }
        }
    }

    NetworkTask(CancellableTask context, Cache listener, Cache.Entry cacheInfo) {
        this.context = context;
        // Shares the context's isDone flag, so finished.set(true) in run marks the context itself
        // done.
        this.finished = context.isDone;
        this.listener = listener;
        this.cacheInfo = cacheInfo;
        // Overwrites the "other" default with the f-refer header value; it feeds stat.f_refer and
        // the weex read timeout.
        this.referer = context.entity.getHeaders().get("f-refer");
    }

    /**
     * Asynchronous variant: the session callback does the send. A session is waited for only when
     * requestType is 1, spdy is on, currentRetryTimes is 0 (the value the exec log reports as
     * retryTimes) and the port is default.
     */
    private void dispatch() {
        SessionCenter sessionCenter  = createSessionCenter();
        HttpUrl      httpUrl         = context.entity.getHttpUrl();
        boolean      cfgNonDefault   = httpUrl.containsNonDefaultPort();
        RequestConfig config         = context.entity;
        RequestStatistic stat        = config.rs;
        Request req             = context.entity.getAwcnRequest();
        int           cfgInt          = config.requestType;
        // Example: requestType 1 with spdy on, first attempt, default port waits for a session;
        // the same request on its first retry (currentRetryTimes 1) does not.
        boolean canUseAsyncSession   = (cfgInt == 1) && SdkInitializer.isSpdyEnabled() && (config.currentRetryTimes == 0) && !cfgNonDefault;
        if (canUseAsyncSession) {
            // The wait uses the CNAME-rewritten URL, while the callback also gets the original
            // httpUrl for a fallback session.
            HttpUrl ipConnUrl = resolveHost(httpUrl);
            long connectWaitStart = System.currentTimeMillis();
            sessionCenter.asyncGet(ipConnUrl, c.a, 3000L, new RequestSessionCallback(this, stat, connectWaitStart, req, sessionCenter, httpUrl, cfgNonDefault));
            return;
        }
        sendRequest(obtainSession(null, sessionCenter, httpUrl, cfgNonDefault), req);
    }

    final Session obtainSession(Session session, SessionCenter sessionCenter, HttpUrl httpUrl, boolean z) {
        RequestConfig      conf  = context.entity;
        RequestStatistic stat    = conf.rs;

        if (session == null && conf.isHttpSessionEnable() && !z && !NetworkStatusHelper.isProxy()) {
            session = sessionCenter.get(httpUrl, c.b, 0L);
        }

        if (session == null) {
            ALog.i(TAG, "create HttpSession with local DNS", context.entityKey);
            String baseStr = StringUtils.concatString(httpUrl.scheme(), "://", httpUrl.host());
            session = new d(GlobalAppRuntimeInfo.getContext(), new a(baseStr, context.entityKey, null));
        }

        // Marks degraded as 1 whenever spdyRequestSend was already set on the statistics,
        // whichever session is returned.
        if (stat.spdyRequestSend) stat.degraded = 1;
        ALog.i(TAG, "tryGetHttpSession", context.entityKey, "Session", session);
        return session;
    }

    /**
     * Without an APPKEY property the default SessionCenter is used; otherwise ENVIRONMENT picks
     * the environment case-insensitively: "pre" gives PREPARE, "test" gives TEST, anything else
     * ONLINE.
     */
    private SessionCenter createSessionCenter() {
        String appkey = context.entity.getRequestProperty("APPKEY");
        if (TextUtils.isEmpty(appkey)) {
            return SessionCenter.getInstance();
        }
        ENV env = ENV.ONLINE;
        String envStr = context.entity.getRequestProperty("ENVIRONMENT");
        if ("pre".equalsIgnoreCase(envStr)) {
            env = ENV.PREPARE;
        } else if ("test".equalsIgnoreCase(envStr)) {
            env = ENV.TEST;
        }
        // Changes the global setting, not just this request: env and SessionCenter are switched
        // whenever a request names a different environment.
        if (env != NetworkSdkSetting.env) {
            NetworkSdkSetting.env = env;
            SessionCenter.switchEnvironment(env);
        }
        Config config = Config.getConfig(appkey, env);
        // With no Config registered for this key and environment, one is built using the AuthCode
        // property.
        if (config == null) {
            config = new Config.Builder().setAppkey(appkey).setEnv(env).setAuthCode(context.entity.getRequestProperty("AuthCode")).build();
        }
        return SessionCenter.getInstance(config);
    }

    /**
     * The builder is created only when some header is added, so a request needing none is returned
     * as the same object.
     */
    private Request applyHeaders(Request request) {
        String cookie;
        Request.Builder builder = null;
        if (context.entity.isRequestCookieEnabled() && !TextUtils.isEmpty((cookie = SessionInitializer.getCookie(context.entity.getUrlString())))) {
            builder = request.newBuilder();
            String existingCookie = request.getHeaders().get("Cookie");
            builder.addHeader("Cookie", !TextUtils.isEmpty(existingCookie) ? StringUtils.concatString(existingCookie, "; ", cookie) : cookie);
        }
        if (cacheInfo != null) {
            if (builder == null) {
                builder = request.newBuilder();
            }
            // Conditional-request headers from the cached entry: If-None-Match when an ETag is
            // stored, If-Modified-Since only when lastModified is positive.
            if (cacheInfo.etag != null) {
                builder.addHeader("If-None-Match", cacheInfo.etag);
            }
            if (cacheInfo.lastModified > 0) {
                builder.addHeader("If-Modified-Since", CacheHeaders.formatDate(cacheInfo.lastModified));
            }
        }
        // Only the first attempt of a request whose referer is weex gets a 3000 read timeout;
        // retries keep the request's own.
        if (context.entity.currentRetryTimes == 0 && "weex".equalsIgnoreCase(referer)) {
            if (builder == null) {
                builder = request.newBuilder();
            }
            builder.setReadTimeout(3000);
        }
        return builder != null ? builder.build() : request;
    }

    final void sendRequest(Session session, Request request) {
        if (session == null || cancelled) {
            return;
        }
        Request finalRequest = applyHeaders(request);
        RequestStatistic stat = context.entity.rs;
        stat.reqStart = System.currentTimeMillis();
        cancelable = session.request(finalRequest, new EipPopWindow(this, finalRequest, stat));
        // Closes the race where cancel ran after the check above but before cancelable was
        // assigned.
        if (cancelled && cancelable != null) {
            cancelable.cancel();
        }
    }

    private HttpUrl resolveHost(HttpUrl httpUrl) {
        String cname = context.entity.getHeaders().get("x-host-cname");
        if (!TextUtils.isEmpty(cname)) {
            // Swap the host for the configured CNAME; keep the original URL if the result does not parse
            String newUrlStr = httpUrl.urlString().replaceFirst(httpUrl.host(), cname);
            HttpUrl parsed = HttpUrl.parse(newUrlStr);
            if (parsed != null) {
                httpUrl = parsed;
            }
        }
        return httpUrl;
    }

    /**
     * Synchronous variant used when async sessions are off: returns a session to send on, or null
     * when the wait was handed to SessionFetchTask, which then sends by itself.
     */
    private Session fetchSession() {
        SessionCenter sessionCenter = createSessionCenter();
        HttpUrl httpUrl = context.entity.getHttpUrl();
        boolean cfgNonDefault = httpUrl.containsNonDefaultPort();
        RequestConfig config = context.entity;
        RequestStatistic stat = config.rs;
        boolean hasCustomLocal = config.requestType == 1;
        Session session = null;
        boolean canUseAsyncSession = hasCustomLocal && SdkInitializer.isSpdyEnabled() && config.currentRetryTimes == 0 && !cfgNonDefault;
        if (!canUseAsyncSession) {
            return obtainSession(null, sessionCenter, httpUrl, cfgNonDefault);
        }

        HttpUrl httpUrl2 = resolveHost(httpUrl);
        try {
            // A missing strategy falls back to obtainSession at once; any other exception leaves
            // session null and takes the worker path below.
            session = sessionCenter.getThrowsException(httpUrl2, c.a, 0L);
        } catch (NoAvailStrategyException unused) {
            return obtainSession(null, sessionCenter, httpUrl, cfgNonDefault);
        } catch (Exception unused2) {
        }
        if (session == null) {
            // No session ready yet: wait for one on a worker thread and send from there
            ThreadPoolExecutorFactory.submitPriorityTask(
                    new SessionFetchTask(this, sessionCenter, httpUrl2, stat, httpUrl, cfgNonDefault),
                    ThreadPoolExecutorFactory.Priority.NORMAL);
            return null;
        }
        ALog.i(TAG, "tryGetSession", context.entityKey, "Session", session);
        stat.spdyRequestSend = true;
        return session;
    }

    @Override
    public void cancel() {
        // Sets the flag first so run and sendRequest stop, then cancels any send already in
        // flight.
        cancelled = true;
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (cancelled) return;
        RequestStatistic stat = context.entity.rs;
        stat.f_refer = referer;
        // With retry on, the first pass marks statusCode -200 and reruns this task via
        // RetrySubmitTask after 1000 ms; the second pass sees -200 and fails. With retry off, or
        // -200 already set, it finishes at once with -200.
        if (!NetworkStatusHelper.isConnected()) {
            if (SdkInitializer.isRetryOnNoNetworkEnabled() && stat.statusCode != -200) {
                // Retry once after a short delay before reporting the network as unavailable
                stat.statusCode = -200;
                ThreadPoolExecutorFactory.submitScheduledTask(new RetrySubmitTask(this), 1000L, TimeUnit.MILLISECONDS);
            } else {
                if (ALog.isPrintLog(2)) {
                    ALog.i(TAG, "network unavailable", context.entityKey, "NetworkStatus", NetworkStatusHelper.getStatus());
                }
                // Each failure branch sets finished and stat.isDone, cancels the context's future
                // and reports status and end time through onFinished with no response body.
                finished.set(true);
                context.cancelFuture();
                stat.isDone.set(true);
                stat.statusCode = -200;
                stat.msg = ErrorConstant.getErrMsg(stat.statusCode);
                stat.rspEnd = System.currentTimeMillis();
                context.context.onFinished(new DefaultFinishEvent(stat.statusCode, null, stat));
            }
        } else if (SdkInitializer.isBackgroundRequestForbidden() && GlobalAppRuntimeInfo.isAppBackground() && AppLifecycle.lastEnterBackgroundTime > 0 && System.currentTimeMillis() - AppLifecycle.lastEnterBackgroundTime > SdkInitializer.getBackgroundForbidTime() && !SdkInitializer.isUrlInBackgroundWhitelist(context.entity.getHttpUrl())) {
            // The app has been in the background too long and the URL is not allowed there
            finished.set(true);
            // Blocking needs all of: the option on, the app in background, more than
            // getBackgroundForbidTime ms since lastEnterBackgroundTime (a zero time never blocks),
            // and no whitelist match; e.g. a 60000 limit blocks after 90000 ms.
            context.cancelFuture();
            if (ALog.isPrintLog(2)) {
                ALog.i(TAG, "request forbidden in background", context.entityKey, "url", context.entity.getHttpUrl());
            }
            stat.isDone.set(true);
            stat.statusCode = -205;
            stat.msg = ErrorConstant.getErrMsg(stat.statusCode);
            stat.rspEnd = System.currentTimeMillis();
            context.context.onFinished(new DefaultFinishEvent(stat.statusCode, null, stat));
            // This case is also reported to AppMonitor as an exception statistic with host and
            // URL.
            ExceptionStatistic exStat = new ExceptionStatistic(stat.statusCode, null, "rt");
            exStat.host = context.entity.getHttpUrl().host();
            exStat.url = context.entity.getUrlString();
            AppMonitor.getInstance().commitStat(exStat);
        } else {
            if (ALog.isPrintLog(2)) {
                ALog.i(TAG, "exec request", context.entityKey, "retryTimes", context.entity.currentRetryTimes);
            }
            // The async path returns at once and relies on RequestSessionCallback; only the
            // synchronous path's exceptions are caught below.
            if (SdkInitializer.isAsyncSessionEnabled()) {
                dispatch();
            } else {
                try {
                    Session fetched = fetchSession();
                    // Null means SessionFetchTask now owns the send.
                    if (fetched == null) return;
                    sendRequest(fetched, context.entity.getAwcnRequest());
                } catch (Exception e) {
                    ALog.e(TAG, "send request failed.", context.entityKey, e, new Object[0]);
                    finished.set(true);
                    context.cancelFuture();
                    stat.isDone.set(true);
                    // Exceptions from choosing the session or from the session's request call end
                    // the task with ERROR_EXCEPTION.
                    stat.statusCode = ErrorConstant.ERROR_EXCEPTION;
                    stat.msg = ErrorConstant.getErrMsg(stat.statusCode);
                    stat.rspEnd = System.currentTimeMillis();
                    context.context.onFinished(new DefaultFinishEvent(stat.statusCode, null, stat));
                }
            }
        }
    }
}

/*
 * Receives the result of an asynchronous session lookup for one request and passes the request to
 * the NetworkTask to send. Either outcome first stores in the statistic the connection wait, the
 * milliseconds elapsed since the start time given at construction.
 */
package app.net.task;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.SessionGetCallback;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

class RequestSessionCallback implements SessionGetCallback {
    final NetworkTask executor;
    final Request request;
    final RequestStatistic statistic;
    final long startTime;
    final SessionCenter sessionCenter;
    final HttpUrl url;
    final boolean allowRetry;

    RequestSessionCallback(NetworkTask executor, RequestStatistic statistic, long startTime, Request request, SessionCenter sessionCenter, HttpUrl url, boolean allowRetry) {
        this.executor = executor;
        this.statistic = statistic;
        this.startTime = startTime;
        this.request = request;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.allowRetry = allowRetry;
    }

    @Override
    public void onSessionGetFail() {
        ALog.e("anet.NetworkTask", "onSessionGetFail", executor.context.seqNo, "url", statistic.url);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        // Asks the executor for a session again, with null as the first argument and the same
        // centre, URL and retry flag, and sends the request over whatever that returns.
        executor.sendRequest(executor.obtainSession(null, sessionCenter, url, allowRetry), request);
    }

    @Override
    public void onSessionGetSuccess(Session session) {
        ALog.i("anet.NetworkTask", "onSessionGetSuccess", executor.context.seqNo, "Session", session);
        statistic.connWaitTime = System.currentTimeMillis() - startTime;
        // Set only on success; the failure path leaves this flag unchanged.
        statistic.spdyRequestSend = true;
        executor.sendRequest(session, request);
    }
}

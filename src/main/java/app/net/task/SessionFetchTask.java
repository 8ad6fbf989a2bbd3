/*
 * Waits on a worker thread for a SessionCenter session for url with c.a and a 3000 limit, records
 * the wait in connWaitTime, then lets obtainSession keep that session or build a fallback from
 * fallbackUrl, and sends the owner's request.
 */
package app.net.task;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

class SessionFetchTask implements Runnable {

    final NetworkTask owner;
    final SessionCenter center;
    /**
     * Holds the non-default-port flag passed to obtainSession as z; when true, the SessionCenter
     * lookup there is skipped.
     */
    final boolean bypassCache;
    final HttpUrl fallbackUrl;
    final HttpUrl url;
    final RequestStatistic statistic;

    SessionFetchTask(NetworkTask owner, SessionCenter center, HttpUrl url, RequestStatistic statistic, HttpUrl fallbackUrl, boolean z) {
        this.owner = owner;
        this.center = center;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.bypassCache = z;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Session session = this.center.get(this.url, c.a, 3000L);
        this.statistic.connWaitTime = System.currentTimeMillis() - start;
        this.statistic.spdyRequestSend = session != null;
        Session entry = this.owner.obtainSession(session, this.center, this.fallbackUrl, this.bypassCache);
        NetworkTask networkTask = this.owner;
        networkTask.sendRequest(entry, networkTask.context.entity.getAwcnRequest());
    }
}

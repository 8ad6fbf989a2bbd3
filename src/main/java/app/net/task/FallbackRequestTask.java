/*
 * Sends a request a second way, through b.a with a FallbackCallback, as a cancellable task. The
 * constructor takes the context's request; run adds any stored cookie, stamps the statistics on
 * the request's a, then sends, while cancel may come from another thread before or during the
 * send.
 */
package app.net.task;

import app.net.session.SessionInitializer;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.session.b;
import anet.channel.util.StringUtils;

public class FallbackRequestTask implements RequestTask {

    private volatile boolean cancelled = false;
    volatile Cancelable cancelable = null;
    CancellableTask context;
    private Request request = null;
    int retryCount = 0;
    int sentCount = 0;

    public FallbackRequestTask(CancellableTask context) {
        this.context = context;
        this.request = context.entity.getAwcnRequest();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        if (this.cancelable != null) {
            this.cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if (this.cancelled) {
            return;
        }
	    // Merge example: an existing Cookie "a=1" and a stored "b=2" give "a=1; b=2"; a request
	    // without a Cookie header gets "b=2" alone.
	    boolean canSetCookie = this.context.entity.isRequestCookieEnabled();
        if (canSetCookie) {
            String cookie = SessionInitializer.getCookie(this.context.entity.getUrlString());
            if (!TextUtils.isEmpty(cookie)) {
                Request.Builder builder = this.request.newBuilder();
                String cookieOld = this.request.getHeaders().get("Cookie");
                if (!TextUtils.isEmpty(cookieOld)) {
                    cookie = StringUtils.concatString(cookieOld, "; ", cookie);
                }
                builder.addHeader("Cookie", cookie);
                this.request = builder.build();
            }
        }
        this.request.a.degraded = 2;
        this.request.a.sendBeforeTime = System.currentTimeMillis() - this.request.a.reqStart;
        this.cancelable = b.a(this.request, new FallbackCallback(this));
        // Re-checks the flag once the handle exists, so a cancel that arrived while b.a was
        // running still reaches the in-flight call.
        if (this.cancelled && this.cancelable != null) {
            this.cancelable.cancel();
        }
    }
}

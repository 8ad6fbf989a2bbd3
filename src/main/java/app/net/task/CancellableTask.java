/*
 * Bundles one request's config, callback and sequence number with two stop handles, a Future and a
 * Cancelable; each cancel method cancels its handle and then clears it, so a repeat call does
 * nothing.
 */
package app.net.task;

import anet.request.ResponseCallback;
import anetwork.channel.entity.RequestConfig;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

class CancellableTask {
    public ResponseCallback context;
    public final RequestConfig entity;
    public final String seqNo;
    public volatile AtomicBoolean isDone = new AtomicBoolean();
    public volatile Cancelable canceler = null;
    public volatile Future future = null;

    public CancellableTask(RequestConfig task, ResponseCallback context) {
        this.entity = task;
        this.seqNo = task.seqNo;
        this.context = context;
    }

    public void cancelFuture() {
        // Read once into a local so the null check and the cancel act on the same Future.
        Future current = this.future;
        if (current != null) {
            current.cancel(true);
            this.future = null;
        }
    }

    public void cancelCanceler() {
        if (this.canceler != null) {
            this.canceler.cancel();
            this.canceler = null;
        }
    }
}

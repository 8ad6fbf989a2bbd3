/*
 * Base for workers that handle Android Messages one at a time on a thread of their own. Each
 * instance starts a HandlerThread when it is constructed. postMessage queues onto that thread's
 * looper, and subclasses handle every delivered message in processMessage.
 */
package push.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import base.util.log.Logger;

public abstract class BackgroundWorker {
    final class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            processMessage(msg);
        }
    }

    protected Handler handler;
    private final Object lock = new Object();
    protected Context context;

    public BackgroundWorker() {
        // Named after the concrete subclass; 1 is passed as the thread priority.
        HandlerThread thread = new HandlerThread(getClass().getSimpleName(), 1);
        thread.start();
        handler = new WorkerHandler(thread.getLooper());
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void postMessage(Message message) {
        synchronized(lock) {
            // handler is protected, so a subclass can set it to null; posts then log and drop the
            // message instead of throwing.
            if (this.handler == null) {
                String msg = "Dead worker dropping a message: " + message.what;
                Logger.e(getClass().getSimpleName(), msg + " (Thread " + Thread.currentThread().getId() + ")");
            } else {
                handler.sendMessage(message);
            }
        }
    }

    public abstract void processMessage(Message message);
}

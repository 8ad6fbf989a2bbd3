/*
 * Runs push work on one background HandlerThread and on the main thread. sendTask queues PushTask
 * objects as messages for PushClientHandler. postTimeoutTask restarts a 15-second timer on that
 * same thread for a given runnable.
 */
package push.client;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.push.notify.Logger;

public final class PushClientThread {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final HandlerThread clientThread = new HandlerThread("push_client_thread");
    private static final Handler clientHandler;

    public static void sendTask(PushTask task) {
        if (task == null) {
            Logger.error("PushClientThread", "client thread error, task is null!");
        } else {
            int taskId = task.getTaskId();
            Message message = new Message();
            message.what = taskId;
            message.obj = task;
            // A delay of 0 puts the task at the end of the queue, so tasks run one at a time in
            // the order they were sent; what carries the task id.
            clientHandler.sendMessageDelayed(message, 0L);
        }
    }

    public static void postTimeoutTask(Runnable runnable) {
        Handler handler = clientHandler;
        // Removing first means a repeated call with the same runnable instance restarts the 15000
        // ms countdown instead of scheduling it twice.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 15000L);
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    static {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        clientThread.start();
        clientHandler = new PushClientHandler(clientThread.getLooper());
    }
}

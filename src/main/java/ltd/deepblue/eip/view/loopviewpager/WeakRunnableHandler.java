package ltd.deepblue.eip.view.loopviewpager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A Handler wrapper whose message callback is held only through a weak reference.
 * Posted runnables are wrapped in a {@link WeakRunnable} and kept in a linked list until they
 * run or are removed with removeCallbacks().
 */
public class WeakRunnableHandler {
    /**
     * One lock shared by the list head and every node, so insertions and removals on any node of
     * this handler are serialized against each other.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Insertion of a node to the runnable list is thread safe
     */
    @VisibleForTesting
    final RunnableNode runnableList = new RunnableNode(lock, null);

    /**
     * Held strongly so the weak reference inside the CallbackHandler stays valid for as long as
     * this object is reachable.
     */
    private final Handler.Callback callback;

    /**
     * Handler subclass that forwards messages to a weakly held callback and keeps no strong
     * reference to it.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackReference) {
            callbackRef = callbackReference;
        }

        CallbackHandler(@NonNull Looper looper) {
            super(looper);
            callbackRef = null;
        }

        CallbackHandler(@NonNull Looper looper, WeakReference<Callback> callbackReference) {
            super(looper);
            callbackRef = callbackReference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Handlers built without a callback, or whose callback was collected, drop every
            // message silently.
            if (callbackRef == null) {
                return;
            }
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);
        }
    }

    /**
     * Every post creates a fresh node. Posting the same runnable twice links two nodes and queues
     * two distinct WeakRunnable objects.
     */
    private WeakRunnable wrapRunnable(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable, "Runnable can't be null");
        RunnableNode node = new RunnableNode(lock, runnable);
        runnableList.insertAfter(node);
        return node.weakTask;
    }

    /**
     * Unlinks its node from the list and then runs the runnable if it is still reachable.
     */
    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableReference,
                     WeakReference<RunnableNode> nodeReference) {
            this.runnableRef = runnableReference;
            this.nodeRef = nodeReference;
        }

        @Override
        public void run() {
            // Both references are read before unlinking. The local variable keeps the runnable
            // alive while it runs, even though the node no longer holds it.
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();
            // Unlinking happens before running, so a runnable that posts itself again or calls
            // removeCallbacks sees a list without its own finished node.
            if (node != null) {
                node.remove();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * A node of a doubly linked list of posted runnables.
     * The list head is the node created with a null runnable; a node is unlinked when its task
     * runs or when its runnable is removed.
     */
    static class RunnableNode {
        // Guards node insertion and removal; shared by all nodes of one handler
        @NonNull
        Lock lock;
        /**
         * This strong reference, reached from the list head, is what keeps a posted runnable
         * alive. The message queue only holds the weak wrapper.
         */
        @NonNull
        final Runnable runnable;
        @Nullable
        RunnableNode previous;
        @Nullable
        RunnableNode next;
        @NonNull
        final WeakRunnable weakTask;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            weakTask = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * Links node directly before this one. From an empty head H, posting A gives H.previous =
         * A and A.next = H. Posting B then gives H.previous = B, B.previous = A and A.next = B.
         */
        public void insertAfter(@NonNull RunnableNode node) {
            lock.lock();
            try {
                if (previous != null) {
                    previous.next = node;
                }
                node.previous = previous;
                previous = node;
                node.next = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * remove a node from the doubly linked list and makes both the previous and next
         * reference to null
         *
         * @return the detached weak runnable
         */
        public WeakRunnable remove() {
            // Idempotent: an already unlinked node has null neighbours and only rewrites them to
            // null.
            lock.lock();
            try {
                if (next != null) {
                    next.previous = previous;
                }
                if (previous != null) {
                    previous.next = next;
                }
                next = null;
                previous = null;
            } finally {
                lock.unlock();
            }
            return weakTask;
        }

        /**
         * check if a runnable is reachable, in other words it exists in the doubly linked list
         * if so remove it and return its weak task.
         *
         * @param runnable a runnable
         * @return the corresponding weak task, null if it is not found in the list
         */
        @Nullable
        public WeakRunnable removeRunnable(Runnable runnable) {
            // Walks from newest to oldest through previous links, so with duplicates the most
            // recently posted node is removed. Matching is by identity, not equals. remove() takes
            // the same lock again, which ReentrantLock permits.
            lock.lock();
            try {
                RunnableNode pointer = previous;
                while (pointer != null) {
                    if (pointer.runnable == runnable) {
                        return pointer.remove();
                    }
                    pointer = pointer.previous;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }


    /**
     * Handler's no-argument constructor binds to the calling thread's Looper and throws on a
     * thread that has none.
     */
    public WeakRunnableHandler() {
        callback = null;
        handler = new CallbackHandler();
    }

    private final Handler handler;

    public WeakRunnableHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public WeakRunnableHandler(@NonNull Looper looper) {
        callback = null;
        handler = new CallbackHandler(looper);
    }

    public WeakRunnableHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    /*
    Proxy methods for handler
    */
    public final void removeCallbacks(Runnable r) {
        // Only the newest matching post is removed, and older posts of the same runnable stay
        // queued. A runnable that already ran is no longer in the list, so nothing is removed.
        WeakRunnable task = runnableList.removeRunnable(r);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }


    public final Looper getLooper() {
        return handler.getLooper();
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        WeakRunnable task = runnableList.removeRunnable(r);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final void removeMessages(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }


}

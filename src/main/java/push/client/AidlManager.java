/*
 * Keeps one binding per action string to a service in the package returned by ProcessUtils2, and
 * forwards bundles to it through the BundleExchange interface. connectStatus records the state;
 * the file's own comment gives codes 1, 2 and 4. connect moves 1 to 2, calls bindService and arms
 * a 3000 ms timeout message on a main-looper handler. onServiceConnected cancels that timeout,
 * moves 2 to 4 and wakes any thread blocked in sendBundle on waitLock. sendBundle waits up to 2000
 * ms while binding, then calls exchange only in state 4, and on an exception resets the state and
 * unbinds.
 */
package push.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import app.ipc.bundle.BundleExchange;
import app.push.notify.Logger;
import app.push.notify.ProcessUtils;
import app.push.notify.ProcessUtils2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AidlManager implements ServiceConnection {
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * Keyed by action, so repeated calls with the same action share one manager; the map is
     * synchronized because getInstance reads it before taking INSTANCE_LOCK.
     */
    private static Map<String, AidlManager> instances = Collections.synchronizedMap(new HashMap<>());
    // 1: disconnected, 2: binding, 4: connected
    AtomicInteger connectStatus;
    /**
     * Volatile because the binding callbacks write it on the main thread, while sendBundle reads
     * it on the caller's thread.
     */
    private volatile BundleExchange service;
    private Context context;
    private String action;
    private String pushPackageName = null;
    private boolean canBind;
    /**
     * sendBundle waits on this monitor and onServiceConnected calls notifyAll on it.
     */
    private Object waitLock = new Object();
    private Handler handler = null;

    private AidlManager(Context context, String action) {
        this.context = context;
        this.action = action;
        this.connectStatus = new AtomicInteger(1);
        // Messages 1 and 2 posted below are handled by AidlHandlerCallback on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new AidlHandlerCallback(this));
        this.pushPackageName = ProcessUtils2.getPushPackageName(context);
        if (!TextUtils.isEmpty(this.pushPackageName) && !TextUtils.isEmpty(this.action)) {
            long version = ProcessUtils.getPushVersion(context, this.pushPackageName);
            // canBind must be set before connect, because connect does nothing while it is false.
            this.canBind = version >= 1260L;
            this.connect();
        } else {
            Logger.warn(this.context, "init error : push pkgname is " + this.pushPackageName + " ; action is " + this.action);
            this.canBind = false;
        }
    }

    private boolean bindCoreService() {
        Intent intent = new Intent(this.action);
        intent.setPackage(this.pushPackageName);

        try {
            // Flag 1 is Context.BIND_AUTO_CREATE; a false return and a thrown exception both give
            // false, which makes connect put the status back to 1.
            return this.context.bindService(intent, this, 1);
        } catch (Exception e) {
            Logger.error("AidlManager", "bind core error", e);
            return false;
        }
    }

    /**
     * Double-checked creation: only the first caller's context is kept for an action, and later
     * contexts for that action are ignored.
     */
    public static AidlManager getInstance(Context context, String action) {
        AidlManager manager = instances.get(action);
        if (manager == null) {
            synchronized (INSTANCE_LOCK) {
                manager = instances.get(action);
                if (manager == null) {
                    manager = new AidlManager(context, action);
                    instances.put(action, manager);
                }
            }
        }

        return manager;
    }

    final void setConnectStatus(int status) {
        this.connectStatus.set(status);
    }

    private void connect() {
        int status = this.connectStatus.get();
        Logger.info("AidlManager", "Enter connect, Connection Status: " + status);
        // Binding starts only when the status is none of 2 to 5 and canBind is true, so repeated
        // sendBundle calls while binding or connected start no second binding.
        if (status != 4 && status != 2 && status != 3 && status != 5 && this.canBind) {
            this.setConnectStatus(2);
            if (!this.bindCoreService()) {
                this.setConnectStatus(1);
                Logger.error("AidlManager", "bind core service fail");
                return;
            }

            // message 1: bind timeout
            this.handler.removeMessages(1);
            // Removing first keeps a single pending timeout; if no connection arrives within 3000
            // ms, message 1 is delivered.
            this.handler.sendEmptyMessageDelayed(1, 3000L);
        }

    }

    private void cancelTimeout() {
        this.handler.removeMessages(1);
    }

    final void unbindCoreService() {
        try {
            this.context.unbindService(this);
        } catch (Exception e) {
            Logger.error("AidlManager", "On unBindServiceException:" + e.getMessage());
        }

    }

    /**
     * Re-reads the package and its version without reconnecting; the new canBind takes effect at
     * the next connect. An empty package returns false and leaves canBind unchanged.
     */
    public final boolean refreshCanBind() {
        this.pushPackageName = ProcessUtils2.getPushPackageName(this.context);
        if (TextUtils.isEmpty(this.pushPackageName)) {
            Logger.warn(this.context, "push pkgname is null");
            return false;
        } else {
            long version = ProcessUtils.getPushVersion(this.context, this.pushPackageName);
            this.canBind = version >= 1260L;
            return this.canBind;
        }
    }

    public final boolean sendBundle(Bundle bundle) {
        this.connect();
        // The wait is bounded to 2000 ms and does not loop, so the status below is read once,
        // whether notifyAll or the timeout ended the wait.
        if (this.connectStatus.get() == 2) {
            synchronized (this.waitLock) {
                try {
                    this.waitLock.wait(2000L);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see the interruption.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
            }
        }

        int status;
        try {
            status = this.connectStatus.get();
            if (status == 4) {
                this.handler.removeMessages(2);
                // Each successful send restarts the 30000 ms message 2, so it stays pending until
                // 30 s after the latest send.
                this.handler.sendEmptyMessageDelayed(2, 30000L);
                this.service.exchange(bundle, null);
                return true;
            }

            Logger.info("AidlManager", "invoke error : connect status = " + status);
        } catch (Exception e) {
            Logger.error("AidlManager", "invoke error ", e);
            // Any exception from the call resets the status: binding also cancels the timeout,
            // connected also unbinds, and other statuses are left as they are.
            status = this.connectStatus.get();
            Logger.info("AidlManager", "Enter disconnect, Connection Status: " + status);
            switch(status) {
            case 2:
                this.cancelTimeout();
                this.setConnectStatus(1);
                break;
            case 3:
                this.setConnectStatus(1);
                break;
            case 4:
                this.setConnectStatus(1);
                this.unbindCoreService();
                break;
            }
        }

        return false;
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        Logger.warn("AidlManager", "onBindingDied : " + name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.cancelTimeout();
        this.service = BundleExchange.Stub.asInterface(binder);
        if (this.service == null) {
            Logger.info("AidlManager", "onServiceConnected error : aidl must not be null.");
            this.unbindCoreService();
            this.connectStatus.set(1);
        } else {
            // Only a binding still in state 2 becomes connected; a callback that arrives after the
            // status has left 2 and is not 4 is unbound. Waiters are woken in both cases and then
            // return false unless the status is 4.
            if (this.connectStatus.get() == 2) {
                this.setConnectStatus(4);
            } else if (this.connectStatus.get() != 4) {
                this.unbindCoreService();
            }

            synchronized (this.waitLock) {
                this.waitLock.notifyAll();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing the binder and returning to 1 lets the next connect bind again.
        this.service = null;
        this.setConnectStatus(1);
    }
}

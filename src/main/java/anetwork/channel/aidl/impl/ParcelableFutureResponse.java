/*
 * Adapts a Future of Response2 to the ParcelableFuture binder interface. Each call forwards to the
 * wrapped future, and when no future exists the queries report true. Any failure in get is turned
 * into a NetworkResponse with code -201 rather than thrown, so callers across the binder always
 * receive a value.
 */
package anetwork.channel.aidl.impl;

import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;

import net.rentarex.Response2;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ParcelableFutureResponse extends ParcelableFuture.Stub {
    private final static String TAG = "anet.ParcelableFutureResponse";
    Future<Response2> future;
    NetworkResponse response;

    public ParcelableFutureResponse(Future<Response2> future) {
        this.future = future;
    }

    @Override
    public NetworkResponse get(long timeout) throws RemoteException {
        // With no future, the stored response is returned if one is set, otherwise a -201
        // response.
        if (future == null) {
            return response != null ? response : new NetworkResponse(-201);
        }
        try {
            // The timeout is in milliseconds; a timeout, interruption or execution failure all
            // fall into the catch below.
            return (NetworkResponse) this.future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A "NO SUPPORT" message is only logged, then handled like any other failure.
            if ("NO SUPPORT".equalsIgnoreCase(e.getMessage())) {
                ALog.e(TAG, "[get]有listener将不支持future.get()方法，如有需要请listener传入null", null, e);
            }
            return new NetworkResponse(-201);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException {
        return this.future == null ? true : this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() throws RemoteException {
        return this.future == null ? true : this.future.isCancelled();
    }

    @Override
    public boolean isDone() throws RemoteException {
        return this.future == null ? true : this.future.isDone();
    }
}

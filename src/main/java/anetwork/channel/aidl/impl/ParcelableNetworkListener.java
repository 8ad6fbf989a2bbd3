/*
 * Receives the callbacks of a network request and serves the results to binder callers through
 * Connection. onResponseCode and onFinished store the status, message and headers and release
 * responseLatch. onInputStreamReady stores the stream and releases inputStreamLatch, and
 * onFinished also releases it. Getters block on the matching latch, bounded by the request's wait
 * timeout plus one second. On timeout the linked cancellable is cancelled.
 */
package anetwork.channel.aidl.impl;

import android.os.Build;
import android.os.RemoteException;

import anet.channel.util.ErrorConstant;
import anetwork.channel.aidl.Connection;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.entity.RequestConfig;
import net.rentarex.RequestCallbacks;
import net.rentarex.ResponseDetails;
import anet.statistic.StatisticData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ParcelableNetworkListener extends Connection.Stub implements RequestCallbacks.HeaderReceivedListener, RequestCallbacks.RequestFinishedListener, RequestCallbacks.ResponseHandler {

    private int statusCode;
    private String statusMessage;
    private Map<String, List<String>> headers;
    /**
     * Each latch counts down from 1, so the first callback that releases it unblocks all current
     * and later waiters.
     */
    private final CountDownLatch responseLatch = new CountDownLatch(1);
    private final CountDownLatch inputStreamLatch = new CountDownLatch(1);
    private ParcelableInputStream inputStream;
    private StatisticData statisticData;
    private ParcelableFuture cancellable;
    private RequestConfig requestConfig;

    public ParcelableNetworkListener(RequestConfig requestConfig){
        this.requestConfig=requestConfig;
    }

    /**
     * Builds an already-completed listener for a known status code; responseLatch is open at once,
     * so status getters return without waiting.
     */
    public ParcelableNetworkListener(int statusCode) {
        this.statusCode = statusCode;
        this.statusMessage = ErrorConstant.getErrMsg(statusCode);
        this.responseLatch.countDown();
    }

    private RemoteException createRemoteException(String msg) {
        // The RemoteException constructor that takes a message only exists from API level 15, so
        // older devices get one without a message.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? new RemoteException(msg) : new RemoteException();
    }

    private void awaitLatch(CountDownLatch countDownLatch) throws RemoteException {
        // A released latch returns immediately, without reading requestConfig.
        if (countDownLatch.getCount() == 0) {
            return;
        }
        try {
            // The extra 1000 ms gives the request's own timeout a chance to report first. If the
            // wait still runs out, the request is cancelled before the exception is thrown.
            if (!countDownLatch.await(this.requestConfig.getWaitTimeout() + 1000, TimeUnit.MILLISECONDS)) {
                if (this.cancellable != null) {
                    this.cancellable.cancel(true);
                }
                throw createRemoteException("wait time out");
            }
        } catch (InterruptedException e) {
            throw createRemoteException("thread interrupt");
        }
    }

    @Override
    public String getDesc() throws RemoteException {
        awaitLatch(this.responseLatch);
        return this.statusMessage;
    }

    @Override
    public StatisticData getStatisticData() {
        // Does not wait; the value stays null until onFinished has run.
        return this.statisticData;
    }

    @Override
    public int getStatusCode() throws RemoteException {
        awaitLatch(this.responseLatch);
        return this.statusCode;
    }

    @Override
    public void onInputStreamReady(anetwork.channel.aidl.ParcelableInputStream anetworkChannelInputStream, Object obj) {
        this.inputStream = (ParcelableInputStream) anetworkChannelInputStream;
        inputStreamLatch.countDown();
    }

    @Override
    public Map<String, List<String>> getConnHeadFields() throws RemoteException {
        awaitLatch(this.responseLatch);
        return this.headers;
    }

    @Override
    public void onFinished(ResponseDetails.ResponseInfo finishEvent, Object obj) {
        this.statusCode = finishEvent.getStatusCode();
        this.statusMessage = finishEvent.getMessage() != null ? finishEvent.getMessage() : ErrorConstant.getErrMsg(this.statusCode);
        this.statisticData = finishEvent.getStatistic();
        // Marking the end lets readers blocked on the stream receive end of data instead of timing
        // out.
        if(inputStream!=null) {
            inputStream.markEnd();
        }
        // Also released here so getInputStream stops waiting when the request finishes without a
        // stream; the result is then null.
        inputStreamLatch.countDown();
        this.responseLatch.countDown();
    }

    @Override
    public boolean onResponseCode(int i, Map<String, List<String>> map, Object obj) {
        this.statusCode = i;
        this.statusMessage = ErrorConstant.getErrMsg(i);
        this.headers = map;
        this.responseLatch.countDown();
        return false;
    }

    public void setCancellable(ParcelableFuture requestCancellable) {
        this.cancellable = requestCancellable;
    }

    @Override
    public void cancel() throws RemoteException {
        if (this.cancellable != null) {
            this.cancellable.cancel(true);
        }
    }

    @Override
    public anetwork.channel.aidl.ParcelableInputStream getInputStream() throws RemoteException {
        awaitLatch(inputStreamLatch);
        return this.inputStream;
    }
}

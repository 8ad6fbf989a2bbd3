/*
 * Runs the app's push connection as one shared SessionCallback whose OnConnected, OnDataReceived
 * and OnDisconnected overrides drive a login and reconnect cycle. start() runs SessionBase.Start
 * on a background thread, and connectServer opens the connection through ImClientSession. Once
 * connected, a JSON login is sent, and its reply, handled in OnDataReceived, sets the logon or
 * logout flag. Other incoming messages are parsed into MessageResponse and either posted as
 * EventBus events or, for data changes, fed to a 500 ms polling timer that runs one offline sync
 * per burst. OnDisconnected reads the logout flag to decide whether to reconnect with growing
 * delays.
 */
package ltd.deepblue.eip.push;

import base.util.log.Logger;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.StatusSlot;
import ltd.deepblue.eip.invoice.data.PageRange2;
import ltd.deepblue.eip.invoice.data.ReservedThree;
import ltd.deepblue.eip.event.main.ProgressCounter;
import ltd.deepblue.eip.event.main.ToggleState;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.CommonInfoUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.enterprise.EnterpriseItem;

import org.greenrobot.eventbus.EventBus;

public class ImManage extends SessionCallback {
    /**
     * Length of a DataChanged burst in ms, counted from the first notice of the burst: the refresh
     * task syncs only once more than 3000 ms have passed since mRecevieDataTime.
     */
    private static final long mRefreshTime = 3 * 1000;

    private static class ImManageHolder {
        /**
         * Built the first time Instance() loads this holder class, so the JVM's class
         * initialization creates exactly one instance without extra locking.
         */
        static ImManage gInstance = new ImManage();
    }

    public static ImManage Instance() {
        return ImManageHolder.gInstance;
    }
    private ImClientSession mImClientSession;
    private boolean mIsConnected;
    private boolean mIsLogon;
    private boolean mIsLogout;
    private boolean mIsReconnecting;

    /**
     * Reconnect delays in ms chosen by RECONNECT_COUNT: 5 s, 10 s and 15 s, then 60 s for every
     * later attempt.
     */
    private final int[] mReconnectionTypes = {
            5 * 1000, 10 * 1000, 15 * 1000, 1 * 60 * 1000
    };
    /**
     * Index into mReconnectionTypes for the next attempt. It is static, so it is shared across the
     * class, and OnConnected resets it to 0.
     */
    private static int RECONNECT_COUNT = 0;
    /**
     * True while a refresh task is scheduled. DataChanged only stamps mRecevieDataTime when this
     * is false, so the stamp marks the start of a burst.
     */
    private boolean mHasRefreshTimer = false;
    private long mRecevieDataTime;
    /**
     * Created up front so stopReconnectTimer can cancel without a null check. A cancelled Timer
     * cannot take new tasks, which is why startReconnectionTimer builds a fresh one.
     */
    private Timer reconnectTimer = new Timer();
    private Timer mRefreshTimer;

    private void startReconnectionTimer(long delayTime) {
        stopReconnectTimer();
        reconnectTimer = new Timer();
        reconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer's own thread only hands the reconnect to AppHelper.runOnMainThread, so
                // connectServer runs there.
                AppHelper.runOnMainThread(()->{
                    reconnect();
                });
            }

            void reconnect() {
                stopReconnectTimer();
                connectServer();
            }
        }, delayTime);
    }

    /**
     * Replaces any pending refresh task with one that fires after 500 ms. Each task keeps the
     * Timer it was scheduled on so it can compare it with mRefreshTimer.
     */
    private synchronized void startRefreshTimer() {
        stopRefreshTimer();
        final Timer timer = new Timer();
        mRefreshTimer = timer;
        mHasRefreshTimer = true;
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean due;
                // Taken under the instance lock, so the check and the reschedule cannot interleave
                // with the DataChanged block in OnDataReceived, which takes the same lock.
                synchronized (ImManage.this) {
                    // A task whose timer has already been replaced does nothing.
                    if (mRefreshTimer != timer) return;
                    stopRefreshTimer();
                    // Example: notices arrive at t=0, 200 ms and 1 s, so checks run at roughly 1.5
                    // s, 2 s, 2.5 s and 3 s. Each of these finds 3000 not exceeded and
                    // reschedules. The check at 3.5 s finds 3500 > 3000 and syncs once.
                    due = Calendar.getInstance().getTimeInMillis() - mRecevieDataTime > mRefreshTime;
                    if (due) {
                        mHasRefreshTimer = false;
                    } else {
                        // This is a reentrant call: startRefreshTimer synchronizes on the object
                        // this block already holds, and it sets mHasRefreshTimer back to true.
                        startRefreshTimer();
                    }
                }
                // syncAll runs after the lock is released, so a slow sync does not hold up
                // DataChanged handling. A notice arriving meanwhile starts a new burst.
                if (due) {
                    try {
                        TicketOfflineSync.syncAll();
                    } catch (Exception e) {
                        // Sync errors are caught here, so they end with a short toast instead of
                        // escaping the Timer task.
                        e.printStackTrace();
                        ToastUtil.getInstance().showShort("同步失败");
                    }
                }
            }
        }, 500);
    }

    private void stopReconnectTimer() {
        reconnectTimer.cancel();
    }

    /**
     * Also clears mHasRefreshTimer, so after a stop the next DataChanged starts a new burst unless
     * startRefreshTimer is called again.
     */
    private synchronized void stopRefreshTimer() {
        if (mRefreshTimer != null)
            mRefreshTimer.cancel();
        mHasRefreshTimer = false;
    }

    /**
     * Ignores a repeated connect callback while already connected. Otherwise it resets the
     * reconnect backoff and sends the login whose reply is handled in the Login case of
     * OnDataReceived.
     */
    @Override
    public void OnConnected() {
        if (mIsConnected) return;

        mIsReconnecting = false;
        RECONNECT_COUNT = 0;
        setConnected(true);

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setMessageType(MessageType.Login);

        LoginRequest.MessageEntity entity = new LoginRequest.MessageEntity();
        entity.setToken(SessionCache.getInstance().getToken());
        // This device id is what a Login message's DeviceId is later compared with, to tell this
        // device from another.
        entity.setDeviceId(CommonInfoUtils.getCommonInfo());
        entity.setDeviceName(Build.MODEL);
        entity.setUserId(SessionCache.getInstance().getUserId());
        entity.setPlatform("Android");

        loginRequest.setMessage(entity);

        getClientSession().sendRequest(GsonUtils.getGson().toJson(loginRequest));
    }

    @Override
    public void OnDataReceived(String Data) {
        try {
            getClientSession().mLastTcpReceive = AppHelper.getCurrentDate();
            Logger.log("Session", Data);
            MessageResponse messageResponse = null;
            try {
                Gson gson = GsonUtils.getGson();
                messageResponse = gson.fromJson(Data, MessageResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Logger.log("Session", e);
            }
            if (messageResponse == null) return;
            {
                switch (messageResponse.getMessageType()) {
                    case MessageType.Login:
                        // A Login response with Result 1 ends here with no flag change. A response
                        // with any other Result, or a Login message that is not a response, goes
                        // on to the device check below.
                        if (messageResponse.isIsResponse()) {
                            if (messageResponse.getResult() == 1) {
                                break;
                            }
                        }

                        {
                            // A Login message without a body is ignored.
                            if (messageResponse.getMessage() == null) break;

                            Log.i("SessionDeviceId()", messageResponse.getMessage().getDeviceId());
                            // A DeviceId that differs from this device's, including a missing one,
                            // means the account now belongs to another device. The user is told,
                            // the session is marked logged out, and the connection is closed.
                            if (CommonInfoUtils.getCommonInfo().equals(messageResponse.getMessage().getDeviceId())) {
                                Log.i("SessionCallback", "OnDataReceived --登录成功: " + Data);
                                setLogon(true);
                                setLogout(false);
                            } else {
                                // The account was logged in on another device
                                Log.i("SessionCallback", "OnDataReceived --退出登录: " + Data);

                                // The toast and the ProgressCounter event fire only while a token
                                // is still cached.
                                if (!TextUtils.isEmpty(SessionCache.getInstance().getToken())) {
                                    ToastUtil.getInstance().showResShort(R.string.eip_tips_token_refresh);
                                    EventBus.getDefault().post(new ProgressCounter());
                                }

                                // mIsLogout is set before disconnectServer so that OnDisconnected,
                                // seeing it, only clears logon and skips reconnecting.
                                setLogout(true);
                                setLogon(false);

                                disconnectServer();
                            }
                        }
                        break;

                    case MessageType.DataChanged:
                        Log.i("SessionCallback", "OnDataReceived --数据刷新: " + Data);
                        // Each notice pushes the next check back to 500 ms later, while the
                        // timestamp stays at the first notice of the burst.
                        synchronized (this) {
                            if (!mHasRefreshTimer)
                                mRecevieDataTime = Calendar.getInstance().getTimeInMillis();
                            startRefreshTimer();
                        }
                        break;

                    case MessageType.JoinEnterprise://消息推送，被某某邀请加入某某企业
                        // The message body is not read. Two fixed events are posted: an
                        // ExtraHolder wrapping a new StatusSlot, then a ReservedThree.
                        ExtraHolder messageEvent = new ExtraHolder<StatusSlot>();
                        messageEvent.value = new StatusSlot();
                        EventBus.getDefault().post(messageEvent);

                        ReservedThree messageEvent1 = new ReservedThree();
                        EventBus.getDefault().post(messageEvent1);
                        break;

                    case MessageType.ApproveReimburse://消息推送，我的审批单改变
                        // If the message or its ReimburseCount is absent, this chain throws and
                        // the outer catch drops the notice, so no event is posted.
                        int updateNumber = messageResponse.getMessage().getReimburseCount().getMyApprovalCount();

                        // PageRange2 carries the main activity's current navigation position and
                        // the new approval count, and is posted only while a main activity exists.
                        // ReservedThree is posted either way.
                        if (App.getInstance().getMainActivity() != null) {
                            PageRange2 handItemEvent = new PageRange2(App.getInstance().getMainActivity().getNavigationBar().getCurrentPosition(), updateNumber);
                            EventBus.getDefault().post(handItemEvent);
                        }

                        ReservedThree reservedThree = new ReservedThree();
                        EventBus.getDefault().post(reservedThree);
                        break;

                    case MessageType.ChangeDefaultEnterprise:
                        EnterpriseItem enterpriseItem = messageResponse.getMessage().getEnterprise();

                        // A non-empty ReimVendorId in the enterprise config posts ToggleState true
                        // plus ReservedThree. A missing enterprise, config or vendor id posts
                        // ToggleState false only. Either ToggleState is skipped when no main
                        // activity exists.
                        if (enterpriseItem != null && enterpriseItem.getConfig() !=null && !TextUtils.isEmpty(enterpriseItem.getConfig().ReimVendorId)) {
                            if (App.getInstance().getMainActivity() != null) {
                                EventBus.getDefault().post(new ToggleState(App.getInstance().getMainActivity().getNavigationBar().getCurrentPosition(), true));
                            }

                            ReservedThree reservedThree1 = new ReservedThree();
                            EventBus.getDefault().post(reservedThree1);
                        } else {
                            if (App.getInstance().getMainActivity() != null) {
                                EventBus.getDefault().post(new ToggleState(App.getInstance().getMainActivity().getNavigationBar().getCurrentPosition(), false));
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void OnDisconnected() {
        setConnected(false);

        if (mIsLogout) {
            setLogon(false);
            return;
        }
        if (mIsReconnecting || (isLogon() && NetworkUtils2.isNetworkStateConnected(App.getAppContext()))) {
            // Clamps the index to the last slot, then advances it only while below that. Counts 0,
            // 1, 2 and 3 give 5 s, 10 s, 15 s and 60 s, and every later attempt reuses 60 s.
            if (RECONNECT_COUNT >= mReconnectionTypes.length - 1)
                RECONNECT_COUNT = mReconnectionTypes.length - 1;
            mIsReconnecting = true;
            startReconnectionTimer(mReconnectionTypes[RECONNECT_COUNT]);
            if (RECONNECT_COUNT < mReconnectionTypes.length - 1)
                RECONNECT_COUNT++;
        }
    }

    /**
     * Drops an existing connection first, creates the ImClientSession on first use, then connects
     * with whatever host and port the session already has.
     */
    public void connectServer() {
        if (mIsConnected) {
            disconnectServer();
        }
        if (mImClientSession == null) {
            mImClientSession = ImClientSession.instance();
        }
        mImClientSession.connet();
    }

    public void disconnectServer() {
        if (mImClientSession != null) {
            mImClientSession.Disconnect();
        }
    }

    /**
     * Returns null until connectServer has created the session.
     */
    ImClientSession getClientSession() {
        if (mImClientSession != null) {
            return mImClientSession;
        }
        return null;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public boolean isLogon() {
        return mIsLogon;
    }

    public boolean isLogout() {
        return mIsLogout;
    }

    void setConnected(boolean isConnected) {
        if (mIsConnected != isConnected) {
            mIsConnected = isConnected;
        }
    }

    public void setLogon(boolean isLogon) {
        if (mIsLogon != isLogon) {
            mIsLogon = isLogon;
        }
    }

    public void setLogout(boolean mIsLogout) {
        this.mIsLogout = mIsLogout;
    }

    /**
     * The thread running SessionBase.Start, kept so start() can tell whether it is still alive.
     */
    private Thread thread;
    /**
     * Starts SessionBase.Start on a new thread only if none has been started or the previous one
     * has finished, so repeated calls do not run it twice at once.
     */
    public void start(final Context context) {
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(() -> {
                SessionBase.Start();
            });
            thread.start();
        }
    }

    /**
     * Same as connectServer() but sets the host and port on the session before connecting.
     */
    public void connectServer(String host, String port) {
        if (mIsConnected) {
            disconnectServer();
        }
        if (mImClientSession == null) {
            mImClientSession = ImClientSession.instance();
        }
        mImClientSession.setIpAndPort(host, port);
        mImClientSession.connet();
    }

}

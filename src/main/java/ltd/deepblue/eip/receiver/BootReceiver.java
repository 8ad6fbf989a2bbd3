/*
 * Reacts to system and app broadcasts, keeping its state in static fields because each broadcast
 * may reach a fresh receiver instance. Screen on and off events set a shared flag, and screen on
 * also cancels the helper timer. The device-timer action keeps the CPU awake for about ten seconds
 * through a helper wake lock. Connectivity changes reclassify the network and post a ReservedFour
 * event on the default EventBus only when the type differs from the cached one and is available.
 */
package ltd.deepblue.eip.receiver;

import base.util.log.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.event.main.ReservedFour;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.NetworkUtils2;
import ltd.deepblue.eip.push.ImManage;

import org.greenrobot.eventbus.EventBus;

public class BootReceiver extends BroadcastReceiver {

    static final int NETWORK_NONE       = -1;
    static final int NETWORK_MOBILE     = 0;
    static final int NETWORK_WIFI       = 1;
    /**
     * Cached last known type, first computed when the class loads; unchanged network broadcasts
     * compare equal to it and post nothing.
     */
    static int networkType = getNetworkType();
    static TimerTask checkTask;
    static Calendar deadline;
    /**
     * Starts true, so until a screen-off broadcast arrives the reconnect check treats the screen
     * as on.
     */
    static boolean screenOn = true;
    private final String tag = "BootReceiver";
    /**
     * Disconnects from the server through the ImManage singleton, doing nothing when no instance
     * exists.
     */
    public void logout() {
        if (ImManage.Instance() != null) {
            Logger.info(tag, "logout: clear login token");
        }
        if (ImManage.Instance() != null) {
            Logger.info(tag, "logout: disconnect server ");
            ImManage.Instance().disconnectServer();
        }
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {

        Logger.info("EIP", "BootReceiver onReceive, action: " + intent.getAction());
        // Actions are matched by exact string; several branches only log, and unknown actions are
        // ignored.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // 开机启动
        } else if (intent.getAction().equals("ltd.deepblue.eip.startService")) {
            Logger.info(tag, "broadcast  start service");
        } else if (intent.getAction().equals("ltd.deepblue.eip.closeService")) {
            Logger.info(tag, "broadcast  close service");
        } else if (intent.getAction().equals("ltd.deepblue.eip.closeImService")) {
            Logger.info(tag, "broadcast  close im service");
        } else if (intent.getAction().equals("ltd.deepblue.eip.logout")) {

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            screenOn = true;
            AppHelper.cancelTimer();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOn = false;
        } else if (intent.getAction().equals("eip.device.timer")) {
            onDeviceTimer();
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (App.getAppContext() != null) {
                Logger.info("EIP", "UpdateNetworkState");
                updateNetworkState(arg0);
            } else Logger.info("EIP", "UpdateNetworkState but no context");
        }

    }
    private void onDeviceTimer() {
        // The worker thread releases the lock after its 10 second sleep; if starting the thread
        // throws, the catch below releases it at once.
        AppHelper.acquireWakeLock();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        AppHelper.releaseWakeLock();
                    }
                }
            }).start();
        } catch (Exception e) {
            AppHelper.releaseWakeLock();
        }
    }

    private void updateNetworkState(Context context) {
        int newNetworkType = getNetworkType();
        if (newNetworkType != networkType) {
            networkType = newNetworkType;
            if (networkType != NETWORK_NONE) {
                // A change to NETWORK_NONE is stored but posts nothing, so a later reconnect still
                // counts as a change; WIFI (1) to MOBILE (0) stores 0 and posts only if that type
                // is reported available.
                if (NetworkUtils2.isNetworkTypeAvailable(context, networkType)) {
                    EventBus.getDefault().post(new ReservedFour());
                }
            }
        }
    }

    private static int getNetworkType() {
        // WiFi or Ethernet is checked first, so with mobile data also connected the result is
        // NETWORK_WIFI.
        return NetworkUtils2.isWifiOrEthernetConnected() ? NETWORK_WIFI :
                NetworkUtils2.isMobileDataConnected() ? NETWORK_MOBILE : NETWORK_NONE;
    }

    private void scheduleReconnectCheck() {
        deadline = Calendar.getInstance();
        deadline.add(Calendar.SECOND, 300);
        if (screenOn) {
            AppHelper.cancelTimer();
            return;
        }
        AppHelper.scheduleTimer(300);

        final Timer timer = new Timer();
        checkTask = new TimerTask() {
            @Override
            public void run() {
                if (screenOn) return;
                Calendar now = Calendar.getInstance();
                // With the deadline 300 s ahead, now plus 280 s passes it only after 20 s: at 15
                // s, 295 is not after 300, so the check waits again; at 30 s with a network, 310
                // is past it and the cycle restarts.
                now.add(Calendar.SECOND, 280);
                if (!now.after(deadline) || getNetworkType() == NETWORK_NONE)
                    timer.schedule(checkTask, 15000);
                else
                    scheduleReconnectCheck();
            }
        };
        timer.schedule(checkTask, 15000);
    }

}

/*
 * Turns system WiFi and connectivity broadcasts into the app's own network-enabled and
 * network-disabled broadcasts. WiFi radio state, WiFi connection state and the general
 * connectivity change are each checked in turn; an intent carries one action, so at most one block
 * sends anything. The same real change can arrive through more than one of these actions, so
 * listeners may receive repeated enabled or disabled broadcasts for it.
 */
package ltd.deepblue.eip.receiver;

import base.util.log.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String tag = "test";
    public static final String logTag = "test";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(logTag, "action" + intent.getAction());
        // 这个监听wifi的打开与关闭，与wifi的连接无关
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra defaults to 0, which is WIFI_STATE_DISABLING; like the enabling and
            // unknown states it matches no case and sends nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Logger.debug(logTag, "wifiState" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    context.sendBroadcast(new Intent("com.vanvy.network_disabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    context.sendBroadcast(new Intent("com.vanvy.network_enabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
            }
        }
        //wifi连接上与否
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // Only CONNECTED counts as enabled; connecting, disconnecting and other states all
                // send network-disabled, while a missing extra sends nothing.
                boolean isConnected = info.getState() == NetworkInfo.State.CONNECTED;
                Logger.debug(logTag, "isConnected" + isConnected);
                if (isConnected) {
                    context.sendBroadcast(new Intent("com.vanvy.network_enabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    context.sendBroadcast(new Intent("com.vanvy.network_disabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取ConnectivityManager对象对应的NetworkInfo对象
            //获取当前连接
            Logger.info(logTag, "CONNECTIVITY_ACTION");
            // Null means there is no default network, which the else branch treats as disabled.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    // A connected network of any type other than WiFi or mobile, such as Ethernet,
                    // sends no broadcast at all.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        context.sendBroadcast(new Intent("com.vanvy.network_enabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        Logger.debug(logTag, "当前WiFi连接可用 ");
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        context.sendBroadcast(new Intent("com.vanvy.network_enabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        Logger.debug(logTag, "当前移动网络连接可用 ");
                    }
                } else {
                    Logger.debug(logTag, "当前没有网络连接，请确保你已经打开网络 ");
                    context.sendBroadcast(new Intent("com.vanvy.network_disabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                //没有任何网络
                Logger.debug(logTag, "当前没有网络连接，请确保你已经打开网络 ");
                context.sendBroadcast(new Intent("com.vanvy.network_disabled").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

}

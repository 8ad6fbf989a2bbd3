package ltd.deepblue.eip.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ltd.deepblue.eip.App;

/**
 * Connectivity checks for the screens, the HTTP interceptors, the push session and the boot
 * receiver. The checks without a context use the application's.
 */
public class NetworkUtils2 {

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static boolean isTypeConnected(Context context, int type) {
        NetworkInfo info = manager(context).getNetworkInfo(type);
        return info != null && info.isConnected();
    }

    /**
     * The active network is connected.
     */
    public static boolean isNetworkStateConnected(Context context) {
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Some network, active or not, is connected.
     */
    public static boolean isAnyNetworkConnected(Context context) {
        for (NetworkInfo info : manager(context).getAllNetworkInfo()) {
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A network of the given ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE ...) is available
     * and connected.
     */
    public static boolean isNetworkTypeAvailable(Context context, int type) {
        NetworkInfo info = manager(context).getNetworkInfo(type);
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean isWifiOrEthernetConnected() {
        return isTypeConnected(ConnectivityManager.TYPE_WIFI) || isTypeConnected(ConnectivityManager.TYPE_ETHERNET);
    }

    public static boolean isMobileDataConnected() {
        return isTypeConnected(ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Before the application has started (a manifest receiver loading under the test host) no
     * network counts as connected.
     */
    private static boolean isTypeConnected(int type) {
        return App.getInstance() != null && isTypeConnected(App.getAppContext(), type);
    }
}

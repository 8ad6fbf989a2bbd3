package ltd.deepblue.eip.invoice;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import ltd.deepblue.eip.util.NetworkUtils2;

/**
 * Whether the phone is online, and its own IP address (sent with the device report).
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isAnyNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils2.isAnyNetworkConnected(context);
    }

    /**
     * The first address of an interface that is up, other than loopback; IPv4 only when useIPv4 is
     * set; an empty string when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || (useIPv4 && !(address instanceof Inet4Address))) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    int zone = host.indexOf('%');
                    return zone < 0 ? host : host.substring(0, zone);
                }
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}

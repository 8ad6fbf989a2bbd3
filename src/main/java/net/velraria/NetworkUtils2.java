/*
 * Gathers device network facts and performs plain HTTP requests over HttpURLConnection. Connection
 * state comes from ConnectivityManager and TelephonyManager. An optional static
 * NetworkTypeProvider that reports anything other than NONE takes precedence in both the type
 * lookup and the Wi-Fi check. getNetworkType2 feeds getNetworkTypeName to produce short labels.
 * httpGet delegates to httpRequest, which sets headers, writes an optional body, accepts only
 * status 200, decodes gzip through readStream, and raises HttpStatusException for any other
 * status. The helpers that query system services swallow failures and return a fallback such as
 * null, false or MOBILE.
 */
package net.velraria;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 跟网络相关的工具类
 */
@SuppressWarnings("deprecation")
public class NetworkUtils2 {
    /**
     * From Android M onward the wlan0 interface address is tried first, and WifiInfo is queried
     * only if that yields nothing. Any failure, including a missing Wi-Fi service, returns null.
     */
    public static String getMacAddress(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String macAddress = getWlanMacAddress(context);
                if (!StringUtils2.isEmpty(macAddress)) {
                    return macAddress;
                }
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wifiManager.getConnectionInfo();
            if (wi != null) {
                return wi.getMacAddress();
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Each constant carries a numeric code exposed by getCode; WIFI is 4 and MOBILE_4G is 5.
     */
    public enum NetworkType {
        NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5),;
        final int code;

        NetworkType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Maps a type to its short label. NONE gives the empty string, and so does a null type,
     * because the switch throws and the exception is swallowed.
     */
    public static String getNetworkTypeName(NetworkType type) {
        String netName = "";
        try {
            switch (type) {
                case WIFI:
                    netName = "wifi";
                    break;
                case MOBILE_2G:
                    netName = "2g";
                    break;
                case MOBILE_3G:
                    netName = "3g";
                    break;
                case MOBILE_4G:
                    netName = "4g";
                    break;
                case MOBILE:
                    netName = "mobile";
                default:
                    break;
            }
        } catch (Exception e) {

        }
        return netName;
    }

    public enum CompressType {
        NONE(0), GZIP(1), DEFLATER(2),;
        final int code;

        CompressType(int code) {
            this.code = code;
        }
    }


    public interface NetworkTypeProvider {
        NetworkType getNetworkType3();
    }


    /**
     * Shared by isWifiConnected and getNetworkType2; while it is null, only platform services are
     * consulted.
     */
    private static NetworkTypeProvider networkTypeProvider;


    /**
     * A null charset means ISO-8859-1; an unsupported charset name is rethrown as an unchecked
     * IllegalArgumentException.
     */
    private static String urlEncode(String s, String mEncoding) {
        try {
            return URLEncoder.encode(s, mEncoding == null ? "ISO-8859-1" : mEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new IllegalArgumentException(uee);
        }
    }


    /**
     * 以NVP的形式穿件QueryString,默认为ISO-8859-1
     *
     * @param params   name/value pairs to encode
     * @param encoding charset name, or null for ISO-8859-1
     * @return the joined query string
     */
    public static String buildQueryString(List<Pair<String, String>> params, String encoding) {
        // With UTF-8, the pairs ("a b", "x&y") and ("k", null) give "a+b=x%26y&k=". A null value
        // still emits its key with an empty value, and an empty list gives the empty string.
        StringBuilder out = new StringBuilder();
        for (Pair<String, String> item : params) {
            String key = urlEncode(item.first, encoding);
            String value = (item.second != null) ? urlEncode(item.second, encoding) : "";
            if (out.length() > 0) {
                out.append("&");
            }
            out.append(key).append("=").append(value);
        }
        return out.toString();
    }

    /**
     * check whether the current network is wifi
     *
     * @return true if an available network is wifi, or false
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A provider answer other than NONE decides the result, but only after the platform
            // confirms an available active network.
            if (activeNetwork != null && activeNetwork.isAvailable() && networkTypeProvider != null && NetworkType.NONE
                    != networkTypeProvider.getNetworkType3()) {
                return NetworkType.WIFI == networkTypeProvider.getNetworkType3();
            }
            // Without a usable provider answer, Wi-Fi is judged from the active network's type;
            // any exception, such as a null context, gives false.
            return activeNetwork != null && activeNetwork.isAvailable() && ConnectivityManager.TYPE_WIFI == activeNetwork.getType();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * @param headData http head data
     * @return the response body, or null if the url is digits only
     * @throws Throwable
     */
    public static byte[] httpGet(String strUrl, Map<String, String> headData) throws Throwable {
        // A URL made only of digits returns null without opening a connection; any other URL is
        // sent as a bodiless, uncompressed GET.
        if (TextUtils.isDigitsOnly(strUrl)) {
            return null;
        } else {
            return httpRequest(strUrl, null, headData, "GET", false);
        }

    }

    /**
     * Copies the whole stream in 8 KB chunks until read returns -1 and then closes it, so the
     * caller gets one array holding every byte.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024 * 8];
        int pos = 0;
        while ((pos = inputStream.read(chunk)) != -1) {
            byteArrayOutputStream.write(chunk, 0, pos);
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Sends the request and returns the (gzip-decoded) response body.
     *
     * @return the response body
     * @throws Throwable on a non-200 response or any I/O failure
     */
    public static byte[] httpRequest(String strUrl, byte[] reqData, Map<String, String> headData, String method,
                                     boolean isCompress) throws Throwable {
        try {
            URL url = new URL(strUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Entries with an empty key or an empty value are skipped rather than sent.
            if (headData != null && !headData.isEmpty()) {
                Iterator imap = headData.entrySet().iterator();
                while (imap.hasNext()) {
                    Map.Entry<String, String> item = (Map.Entry<String, String>) imap.next();
                    if (item.getKey().isEmpty() || item.getValue().isEmpty()) {
                        continue;
                    }
                    connection.setRequestProperty(item.getKey(), item.getValue());
                }
            }

            // Output is enabled by isCompress, or when a non-empty reqData must be written.
            if (isCompress || (reqData != null && reqData.length > 0)) {
                connection.setDoOutput(true);
            } else {
                connection.setDoOutput(false);
            }
            // Set after the caller's headers, so it replaces any Accept-Encoding value passed in
            // headData.
            connection.setRequestProperty("Accept-Encoding", "gzip");

            // A null method is rejected here, after the headers are set but before any body is
            // written or the request is sent.
            if (method != null) {
                connection.setRequestMethod(method);
            } else {
                throw new IllegalArgumentException("request method is not null");
            }

            // The body is written only when it is non-empty. getOutputStream needs the doOutput
            // flag set above.
            if (reqData != null && reqData.length > 0) {
                DataOutputStream buffOutputStream = new DataOutputStream(connection.getOutputStream());
                buffOutputStream.write(reqData);
                buffOutputStream.flush();
                buffOutputStream.close();
            }

            // Only 200 counts as success. Any other status, including other 2xx codes, raises
            // HttpStatusException carrying the code and the server's message.
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream input = connection.getInputStream();
                try {
                    String encType = connection.getContentEncoding();
                    byte[] retData = null;
                    // The Content-Encoding header, compared case-insensitively, decides the
                    // decoding; any other or missing encoding is read as is.
                    if (!StringUtils2.isEmpty(encType) && encType.equalsIgnoreCase("gzip")) {
                        GZIPInputStream gzin = new GZIPInputStream(input);
                        try {
                            retData = readStream(gzin);
                        } finally {
                            gzin.close();
                        }
                    } else {
                        retData = readStream(input);
                    }

                    return retData;
                } finally {
                    // On success readStream has already closed this stream, and closing it a
                    // second time has no effect.
                    if (input != null) {
                        input.close();
                    }
                }
            } else {
                String msg = connection.getResponseMessage();
                HttpStatusException exception = new HttpStatusException(code, msg);
                throw exception;
            }
        } catch (Throwable ex) {
            throw ex;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            return activeNetwork != null && activeNetwork.isAvailable();
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Resolution order: a provider answer other than NONE, then the active network's type, then
     * the telephony subtype for mobile links.
     */
    public static NetworkType getNetworkType2(Context context) {
        if (networkTypeProvider != null && NetworkType.NONE != networkTypeProvider.getNetworkType3()) {
            return networkTypeProvider.getNetworkType3();
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                if (ConnectivityManager.TYPE_WIFI == activeNetwork.getType()) {
                    return NetworkType.WIFI;
                }
                // The listed EVDO, UMTS, HSPA-family and eHRPD subtypes map to MOBILE_3G and LTE
                // maps to MOBILE_4G. Every other subtype, including unknown, maps to MOBILE, so
                // MOBILE_2G is never produced here.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    NetworkType network = NetworkType.MOBILE;
                    switch (mgr.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            network = NetworkType.MOBILE_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return NetworkType.MOBILE_4G;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            network = NetworkType.MOBILE;
                            break;
                    }
                    return network;
                }
                // An available active network that is neither Wi-Fi nor mobile is still reported
                // as MOBILE.
                return NetworkType.MOBILE;
            } else {
                // A missing or unavailable active network is the only path to NONE.
                return NetworkType.NONE;
            }
        } catch (Throwable e) {
        }
        // Reached only after a caught failure, such as a null context or a missing service, and
        // reports MOBILE rather than NONE.
        return NetworkType.MOBILE;
    }


    /**
     * 直接获取当前网络类型名
     *
     * @return name of the current network type
     */
    public static String getCurrentNetworkTypeName(Context context) {
        return getNetworkTypeName(getNetworkType2(context));
    }

    // wlan0 接口的 MAC 地址
    private static String getWlanMacAddress(Context context) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                byte[] mac = intf.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and 0xFF
                // give "0A:FF:". The trailing colon is then removed, leaving "0A:FF".
                StringBuilder buf = new StringBuilder();
                for (byte b : mac) {
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                String mac1 = buf.toString();
                // Other interfaces are formatted but dropped, and only wlan0 is returned. Null
                // means no wlan0 with an address was found, or enumeration failed with
                // SocketException.
                if (intf.getName()
                        .equals("wlan0")) {
                    return mac1;
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }
}

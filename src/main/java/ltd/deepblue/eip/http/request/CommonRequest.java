/*
 * Supplies shared request fields: platform, session token, device id, API version, channel and,
 * when present, client app code. One instance is created lazily through Holder; getMap re-reads
 * token, channel and client app code on each call, while the device id stays as read at
 * construction.
 */
package ltd.deepblue.eip.http.request;

import base.util.log.Logger;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.ChannelInfo;
import ltd.deepblue.eip.util.CommonInfoUtils;

public class CommonRequest {
    /**
     * Static but assigned in the constructor, which Holder runs once; getMap returns this same map
     * object every time, so a caller holding it sees the values written by later calls.
     */
    private static Map<String, String> map;
    //设备ID
    private final String DeviceId;
    public static final String ApiVersion = "35";
    public static final String Platform = "Android";

    public static CommonRequest getInstance() {
        return Holder.Instance;
    }

    private static class Holder {
        /**
         * The JVM initializes Holder on first use of getInstance, so the instance is created once
         * without explicit locking.
         */
        private static final CommonRequest Instance = new CommonRequest();
    }

    private CommonRequest() {
        DeviceId = CommonInfoUtils.getCommonInfo();
        map = new HashMap<>();
    }

    public Map<String, String> getMap() {
        map.put("Platform", Platform);//平台
        map.put("Token", SessionCache.getInstance().getToken());//身份标识符
        map.put("DeviceId", DeviceId);
        map.put("ApiVersion", ApiVersion);
        map.put("AppChannel", ChannelInfo.getChannelCode());
        Logger.debug("CommonRequest", "ClientAppCode = " + SessionCache.getInstance().getClientAppCode());
        // ClientAppCode is added only when it is non-empty and is removed otherwise, so an earlier
        // value does not stay in the map.
        if (!TextUtils.isEmpty(SessionCache.getInstance().getClientAppCode())) {
            map.put("ClientAppCode", SessionCache.getInstance().getClientAppCode());
        } else {
            map.remove("ClientAppCode");
        }
        return map;
    }
}

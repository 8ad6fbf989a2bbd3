/*
 * Holds one process-wide device identifier record (apdid, token, utdid, client key and client
 * data) in static fields, along with an in-memory map of cached tokens. Values come in field by
 * field through the setters, or in bulk from ApdidBasic or ApdidFull. They leave through the
 * getters, or together through snapshot as a new ApdidFull. isFresh checks the last update time
 * kept by TokenTimes against a validity window, and clear resets every field to an empty string
 * and empties the cache.
 */
package com.alipay.apmobilesecuritysdk.token;

import com.alipay.apmobilesecuritysdk.log.ErrorLogger;
import app.util.common.StringUtils2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ApdidTokenStore {
    private static String apdid = "";
    private static String token = "";
    private static String utdid = "";
    private static String clientKey = "";
    private static String clientData = "";
    /**
     * Keys carry the apdidTokenCache prefix added by getCachedToken and putCachedToken, so callers
     * pass only the suffix.
     */
    private static Map<String, String> tokenCache = new HashMap();

    /**
     * Returns an empty string when the prefixed key is absent or its cached value is blank.
     */
    public static synchronized String getCachedToken(String key) {
        String cacheKey = "apdidTokenCache" + key;
        if (tokenCache.containsKey(cacheKey)) {
            String cached = tokenCache.get(cacheKey);
            if (StringUtils2.isNotBlank(cached)) {
                return cached;
            }
        }
        return "";
    }

    public static synchronized void init() {
    }

    /**
     * clientKey and clientData keep their values here; only loadFull replaces them.
     */
    public static synchronized void loadBasic(ApdidBasic basic) {
        if (basic != null) {
            apdid = basic.apdid;
            token = basic.token;
            utdid = basic.utdid;
        }
    }

    public static synchronized void loadFull(ApdidFull full) {
        if (full != null) {
            apdid = full.apdid;
            token = full.token;
            clientKey = full.clientKey;
            clientData = full.clientData;
            utdid = full.utdid;
        }
    }

    /**
     * Any earlier value under the prefixed key is replaced by the new one.
     */
    public static synchronized void putCachedToken(String key, String value) {
        String cacheKey = "apdidTokenCache" + key;
        if (tokenCache.containsKey(cacheKey)) {
            tokenCache.remove(cacheKey);
        }
        tokenCache.put(cacheKey, value);
    }

    /**
     * Returns true when the last update recorded for apdid2 lies within the validity window of the
     * current time. A negative configured validity, or an exception from TokenTimes.getValidity,
     * keeps the one-day default.
     */
    public static synchronized boolean isFresh(Context context, String apdid2) {
        long validity;
        // One day in milliseconds unless a non-negative validity is configured
        long scheduledValidity = 86400000;
        try {
            long configuredValidity = TokenTimes.getValidity(context);
            if (configuredValidity >= 0) {
                scheduledValidity = configuredValidity;
            }
            validity = scheduledValidity;
        } catch (Throwable th) {
            validity = scheduledValidity;
        }
        try {
            // Math.abs makes a future timestamp count by its distance too; with the default, an
            // update two hours ago gives 7,200,000 < 86,400,000, so the result is true, while one
            // 25 hours ago gives false.
            if (Math.abs(System.currentTimeMillis() - TokenTimes.getLastUpdate(context, apdid2)) < validity) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            // A failure while reading the last update counts as not fresh.
            ErrorLogger.log(e);
            return false;
        }
    }

    public static synchronized String getApdid() {
        String str;
        synchronized (ApdidTokenStore.class) {
            str = apdid;
        }
        return str;
    }

    public static void setApdid(String apdid2) {
        apdid = apdid2;
    }

    public static synchronized String getToken() {
        String str;
        synchronized (ApdidTokenStore.class) {
            str = token;
        }
        return str;
    }

    public static void setToken(String token2) {
        token = token2;
    }

    public static synchronized String getClientKey() {
        String str;
        synchronized (ApdidTokenStore.class) {
            str = clientKey;
        }
        return str;
    }

    public static void setUtdid(String utdid) {
        ApdidTokenStore.utdid = utdid;
    }

    public static synchronized String getClientData() {
        String str;
        synchronized (ApdidTokenStore.class) {
            str = clientData;
        }
        return str;
    }

    public static void setClientKey(String clientKey2) {
        clientKey = clientKey2;
    }

    public static synchronized String getUtdid() {
        String str;
        synchronized (ApdidTokenStore.class) {
            str = utdid;
        }
        return str;
    }

    public static void setClientData(String clientData2) {
        clientData = clientData2;
    }

    /**
     * Arguments go in the order apdid, token, utdid, clientKey, clientData, which must match the
     * ApdidFull constructor.
     */
    public static synchronized ApdidFull snapshot() {
        ApdidFull apdidFull;
        synchronized (ApdidTokenStore.class) {
            apdidFull = new ApdidFull(apdid, token, utdid, clientKey, clientData);
        }
        return apdidFull;
    }

    public static synchronized void clear() {
        tokenCache.clear();
        clientKey = "";
        clientData = "";
        apdid = "";
        token = "";
        utdid = "";
    }
}

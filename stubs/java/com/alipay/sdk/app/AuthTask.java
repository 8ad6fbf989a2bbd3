/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android): authV2 needs the Alipay app or
 * Alipay's servers, neither of which can be had here, and it signs into no real service. It answers as Alipay
 * does when the user agrees: resultStatus 9000 and a result with result_code 200, the app_id of the auth info
 * and an auth_code of the device's Alipay account (one per device, preferences "alipay_standin"), whose name
 * ("alipay user") Alipay's user info gives for that code ({@link #nickName}). Compiled
 * from stubs/java into the same class folder after the served AAR's classes are unzipped there, it takes the
 * place of the AAR's AuthTask.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AuthTask {
    /** The account name of each auth code given here. */
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("memo", "");
        if (authInfo == null || !authInfo.contains("sign=")) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            return answer;
        }
        SharedPreferences prefs = activity.getSharedPreferences("alipay_standin", Context.MODE_PRIVATE);
        if (prefs.getString("user_id", null) == null) {
            String id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            prefs.edit().putString("user_id", "2088" + id.substring(0, Math.min(12, id.length())))
                    .putString("auth_code", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        NAMES.put(prefs.getString("auth_code", ""), "alipay user");
        String appId = Uri.parse("?" + authInfo).getQueryParameter("app_id");
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + prefs.getString("auth_code", "")
                + "&scope=kuaijie&user_id=" + prefs.getString("user_id", ""));
        return answer;
    }

    /** Alipay's side: the name of the account an auth code was given for (Alipay's user info); null for another code. */
    public static String nickName(String authCode) {
        return authCode == null ? null : NAMES.get(authCode);
    }
}

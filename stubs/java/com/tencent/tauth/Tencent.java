/*
 * Stand-in for the QQ open SDK's sign-in (not served by any registry; the QQ app is not on this host).
 * login answers as QQ does when the user agrees: the listener gets a JSON object with access_token,
 * expires_in and openid. The QQ account signed in on this device has one openid for the app (preferences
 * "tencent_standin", key "openid"; Umeng Share's QQ sign-in stand-in reads the same one), named "qq user" as
 * there: QQ's user info gives that name for the account's access tokens ({@link #nickName}).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Tencent {
    /** The account name of each access token given here. */
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private final String appId;
    private String accessToken;
    private String openId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // the running application's (the app keeps one Tencent object across its screens)
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("openid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", id).apply();
        }
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        NAMES.put(token, "qq user");
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", id);
            response.put("access_token", token);
            response.put("expires_in", "7776000");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        listener.onComplete(response);
        return 0;
    }

    /** QQ's side: the name of the account an access token was given for (QQ's user info); null for another token. */
    public static String nickName(String token) {
        return token == null ? null : NAMES.get(token);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
    }

    public void releaseResource() {
    }

    /** login answers directly, so a result carries nothing more. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}

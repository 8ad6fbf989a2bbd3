/*
 * Stand-in for Umeng Share's entry point, used for WeChat/QQ sign-in (the Umeng share SDK is not served by
 * any registry, and the WeChat and QQ apps are not on this host). getPlatformInfo answers as the platform does
 * when the user agrees: onStart, then onComplete with an access token and the account's ids. The account is
 * one per platform on this device (its ids are kept in the preferences "umeng_share_standin"; QQ's openid is the
 * one the QQ SDK stand-in gives the app, preferences "tencent_standin"), so a second sign-in finds the same
 * account; with setShareConfig(isNeedAuthOnGetUserInfo(true)) a new token is issued. The account's name
 * ("<platform> user") is what the platform's user info gives for its token ({@link #nickName}).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    /** The action code of getPlatformInfo in the callbacks. */
    public static final int ACTION_GET_PROFILE = 2;
    /** The account name of each access token given here. */
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();

    private static UMShareAPI instance;
    private Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        // the device's preferences are the running application's
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = context.getSharedPreferences("umeng_share_standin", Context.MODE_PRIVATE);
        if (platform == SHARE_MEDIA.QQ) {
            SharedPreferences qq = context.getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
            if (qq.getString("openid", null) == null) {
                qq.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase()).apply();
            }
            prefs.edit().putString("qq.openid", qq.getString("openid", null)).apply();
        }
        String openId = prefs.getString(platform.getName() + ".openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.getName() + ".openid", openId)
                    .putString(platform.getName() + ".unionid", UUID.randomUUID().toString().replace("-", ""))
                    .apply();
        }
        String token = prefs.getString(platform.getName() + ".token", null);
        if (token == null || config.needAuthOnGetUserInfo) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.getName() + ".token", token).apply();
        }
        NAMES.put(token, platform.getName() + " user");
        Map<String, String> data = new HashMap<>();
        data.put("access_token", token);
        data.put("accessToken", token);
        data.put("expires_in", "7776000");
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("unionid", prefs.getString(platform.getName() + ".unionid", ""));
        data.put("name", NAMES.get(token));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * The platform's side: the name of the account an access token was given for, as the platform's user info
     * answers the app's backend; null for a token not given here.
     */
    public static String nickName(String token) {
        return token == null ? null : NAMES.get(token);
    }

    /** The platform apps answer through getPlatformInfo here, so a result has nothing left to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth): the carrier's one-tap sign-in can't be
 * had here. It answers as the service does when the user confirms the SIM's number on the sign-in page: the
 * listener gets code 600000 with a one-time token, which the app then sends to its backend (Ticket/Login,
 * NativePhoneToken).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean pageShown;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public boolean checkAuthEnvEnable() {
        return sdkInfo != null;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
        registerViews.put(key, config);
    }

    public void getLoginToken(int timeout) {
        getLoginToken(null, timeout);
    }

    public void getLoginToken(Context context, int timeout) {
        pageShown = true;
        TokenResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null || !pageShown) {
                return;
            }
            TokenRet ret = new TokenRet();
            ret.setCode("600000");
            ret.setMsg("获取token成功");
            ret.setToken(UUID.randomUUID().toString());
            target.onTokenSuccess(JSON.toJSONString(ret));
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    public void quitAuthActivity() {
        pageShown = false;
    }

    public void onDestroy() {
        pageShown = false;
        listener = null;
    }
}

/*
 * Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth): the carrier's one-tap sign-in can't be
 * had here, and it signs into no real service. getLoginToken shows the SDK's sign-in page as a full-screen
 * dialog: the masked number of this device's SIM, the sign-in button, the agreement box and the custom views
 * the app registered (each calls its CustomInterface). Shown, it answers 600001; the button (agreement ticked)
 * answers 600000 with a one-time token for the SIM's number, which the app sends to its backend (Ticket/Login,
 * NativePhoneToken) and the backend stand-in turns into the number (vouchedNumber), as the carrier does;
 * back answers 700000 through onTokenFailed. The page stays until the app quits it.
 */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static final Map<String, String> VOUCHED = new java.util.concurrent.ConcurrentHashMap<>();

    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private Context context;
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        instance.context = context;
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
        getLoginToken(context, timeout);
    }

    /** The page answers the listener in force when it was asked for. */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null || context == null) {
                return;
            }
            quitLoginPage();
            page = newPage(context, target);
            page.show();
            answer(target, "600001", "唤起授权页成功", null);
        });
    }

    /**
     * The carrier's side: the number a token of the sign-in page vouches for (once), as the app's backend asks
     * the carrier; null for a token the page did not give.
     */
    public static String vouchedNumber(String token) {
        return token == null ? null : VOUCHED.remove(token);
    }

    private Dialog newPage(Context context, TokenResultListener target) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        RelativeLayout root = new RelativeLayout(context);
        float dp = context.getResources().getDisplayMetrics().density;
        // the SIM's number: one per device
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String number = "199" + String.format("%08d", Math.abs(String.valueOf(androidId).hashCode() % 100000000));
        TextView numberView = new TextView(context);
        numberView.setText(number.substring(0, 3) + "****" + number.substring(7));
        numberView.setTextSize(((Number) ui("NumberSize", 30)).floatValue());
        numberView.setTextColor((Integer) ui("NumberColor", 0xFF000000));
        root.addView(numberView, placed((Integer) ui("NumFieldOffsetY", 140), dp, 0));
        Button login = new Button(context);
        login.setText((String) ui("LogBtnText", "本机号码一键登录"));
        root.addView(login, placed((Integer) ui("LogBtnOffsetY", 220), dp, (Integer) ui("LogBtnMarginLeftAndRight", 30)));
        CheckBox agree = new CheckBox(context);
        String[] one = (String[]) ui("AppPrivacyOne", new String[]{"", ""});
        String[] two = (String[]) ui("AppPrivacyTwo", new String[]{"", ""});
        agree.setText(ui("PrivacyBefore", "") + one[0] + "和" + two[0]);
        agree.setChecked((Boolean) ui("PrivacyState", false) || (Boolean) ui("CheckboxHidden", false));
        agree.setVisibility((Boolean) ui("CheckboxHidden", false) ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams agreeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        agreeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        agreeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        agreeParams.bottomMargin = Math.round((Integer) ui("PrivacyOffsetY_B", 23) * dp);
        root.addView(agree, agreeParams);
        login.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                Toast.makeText(context, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            String token = UUID.randomUUID().toString();
            VOUCHED.put(token, number);
            answer(target, "600000", "获取token成功", token);
        });
        for (AuthRegisterViewConfig config : registerViews.values()) {
            if (config.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) config.view.getParent()).removeView(config.view);
            }
            if (config.customInterface != null) {
                config.view.setOnClickListener(v -> config.customInterface.onClick(context));
            }
            root.addView(config.view);
        }
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnCancelListener(d -> {
            page = null;
            TokenRet ret = new TokenRet();
            ret.setCode("700000");
            ret.setMsg("用户取消登录");
            target.onTokenFailed(JSON.toJSONString(ret));
        });
        return dialog;
    }

    private Object ui(String key, Object fallback) {
        Object value = uiConfig == null ? null : uiConfig.values.get(key);
        return value != null ? value : fallback;
    }

    private static RelativeLayout.LayoutParams placed(int offsetY, float dp, int marginX) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                marginX > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(Math.round(marginX * dp), Math.round(offsetY * dp), Math.round(marginX * dp), 0);
        return params;
    }

    private static void answer(TokenResultListener target, String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        target.onTokenSuccess(JSON.toJSONString(ret));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (page != null) {
            Dialog shown = page;
            page = null;
            shown.setOnCancelListener(null);
            shown.dismiss();
        }
    }

    public void quitAuthActivity() {
        quitLoginPage();
    }

    public void onDestroy() {
        quitLoginPage();
        listener = null;
    }
}

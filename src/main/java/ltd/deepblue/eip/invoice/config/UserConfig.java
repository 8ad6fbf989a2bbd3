/*
 * Wraps the user preferences file that holds login tokens, user ID, the last login account and
 * invoice-title flags, built once as a lazily created singleton. Every setter uses the one Editor
 * made in the constructor, so edits queued by one call are written by that call's own commit or
 * apply. Most writes use apply, which persists in the background; setToken and setRefreshToken use
 * commit, which writes synchronously.
 */
package ltd.deepblue.eip.invoice.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.http.response.UserInfoModel;

public class UserConfig {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    // 内部类实现单例模式
    private static final class UserConfigHolder {
        private static final UserConfig instance = new UserConfig();
    }

    public static UserConfig getInstance() {
        return UserConfigHolder.instance;
    }

    private UserConfig() {
        // Same name as PrefKeys.userConfig.
        prefs = App.getAppContext().getSharedPreferences("UserConfing", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // 获取刷新令牌
    public String getRefreshToken() {
        // Returns null when absent, so callers must test for null rather than for an empty string.
        return prefs.getString(PrefKeys.refreshToken, null);
    }

    // 清除令牌和刷新令牌
    public void clearLoginInfo() {
        // Leaves userId and the login accounts in place; clearUserInfo also removes userId.
        editor.remove(PrefKeys.token);
        editor.remove(PrefKeys.refreshToken);
        editor.apply();
    }

    // 清除刷新令牌
    public void clearRefreshToken() {
        editor.remove(PrefKeys.refreshToken);
        editor.apply();
    }

    public boolean getHadAddedInvoiceTitle() {
        return prefs.getBoolean(PrefKeys.hadAddedInvoiceTitle, false);
    }

    // 获取用户信息
    @Nullable
    public UserInfoModel getUserInfo() {
        final Gson gson = GsonUtils.getGson();
        // Read through PrefsUtils, which throws IllegalStateException unless PrefsUtils.init has
        // run.
        final String s = PrefsUtils.getString(PrefKeys.userInfo);
        // An absent or empty value returns null instead of passing an empty string to Gson.
        if (TextUtils.isEmpty(s)) return null;
        // Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller.
        return gson.fromJson(s, UserInfoModel.class);
    }

    // 获取上次检查发票抬头的时间
    public String getLastCheckInvoiceTitleTime() {
        return prefs.getString(PrefKeys.lastCheckInvoiceTitleTime, "");
    }

    // 获取普通登录的账号
    public String getNormalLoginAccount() {
        return prefs.getString(PrefKeys.normalLoginAccount, null);
    }

    // 获取快速登录的账号
    public String getQuickLoginAccount() {
        return prefs.getString(PrefKeys.quickLoginAccount, null);
    }

    // 获取令牌
    public String getToken() {
        return prefs.getString(PrefKeys.token, null);
    }

    // 获取用户ID
    public String getUserId() {
        return prefs.getString(PrefKeys.userId, null);
    }

    // 清除令牌、刷新令牌和用户ID
    public void clearUserInfo() {
        editor.remove(PrefKeys.token);
        editor.remove(PrefKeys.refreshToken);
        editor.remove(PrefKeys.userId);
        editor.apply();
    }

    // 设置上次检查发票抬头的时间
    public void setLastCheckInvoiceTitleTime(String time) {
        editor.putString(PrefKeys.lastCheckInvoiceTitleTime, time);
        editor.apply();
    }

    // 设置是否新增过发票抬头
    public void setHadAddedInvoiceTitle(boolean b) {
        editor.putBoolean(PrefKeys.hadAddedInvoiceTitle, b);
        editor.apply();
    }

    // 保存用户信息
    public void setUserInfo(@NonNull UserInfoModel userInfo) {
        final String json = GsonUtils.getGson().toJson(userInfo);
        editor.putString(PrefKeys.userInfo, json);
        editor.apply();
    }

    // 保存普通登录的账号
    public void setNormalLoginAccount(String account) {
        editor.putString(PrefKeys.normalLoginAccount, account);
        // Only one remembered account is kept: saving a normal account drops any quick login
        // account, and setQuickLoginAccount does the reverse.
        editor.remove(PrefKeys.quickLoginAccount);
        editor.apply();
    }

    // 保存刷新令牌
    public void setRefreshToken(String refreshToken) {
        // commit writes synchronously, so the refresh token is on disk before this returns, unlike
        // the setters that use apply.
        editor.putString(PrefKeys.refreshToken, refreshToken).commit();
    }

    // 保存快速登录的账号
    public void setQuickLoginAccount(String account) {
        editor.putString(PrefKeys.quickLoginAccount, account);
        editor.remove(PrefKeys.normalLoginAccount);
        editor.apply();
    }

    // 保存令牌
    public void setToken(String token) {
        editor.putString(PrefKeys.token, token).commit();
    }

    // 保存用户ID
    public void setUserId(String userId) {
        editor.putString(PrefKeys.userId, userId);
        editor.apply();
    }

    // 保存令牌和刷新令牌
    public void saveTokens(String token, String refreshToken) {
        // Both tokens go into one edit and are written by a single apply.
        editor.putString(PrefKeys.token, token);
        editor.putString(PrefKeys.refreshToken, refreshToken);
        editor.apply();
    }

}

/*
 * Wraps the SDK's PhoneNumberAuthHelper to show a one-tap login, registration or phone-binding
 * page and request a login token. init must run first: it stores the context and creates the
 * helper with the caller's TokenResultListener, and every other method except destroy dereferences
 * that helper. One of the three apply*Config methods then builds an AuthUIConfig from the
 * context's colors and SystemConfig's agreement and privacy URLs and installs it.
 * requestLoginToken then asks the SDK for a token, which is delivered to the listener.
 * quitLoginPage and destroy close the page and release the helper.
 */
package ltd.deepblue.eip.util;

import android.content.Context;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.R;

public class OneClickLoginManager {

    /**
     * Null after the no-arg constructor until init sets it; the apply*Config methods read colors
     * from it and fail without it.
     */
    private Context context;
    private PhoneNumberAuthHelper authHelper;

    /**
     * These are Strings, so compare them with equals rather than ==.
     */
    public final static String CODE_SUCCESS = "600000";
    public final static String CODE_FAILURE = "600001";
    public final static String CODE_CANCEL = "700000";
    public final static String CODE_OTHER_LOGIN = "600002";

    public OneClickLoginManager() {
    }

    public OneClickLoginManager(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the UI config on the shared helper, so the last apply*Config before
     * requestLoginToken decides which page is shown.
     */
    private void applyUiConfig(AuthUIConfig config) {
        authHelper.setAuthUIConfig(config);
    }

    /**
     * Login variant: back button hidden, white navigation and status bar with setLightColor(true),
     * button text meaning "one-tap login with this number", and the agreement checkbox left
     * unchecked so the user must tick it.
     */
    public void applyLoginPageConfig() {
        AuthUIConfig config = new AuthUIConfig.Builder()
                //隐藏切换账号
                .setSwitchAccHidden(true)
                //隐藏Logo
                .setLogoHidden(true)
                //隐藏返回键
                .setNavReturnHidden(true)
                //设置授权页导航栏的背景色
                .setNavColor(context.getResources().getColor(R.color.eipWhite))
                //设置授权页导航栏标题
                .setNavText("")
                //设置授权页手机号码的字体颜色
                .setNumberColor(context.getResources().getColor(R.color.black))
                //设置授权页手机号码的字体大小
                .setNumberSize(30)
                //设置授权页手机号码的偏移量
                .setNumFieldOffsetY(140)
                //设置授权页Slogan的偏移量
                .setSloganOffsetY(180)
                //设置授权页Slogan的文字颜色
                .setSloganTextColor(context.getResources().getColor(R.color.eip_edit_gray))
                //设置授权页Slogan的字体大小
                .setSloganTextSize(12)
                //设置授权页登录按钮的文字
                .setLogBtnText("本机号码一键登录")
                //设置授权页登录按钮的字体颜色
                .setLogBtnTextColor(context.getResources().getColor(R.color.eipWhite))
                .setLogoHeight(44)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(220)
                //设置状态栏颜色
                .setStatusBarColor(context.getResources().getColor(R.color.eipWhite))
                //设置状态栏深色模式
                .setLightColor(true)
                //设置协议文案及协议名称的字体颜色
                .setAppPrivacyColor(context.getResources().getColor(R.color.eip_edit_gray), context.getResources().getColor(R.color.black))
                //设置授权页协议一名称及链接地址
                .setAppPrivacyOne("\"用户协议\"", SystemConfig.getInstance().getUserUseAgreementUrl())
                //设置授权页协议二名称及链接地址
                .setAppPrivacyTwo("\"隐私政策\"", SystemConfig.getInstance().getPrivacyPolicyUrl())
                //设置授权页协议文字距离屏幕左右边距
                .setPrivacyMargin(80)
                .setPrivacyOffsetY_B(23)
                .setPrivacyBefore("同意")
                //设置协议是否默认勾选
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .create();

        applyUiConfig(config);
    }


    public void addRegisterViewConfig(String key, AuthRegisterViewConfig config) {
        authHelper.addAuthRegistViewConfig(key, config);
    }

    public void requestLoginToken() {
        // Requests the token with 3000 as the SDK timeout; the result arrives asynchronously at
        // the listener passed to init, not as a return value.
        authHelper.getLoginToken(context, 3000);
    }


    public void hideLoading() {
        authHelper.hideLoginLoading();
    }

    /**
     * A null context falls back to the app's top activity, so the helper is tied to whichever
     * screen is frontmost at that moment.
     */
    public void init(Context context, TokenResultListener listener) {
        if (context == null) {
            context = App.getInstance().getTopActivity();
        }
        this.context = context;
        // Must precede every other method here except destroy, which alone null-checks authHelper.
        authHelper = PhoneNumberAuthHelper.getInstance(context, listener);
        String secretInfo = "YOUR_AUTH_SDK_INFO";
        // Set right after the helper is created, before any caller can configure the page or
        // request a token.
        authHelper.setAuthSDKInfo(secretInfo);
        authHelper.setLoggerEnable(true);
    }

    /**
     * Clears the loading indicator as well as closing the page, so one call resets both after a
     * token result.
     */
    public void quitLoginPage() {
        authHelper.hideLoginLoading();
        authHelper.quitLoginPage();
    }

    public void destroy() {
        // Null-checked so destroy does nothing when init never ran, unlike the other methods.
        if (authHelper != null) {
            authHelper.onDestroy();
        }
    }

    /**
     * Phone-binding variant: back button shown, primary-color navigation with the title "bind
     * phone number", a confirm-binding button and the agreement pre-checked; unlike the login page
     * it does not call setLightColor.
     */
    public void applyBindPhoneConfig() {
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setSwitchAccHidden(true)
                .setLogoHidden(true)
                .setNavReturnHidden(false)
                .setNavColor(context.getResources().getColor(R.color.EipcolorPrimary))
                .setNavText("绑定手机号")
                .setNumberColor(context.getResources().getColor(R.color.black))
                .setNumberSize(30)
                .setNumFieldOffsetY(140)
                .setSloganOffsetY(180)
                .setSloganTextColor(context.getResources().getColor(R.color.eip_edit_gray))
                .setSloganTextSize(12)
                .setLogBtnText("确认绑定")
                .setLogBtnTextColor(context.getResources().getColor(R.color.eipWhite))
                .setLogoHeight(44)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(220)
                .setStatusBarColor(context.getResources().getColor(R.color.EipcolorPrimary))
                .setAppPrivacyColor(context.getResources().getColor(R.color.eip_edit_gray), context.getResources().getColor(R.color.black))
                .setAppPrivacyOne("\"用户协议\"", SystemConfig.getInstance().getUserUseAgreementUrl())
                .setAppPrivacyTwo("\"隐私政策\"", SystemConfig.getInstance().getPrivacyPolicyUrl())
                .setPrivacyMargin(80)
                .setPrivacyOffsetY_B(23)
                .setPrivacyBefore("同意")
                .setPrivacyState(true)
                .setCheckboxHidden(false)
                .create();
        applyUiConfig(config);
    }

    /**
     * Registration variant: like the login page, but with a visible back button using btn_back_bg,
     * one-tap register button text and the agreement pre-checked. The number, slogan and button
     * each sit 10 lower (150, 190, 230 versus 140, 180, 220).
     */
    public void applyRegisterConfig() {
        AuthUIConfig config = new AuthUIConfig.Builder()
                //隐藏切换账号
                .setSwitchAccHidden(true)
                //隐藏Logo
                .setLogoHidden(true)
                //显示返回键
                .setNavReturnHidden(false)
                //设置授权页导航栏的背景色
                .setNavColor(context.getResources().getColor(R.color.eipWhite))
                //设置授权页导航栏标题
                .setNavText("")
                //设置返回按钮图片
                .setNavReturnImgPath("@drawable/btn_back_bg")
                //设置授权页手机号码的字体颜色
                .setNumberColor(context.getResources().getColor(R.color.black))
                //设置授权页手机号码的字体大小
                .setNumberSize(30)
                //设置授权页手机号码的偏移量
                .setNumFieldOffsetY(150)
                //设置授权页Slogan的偏移量
                .setSloganOffsetY(190)
                //设置授权页Slogan的文字颜色
                .setSloganTextColor(context.getResources().getColor(R.color.eip_edit_gray))
                //设置授权页Slogan的字体大小
                .setSloganTextSize(12)
                //设置授权页登录按钮的文字
                .setLogBtnText("本机号码一键注册")
                //设置授权页登录按钮的字体颜色
                .setLogBtnTextColor(context.getResources().getColor(R.color.eipWhite))
                .setLogoHeight(44)
                .setLogBtnMarginLeftAndRight(30)
                .setLogBtnTextSize(18)
                .setLogBtnOffsetY(230)
                //设置状态栏颜色
                .setStatusBarColor(context.getResources().getColor(R.color.eipWhite))
                //设置状态栏深色模式
                .setLightColor(true)
                //设置协议文案及协议名称的字体颜色
                .setAppPrivacyColor(context.getResources().getColor(R.color.eip_edit_gray), context.getResources().getColor(R.color.black))
                //设置授权页协议一名称及链接地址
                .setAppPrivacyOne("\"用户协议\"", SystemConfig.getInstance().getUserUseAgreementUrl())
                //设置授权页协议二名称及链接地址
                .setAppPrivacyTwo("\"隐私政策\"", SystemConfig.getInstance().getPrivacyPolicyUrl())
                //设置授权页协议文字距离屏幕左右边距
                .setPrivacyMargin(80)
                .setPrivacyOffsetY_B(23)
                .setPrivacyBefore("同意")
                //设置协议是否默认勾选
                .setPrivacyState(true)
                .setCheckboxHidden(false)
                .create();
        applyUiConfig(config);


    }

}

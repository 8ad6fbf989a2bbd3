package ltd.deepblue.eip.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.setting.FeeDescriptionActivity;
import ltd.deepblue.eip.ui.activity.setting.LogoffApplyActivity;
import ltd.deepblue.eip.ui.activity.setting.LogoffConditionActivity;
import ltd.deepblue.eip.ui.activity.setting.LogoffConfirmActivity;
import ltd.deepblue.eip.ui.activity.setting.SafeSettingActivity;
import ltd.deepblue.eip.ui.activity.setting.SettingActivity;
import ltd.deepblue.eip.ui.activity.setting.UserInfoActivity;
import ltd.deepblue.eip.util.RxTransformers;
import stubs.server.BackendServer;

/**
 * The sign-in and account jobs against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SignInJobsTest {

    @Before
    public void backend() throws InterruptedException {
        String url = BackendServer.start();
        ApiConfig.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        signOut();
        // the splash screen loads the UI configs before any sign-in screen opens
        StandInSession.loadUIConfigs();
    }

    /**
     * Forgets the signed-in user and the tokens (clearSession keeps the tokens). The offline sync that a
     * sign-in starts is let finish first: a request of it answered "token invalid" would clear the next
     * user's session.
     */
    static void signOut() {
        synchronized (TicketOfflineSync.class) {
            SessionCache.getInstance().clearTokens();
            SessionCache.getInstance().clearSession();
        }
    }

    /** Runs the main looper until the condition holds (the app's requests run on Rx io threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in with an SMS code through the app's own SMS and login calls, as the login screen does. */
    static void signIn(String phone) {
        SmsApi.INSTANCE.postSyncPreSmsApi();
        SmsApi.INSTANCE.SmsImp(new SmsFmBuilder().Account(phone).FlagType(0).build()).blockingFirst();
        LoginRequest request = new LoginRequest();
        request.UserName = phone;
        request.ValidCode = BackendServer.get().smsCode(phone);
        request.LoginType = 1;
        boolean[] done = {false};
        // the result arrives once the offline sync that a sign-in starts has run
        AccountApi2.getInstance().login(request).compose(RxTransformers.loginResultTransformer())
                .subscribe(result -> done[0] = true);
        await(() -> done[0] && SessionCache.getInstance().isLoggedIn());
    }

    static boolean passwordWorks(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.UserName = phone;
        request.Password = password;
        return AccountApi2.getInstance().login(request).blockingFirst().getResCode() == 1000;
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void setPassword(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.ed_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.ed_confirm_pwd)).setText(password);
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void loggingOutInTheSettingsClearsTheSession() {
        signIn("13800138004");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertFalse(SessionCache.getInstance().isLoggedIn());
        assertEquals(null, SessionCache.getInstance().getUserId());
        // the one-tap page is shown and waits for the user
        await(() -> oneTapButton() != null);
        assertFalse(SessionCache.getInstance().isLoggedIn());
    }

    @Test
    public void theSettingsPhoneRowShowsTheNumberUntilItsChangeOpensTheEntryForm() {
        signIn("13800138030");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.rl_mobile).performClick();
        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, nextStarted(settings)).setup().get();
        android.view.View screen = phone.getWindow().getDecorView();
        assertEquals("13800138030", ((TextView) phone.findViewById(R.id.tvPhoneLabel)).getText().toString());
        assertFalse(StandInSession.button(screen, "提交").isShown());
        StandInSession.button(screen, "更换手机号").performClick();
        assertTrue(StandInSession.button(screen, "提交").isShown());
        assertFalse(phone.findViewById(R.id.tvPhoneLabel).isShown());
    }

    /** The sign-in button of the number-auth page, once the page is shown. */
    static android.view.View oneTapButton() {
        android.app.Dialog page = ShadowDialog.getLatestDialog();
        return page == null || !page.isShowing() ? null
                : StandInSession.button(page.getWindow().getDecorView(), "本机号码一键登录");
    }

    @Test
    public void theMainScreensOneTapPageOpensTheLoginScreenOnMoreAndSignsInOnItsButton() throws Exception {
        MainActivity main = open(MainActivity.class);
        await(() -> oneTapButton() != null);
        android.view.View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StandInSession.button(page, "更多登录").performClick();
        assertEquals(LoginActivity.class.getName(), ltd.deepblue.eip.ui.StandInSession.nextStarted().getComponent().getClassName());

        oneTapButton().performClick();
        assertEquals("请先阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        StandInSession.button(page, "同意\"用户协议\"和\"隐私政策\"").performClick();
        oneTapButton().performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        String phone = BackendServer.get().store().rows(SessionCache.getInstance().getUserId(), "User").get(0).get("MobilePhone").getAsString();
        // the page showed the number it signed in with
        assertNotNull(StandInSession.button(page, phone.substring(0, 3) + "****" + phone.substring(7)));
    }
    @Test
    public void theNicknameEditedOnTheProfileIsSavedForTheAccount() {
        signIn("13800138006");
        UserInfoActivity profile = open(UserInfoActivity.class);
        profile.findViewById(R.id.rl_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_remarks)).setText("  ");
        dialog.findViewById(R.id.btn_right).performClick();
        assertEquals(profile.getString(R.string.eip_name_hint2), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.ed_remarks)).setText("小蓝");
        dialog.findViewById(R.id.btn_right).performClick();
        TextView nickName = profile.findViewById(R.id.tv_nick_name);
        await(() -> "小蓝".equals(nickName.getText().toString()));
        assertEquals("小蓝", SessionCache.getInstance().getUserInfo().getNickName());
    }
    @Test
    public void weChatSignInNeedsTheAppAndFindsTheSameAccountAgain() {
        LoginActivity login = open(LoginActivity.class);
        login.binding.decorImage.performClick();
        login.findViewById(R.id.btn_wechat).performClick();
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast());

        nextStarted(signInWithWeChat());
        String userId = SessionCache.getInstance().getUserId();
        signOut();
        nextStarted(signInWithWeChat());
        assertEquals(userId, SessionCache.getInstance().getUserId());
    }
    /** A WeChat account signs in on the login screen (WeChat installed, the agreement ticked). */
    private static LoginActivity signInWithWeChat() {
        LoginActivity login = open(LoginActivity.class);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.binding.decorImage.performClick();
        login.findViewById(R.id.btn_wechat).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        return login;
    }

    @Test
    public void feedbackNeedsATextAndIsSentForTheAccount() {
        signIn("13800138007");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        feedback.findViewById(R.id.btnFeedbackSubmit).performClick();
        assertEquals(feedback.getString(R.string.eip_feedback_content_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etFeedbackContent)).setText("发票识别很快");
        feedback.findViewById(R.id.btnFeedbackSubmit).performClick();
        await(feedback::isFinishing);
        List<JsonObject> sent = BackendServer.get().store()
                .rows(SessionCache.getInstance().getUserId(), "ComplaintSuggestion");
        assertEquals("发票识别很快", sent.get(0).get("Content").getAsString());
    }
    @Test
    public void theMeTabListsItsRowsAndTheSettingsRowOpensTheSettings() {
        signIn("13800138008");
        MainActivity main = open(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        android.view.View settingsRow = main.getWindow().getDecorView().findViewWithTag("mySetting");
        assertNotNull(settingsRow);
        settingsRow.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
    @Test
    public void theSecuritySettingsLeadToTheAccountDeletionWhichIsSent() {
        signIn("13800138009");
        SafeSettingActivity safe = open(SafeSettingActivity.class);
        safe.findViewById(R.id.tvLogoff).performClick();
        assertEquals(LogoffApplyActivity.class.getName(), nextStarted(safe).getComponent().getClassName());

        LogoffConfirmActivity confirm = open(LogoffConfirmActivity.class);
        confirm.binding.secondButton.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent back = nextStarted(confirm);
        assertEquals(SettingActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("log_off", false));
    }
    @Test
    public void theLogOffSignsOutOnceAndAClosedSignInPageStaysClosed() {
        signIn("13800138015");
        Intent logOff = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("log_off", true);
        org.robolectric.android.controller.ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class, logOff).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionCache.getInstance().isLoggedIn());
        ShadowDialog.getLatestDialog().cancel(); // the user closes the one-click sign-in page
        settings.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && StandInSession.button(d.getWindow().getDecorView(), "本机号码一键登录") != null));
    }
    @Test
    public void anAccountStillBoundToWeChatIsNotLetOnToItsDeletion() throws Exception {
        new ltd.deepblue.eip.ui.StandInSession("13800138011");
        SettingActivity settings = open(SettingActivity.class);
        androidx.recyclerview.widget.RecyclerView list = settings.findViewById(R.id.mThirdPartyBindList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        weChatSwitch(list).setChecked(true);
        await(() -> !BackendServer.get().store().rows(SessionCache.getInstance().getUserId(), "Auth").isEmpty());

        LogoffApplyActivity apply = open(LogoffApplyActivity.class);
        apply.binding.iconImage.performClick();
        apply.binding.submitButton.performClick();
        LogoffConditionActivity conditions = Robolectric.buildActivity(LogoffConditionActivity.class,
                ltd.deepblue.eip.ui.StandInSession.nextStarted()).setup().get();
        await(() -> conditions.binding.contentLayout.getChildCount() == 5);
        TextView auth = conditions.binding.contentLayout.getChildAt(3).findViewById(R.id.state_label);
        assertEquals("未通过", auth.getText().toString());
        conditions.binding.actionButton.performClick();
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test
    public void weChatIsBoundAndUnboundInTheSettings() {
        signIn("13800138010");
        SettingActivity settings = open(SettingActivity.class);
        androidx.recyclerview.widget.RecyclerView list = settings.findViewById(R.id.mThirdPartyBindList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        android.widget.Switch weChat = weChatSwitch(list);
        weChat.setChecked(true);
        await(() -> weChatSwitch(list) != weChat && weChatSwitch(list).isChecked());
        String userId = SessionCache.getInstance().getUserId();
        assertEquals(1, BackendServer.get().store().rows(userId, "Auth").size());

        android.widget.Switch bound = weChatSwitch(list);
        bound.setPressed(true);
        bound.setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        await(() -> BackendServer.get().store().rows(userId, "Auth").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bound.isChecked());
    }

    @Test
    public void theMeTabsHeaderShowsTheSignedInUser() {
        signIn("13800138011");
        MainActivity main = open(MainActivity.class);
        TextView account = main.findViewById(R.id.tv_account);
        main.getNavigationBar().getNavigationLayout().getChildAt(main.getMeTabIndex()).performClick();
        await(() -> "13800138011".contentEquals(account.getText()));
        assertEquals("138****8011", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());

        // a WeChat user by the name of the WeChat account that the sign-in stand-in holds
        signOut();
        signInWithWeChat();
        MainActivity again = open(MainActivity.class);
        again.getNavigationBar().getNavigationLayout().getChildAt(again.getMeTabIndex()).performClick();
        TextView name = again.findViewById(R.id.tv_username);
        await(() -> "wxsession user".equals(name.getText().toString()));
    }
    @Test
    public void qqBoundInTheSettingsSignsInToTheSameAccount() {
        signIn("13800138012");
        String userId = SessionCache.getInstance().getUserId();
        SettingActivity settings = open(SettingActivity.class);
        androidx.recyclerview.widget.RecyclerView list = settings.findViewById(R.id.mThirdPartyBindList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        androidx.recyclerview.widget.RecyclerView.Adapter<?> unbound = list.getAdapter();
        authSwitch(list, "QQ").setChecked(true);
        await(() -> BackendServer.get().store().rows(userId, "Auth").size() == 1);
        // the settings load the bound accounts again and show QQ bound (a load still on its way after the
        // sign-out would be refused and end the next session)
        await(() -> {
            list.scrollToPosition(2);
            android.widget.Switch shown = authSwitch(list, "QQ");
            return list.getAdapter() != unbound && shown != null && shown.isChecked();
        });

        signOut();
        LoginActivity login = open(LoginActivity.class);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(login.getPackageManager()).installPackage(qq);
        login.binding.decorImage.performClick();
        login.findViewById(R.id.btn_qq).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        nextStarted(login);
        assertEquals(userId, SessionCache.getInstance().getUserId());
    }
    @Test
    public void alipaySignInFromTheLoginScreenEndsOnTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.llAlipay).getVisibility());
        login.binding.decorImage.performClick();
        login.findViewById(R.id.btn_alipay).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        List<JsonObject> auths = BackendServer.get().store().rows(SessionCache.getInstance().getUserId(), "Auth");
        assertEquals(2, auths.get(0).get("OAuthType").getAsInt());
    }
    @Test
    public void anOpenOAuthLinkWithoutAFeatureSignsInAndStaysOpen() throws Exception {
        String phone = "13800138021";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra(LoginActivity.KEY_OPEN_OAUTH_LOGIN_URL, "eip://open?vendorid=v1&signature=s1&mobilephone=" + phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // what would crash the app reaches Rx's error handler here
        List<Throwable> crashes = new java.util.ArrayList<>();
        login.binding.decorImage.performClick();
        login.binding.getCodeButton.performClick();
        await(() -> BackendServer.get().smsCode(phone) != null);
        login.binding.verificationCodeEdit.setText(BackendServer.get().smsCode(phone));
        try {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
            login.binding.loginButton.performClick();
            await(() -> SessionCache.getInstance().isLoggedIn());
            // the open-OAuth answer follows the sign-in; without a feature it leaves the screen as it is
            long end = System.currentTimeMillis() + 2000;
            await(() -> System.currentTimeMillis() > end);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        assertFalse(login.isFinishing());
    }
    @Test
    public void aPartnerAppSignsInThroughTheSdkLoginScreen() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("partner://login?arg="
                + android.net.Uri.encode("VendorId=v1&Signature=s1&MobilePhone=13800138013")));
        intent.setClassName("ltd.deepblue.eip", SdkLoginActivity.class.getName());
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
        SdkLoginActivity sdk = Robolectric.buildActivity(SdkLoginActivity.class, intent).setup().get();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), nextStarted(sdk).getComponent().getClassName());
        assertEquals("13800138013", BackendServer.get().store().rows(SessionCache.getInstance().getUserId(), "User")
                .get(0).get("MobilePhone").getAsString());
    }
    @Test
    public void theFeeDescriptionRowOpensItsScreen() throws Exception {
        signIn("13800138014");
        MainActivity main = open(MainActivity.class);
        main.getWindow().getDecorView().findViewWithTag("costDesc").performClick();
        Intent next = ltd.deepblue.eip.ui.StandInSession.nextStarted();
        assertEquals(FeeDescriptionActivity.class.getName(), next.getComponent().getClassName());
        FeeDescriptionActivity fee = Robolectric.buildActivity(FeeDescriptionActivity.class, next).setup().get();
        assertEquals("收费说明", fee.binding.topBar.getTitle().toString());
    }

    static android.widget.Switch weChatSwitch(androidx.recyclerview.widget.RecyclerView list) {
        return authSwitch(list, "微信");
    }

    /** The switch of a platform's row of the settings' bound-accounts list (rows are rebuilt on each load). */
    static android.widget.Switch authSwitch(androidx.recyclerview.widget.RecyclerView list, String platform) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvThirdPartyName);
            if (name != null && platform.contentEquals(name.getText())) {
                return row.findViewById(R.id.btnSwitch);
            }
        }
        return null;
    }

    @Test
    public void aWeChatUserOpensTheInvoiceMailboxFromTheHomeWithAPhoneCode() throws Exception {
        LoginActivity login = signInWithWeChat();
        nextStarted(login);

        // signed up without a phone, the user has no mailbox: the new title's form and the home offer to open one
        android.view.View openMail = open(ltd.deepblue.eip.ui.activity.invoicetitle.InvoiceTitleAddOrEditActivity.class).findViewById(R.id.btnOpenSecureMail);
        assertEquals(android.view.View.VISIBLE, openMail.getVisibility());
        openMail.performClick();
        assertEquals(RegisterEipEmailIntroductionPagerActivity.class.getName(), ltd.deepblue.eip.ui.StandInSession.nextStarted().getComponent().getClassName());
        android.view.View home = open(MainActivity.class).getMHomeFragment().getView();
        ServedFunctionsTest.tap(home, "开通发票邮箱");
        RegisterEipEmailIntroductionPagerActivity intro = Robolectric.buildActivity(RegisterEipEmailIntroductionPagerActivity.class,
                ltd.deepblue.eip.ui.StandInSession.nextStarted()).setup().get();
        intro.findViewById(R.id.btnOpenMail).performClick();
        RegisterEmailActivity register = Robolectric.buildActivity(RegisterEmailActivity.class, nextStarted(intro)).setup().get();
        register.binding.editPhoneNumber.setText("13800138031");
        register.binding.tvGetVerificationCode.performClick();
        await(() -> BackendServer.get().smsCode("13800138031") != null);
        register.binding.verificationCodeEdit.setText(BackendServer.get().smsCode("13800138031"));
        register.binding.nextText.performClick();
        assertEquals(EipMailActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(SessionCache.getInstance().getUserInfo().isOpenedEipMail());
        // the opened mailbox's address shows on the home in the offer's place
        await(() -> !android.text.TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail)
                && ServedFunctionsTest.shown(home, SessionCache.getInstance().getUserInfo().InvoiceEmail)
                && !ServedFunctionsTest.shown(home, "开通发票邮箱"));
    }
}

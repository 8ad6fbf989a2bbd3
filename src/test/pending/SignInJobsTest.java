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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.apiimp.SmsApi;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.http.request.LoginRequest;
import ltd.deepblue.eip.http.request.builder.SmsFmBuilder;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.setting.SettingActivity;
import ltd.deepblue.eip.ui.activity.setting.SettingNewPwdActivity;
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
    public void backend() {
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        SessionCache.getInstance().clearSession();
        // the splash screen loads the UI configs before any sign-in screen opens
        UIActionConfigsTreeAsyncImp.INSTANCE.updateConfigs(r -> null);
        await(() -> UIActionConfigsTreeAsyncImp.INSTANCE.getMData() != null);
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
        AccountApi2.getInstance().login(request).compose(RxTransformers.loginResultTransformer()).subscribe();
        await(() -> SessionCache.getInstance().isLoggedIn());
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
    public void smsCodeLogsInAndANewUserIsAskedForAPassword() {
        LoginActivity login = open(LoginActivity.class);
        login.binding.decorImage.performClick();

        login.binding.loginButton.performClick();
        assertEquals(login.getString(R.string.eip_username_null), ShadowToast.getTextOfLatestToast());
        login.binding.phoneNumberEdit.setText("1380013");
        login.binding.verificationCodeEdit.setText("123456");
        login.binding.loginButton.performClick();
        assertEquals(login.getString(R.string.eip_right_username), ShadowToast.getTextOfLatestToast());
        assertFalse(login.binding.getCodeButton.isEnabled());

        String phone = "13800138001";
        login.binding.phoneNumberEdit.setText(phone);
        login.binding.getCodeButton.performClick();
        await(() -> BackendServer.get().smsCode(phone) != null);
        login.binding.verificationCodeEdit.setText(BackendServer.get().smsCode(phone));
        login.binding.loginButton.performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertNotNull(SessionCache.getInstance().getUserId());
        assertEquals(SettingNewPwdActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aPasswordSetAfterSignUpLogsInAndAWrongOneIsRefused() {
        String phone = "13800138002";
        signIn(phone);
        SettingNewPwdActivity setPwd = open(SettingNewPwdActivity.class);
        setPassword(setPwd, "secret1");
        await(() -> passwordWorks(phone, "secret1"));
        SessionCache.getInstance().clearSession();

        LoginActivity login = open(LoginActivity.class);
        login.binding.decorImage.performClick();
        login.binding.changeLoginLayoutText.performClick();
        login.binding.accountEdit.setText(phone);
        login.binding.passwordEdit.setText("wrong11");
        login.binding.loginButton.performClick();
        await(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(SessionCache.getInstance().isLoggedIn());

        login.binding.passwordEdit.setText("secret1");
        login.binding.loginButton.performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndTheNewOneLogsIn() {
        String phone = "13800138003";
        signIn(phone);
        setPassword(open(SettingNewPwdActivity.class), "secret1");
        await(() -> passwordWorks(phone, "secret1"));

        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.ed_original_pwd)).setText("secret1");
        ((EditText) change.findViewById(R.id.ed_new_pwd)).setText("secret2");
        ((EditText) change.findViewById(R.id.ed_confirm_new_password)).setText("secret3");
        change.findViewById(R.id.btn_change).performClick();
        assertEquals(change.getString(R.string.eip_pwd_cfpwd_not_agreement), ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.ed_confirm_new_password)).setText("secret2");
        change.findViewById(R.id.btn_change).performClick();
        await(() -> change.getString(R.string.eip_success).equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(passwordWorks(phone, "secret2"));
        assertFalse(passwordWorks(phone, "secret1"));
    }

    @Test
    public void loggingOutInTheSettingsClearsTheSession() {
        signIn("13800138004");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertFalse(SessionCache.getInstance().isLoggedIn());
        assertEquals(null, SessionCache.getInstance().getUserId());
    }
    @Test
    public void registeringWithTheSmsCodeCreatesTheAccountAndSignsIn() {
        String phone = "13800138005";
        RegisterActivity register = open(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.ed_user_name)).setText(phone);
        register.findViewById(R.id.btn_complete).performClick();
        assertEquals(register.getString(R.string.eip_code_null), ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.btn_get_code).performClick();
        await(() -> BackendServer.get().smsCode(phone) != null);
        ((EditText) register.findViewById(R.id.ed_code)).setText(BackendServer.get().smsCode(phone));
        ((EditText) register.findViewById(R.id.ed_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.ed_confirm_password)).setText("secret1");
        register.findViewById(R.id.btn_complete).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertTrue(passwordWorks(phone, "secret1"));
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

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.btn_wechat).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        String userId = SessionCache.getInstance().getUserId();

        SessionCache.getInstance().clearSession();
        LoginActivity again = open(LoginActivity.class);
        again.binding.decorImage.performClick();
        again.findViewById(R.id.btn_wechat).performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        assertEquals(userId, SessionCache.getInstance().getUserId());
    }
}

package ltd.deepblue.eip.ui.activity;

import static ltd.deepblue.eip.ui.activity.SignInJobsTest.await;
import static ltd.deepblue.eip.ui.activity.SignInJobsTest.open;
import static ltd.deepblue.eip.ui.activity.SignInJobsTest.passwordWorks;
import static ltd.deepblue.eip.ui.activity.SignInJobsTest.setPassword;
import static ltd.deepblue.eip.ui.activity.SignInJobsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.session.SessionCache;
import stubs.server.BackendServer;
import ltd.deepblue.eip.ui.activity.setting.SettingNewPwdActivity;

/**
 * SMS-code sign-up, the password and registration jobs against the backend stand-in (their screens come into the build
 * after the main-screen cycle; helpers in SignInJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PasswordJobsTest {

    @Before
    public void backend() throws InterruptedException {
        new SignInJobsTest().backend();
    }

    @Test
    public void smsCodeLogsInAndANewUserIsAskedForAPassword() {
        LoginActivity login = open(LoginActivity.class);
        login.binding.decorImage.performClick();
        // the screen opens on the SMS form, as the code starts in SMS mode
        assertEquals(View.VISIBLE, login.binding.checkCodeLoginLayout.getVisibility());
        assertEquals(View.GONE, login.binding.accountLoginLayout.getVisibility());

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
        assertEquals(SettingNewPwdActivity.class.getName(), SignInJobsTest.nextStarted(login).getComponent().getClassName());
        assertNotNull(SessionCache.getInstance().getUserId());
    }

    @Test
    public void aPasswordSetAfterSignUpLogsInAndAWrongOneIsRefused() {
        String phone = "13800138002";
        signIn(phone);
        SettingNewPwdActivity setPwd = open(SettingNewPwdActivity.class);
        setPassword(setPwd, "secret1");
        await(() -> passwordWorks(phone, "secret1"));
        SignInJobsTest.signOut();

        LoginActivity login = open(LoginActivity.class);
        login.binding.decorImage.performClick();
        login.binding.changeLoginLayoutText.performClick();
        assertEquals(View.VISIBLE, login.binding.accountLoginLayout.getVisibility());
        login.binding.accountEdit.setText(phone);
        login.binding.passwordEdit.setText("wrong11");
        login.binding.loginButton.performClick();
        await(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(SessionCache.getInstance().isLoggedIn());

        login.binding.passwordEdit.setText("secret1");
        login.binding.loginButton.performClick();
        await(() -> SessionCache.getInstance().isLoggedIn());
        SignInJobsTest.nextStarted(login);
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
        SignInJobsTest.nextStarted(register);
        assertTrue(passwordWorks(phone, "secret1"));
    }
}

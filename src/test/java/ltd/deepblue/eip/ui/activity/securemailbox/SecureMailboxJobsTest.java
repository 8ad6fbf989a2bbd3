package ltd.deepblue.eip.ui.activity.securemailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.http.request.account.OAuthLoginRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.EipMailActivity;
import ltd.deepblue.eip.util.MessageRouter;
import stubs.server.BackendServer;

/**
 * Secure mailbox: a tapped "showSafeEmail" message opens the secure mailbox of a user with a
 * bound phone, where a secure address is set at the service and a verification mail sent to it; a
 * user without a phone is led to bind one first, which opens the invoice mailbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SecureMailboxJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        StandInSession.stop();
    }

    private <T extends Activity> ActivityController<T> next(Class<T> screen) throws InterruptedException {
        Intent intent = StandInSession.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller;
    }

    private static void tapSecureMailboxMessage() {
        UIMessage message = new UIMessage();
        message.ActionType = 2;
        message.Code = "showSafeEmail";
        MessageRouter.handleMessage(message, RuntimeEnvironment.getApplication());
    }

    private static JsonObject user(String userId) {
        return BackendServer.get().store().rows(userId, "User").get(0);
    }

    @Test
    public void aSecureAddressIsSetAtTheServiceAndAVerificationMailGoesToIt() throws Exception {
        StandInSession session = new StandInSession("13800000311");
        tapSecureMailboxMessage();
        ActivityController<RealSecureMailBoxActivity> real = next(RealSecureMailBoxActivity.class);
        real.get().findViewById(R.id.mBtnResetSecureMail).performClick();

        SetSecureMailBoxActivity set = next(SetSecureMailBoxActivity.class).get();
        ((EditText) set.findViewById(R.id.clearEditText)).setText("me@acme.test");
        set.findViewById(R.id.mBtnOk).performClick();
        StandInSession.waitFor(set::isFinishing);
        assertEquals("me@acme.test", user(session.userId).get("SafeEmail").getAsString());

        real.pause().resume().postResume();
        assertEquals("me@acme.test", ((TextView) real.get().findViewById(R.id.lableYourEmail)).getText().toString());
        real.get().findViewById(R.id.mBtnSendCheckMail).performClick();
        StandInSession.waitFor(() -> "已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> sent = BackendServer.get().store().rows(session.userId, "SafeEmailVerification");
        assertEquals("me@acme.test", sent.get(0).get("To").getAsString());
    }

    @Test
    public void anAddressThatIsNoEmailIsRefusedBeforeItIsSent() throws Exception {
        StandInSession session = new StandInSession("13800000312");
        tapSecureMailboxMessage();
        next(RealSecureMailBoxActivity.class).get().findViewById(R.id.mBtnResetSecureMail).performClick();
        SetSecureMailBoxActivity set = next(SetSecureMailBoxActivity.class).get();
        ((EditText) set.findViewById(R.id.clearEditText)).setText("me.acme.test");
        set.findViewById(R.id.mBtnOk).performClick();
        assertEquals(set.getString(R.string.eip_email_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        assertNull(user(session.userId).get("SafeEmail"));
    }

    @Test
    public void aUserWithoutAPhoneBindsOneWithItsSmsCodeAndGetsTheInvoiceMailbox() throws Exception {
        new StandInSession("13800000313");
        // signed up with WeChat instead: an account without a phone
        SessionCache.getInstance().clearSession();
        OAuthLoginRequest weChat = new OAuthLoginRequest();
        weChat.OAuthType = OAuthLoginRequest.OAuthTypeEnum.Weixin;
        weChat.OAuthId = "wx-13800000314";
        LoginResult login = AccountApi.getService().oAuthLogin(weChat).blockingFirst();
        SessionCache.getInstance().saveTokens(login.getToken(), login.getRefreshToken());
        SessionCache.getInstance().setUserId(login.getUserId());
        StandInSession.syncInBackground();

        tapSecureMailboxMessage();
        BindPhoneMailBoxActivity bind = next(BindPhoneMailBoxActivity.class).get();
        String phone = "13800000314";
        ((EditText) bind.findViewById(R.id.mEditTextPhone)).setText(phone);
        bind.findViewById(R.id.mBtnGetCode).performClick();
        StandInSession.waitFor(() -> BackendServer.get().smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.mEditTextCode)).setText(BackendServer.get().smsCode(phone));
        bind.findViewById(R.id.mBtnOk).performClick();

        next(EipMailActivity.class);
        assertTrue(bind.isFinishing());
        JsonObject user = user(login.getUserId());
        assertEquals(phone, user.get("MobilePhone").getAsString());
        assertTrue(user.get("VerifiedPhone").getAsBoolean());
    }
}

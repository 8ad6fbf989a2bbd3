package ltd.deepblue.eip.ui.activity;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.session.SessionCache;
import stubs.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        // a first start: nobody signed in, consent not given yet (the singletons outlive other tests' apps)
        SessionCache.getInstance().clearTokens();
        SessionCache.getInstance().clearSession();
        SystemConfig.getInstance().setPrivacyPolicyStatement(true);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theFirstStartAsksForConsentUntilAgreedThenOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // declining shows the short note, whose button brings the full statement back
        consent.findViewById(R.id.btnCancel).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note != consent && note.isShowing());
        note.findViewById(R.id.btnComfirm).performClick();
        consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.btnComfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SystemConfig.getInstance().isPrivacyPolicyStatement());
        assertMainScreenStarted();
        assertTrue(welcome.isFinishing());

        // the next start goes straight on
        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertMainScreenStarted();
    }

    private static void assertMainScreenStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

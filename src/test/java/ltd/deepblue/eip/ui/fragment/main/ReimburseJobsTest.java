package ltd.deepblue.eip.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.EmptyActivity;
import ltd.deepblue.eip.ui.activity.JoinEnterpriseActivity;
import ltd.deepblue.eip.ui.activity.QRCodeScanActivity;
import stubs.server.BackendServer;

/**
 * B-29 against the backend stand-in: without a bound enterprise the reimbursement tab asks the
 * user to join one; once its administrator takes on a system served as a web page, the page loads in the tab's
 * WebView with the app's bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ReimburseJobsTest {
    private StandInSession session;

    @Before
    public void signIn() throws Exception {
        session = new StandInSession("13800000129");
    }

    @After
    public void stop() {
        StandInSession.stop();
    }

    private static View showTab() {
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        ReimburseFragment tab = ReimburseFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }

    @Test
    public void withoutAnEnterpriseTheTabAsksToJoinOne() throws Exception {
        View tab = showTab();
        View state = tab.findViewById(R.id.cl_fragment_state);
        StandInSession.waitFor(() -> state.getVisibility() == View.VISIBLE
                && ((TextView) tab.findViewById(R.id.tv_joined_enterprise)).getText().toString().startsWith("加入单位"));
        assertEquals(View.GONE, tab.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void theEnterprisesReimbursementPageLoadsWithTheBridge() throws Exception {
        // the enterprise as its administrator's enterprise pages keep it; its administrator takes on a web system
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("EnterpriseId", "e-1");
        enterprise.addProperty("Name", "Acme");
        enterprise.addProperty("IsAdmin", true);
        session.put("Enterprise", enterprise);

        View tab = showTab();
        StandInSession.takeOnReimbursementSystem(tab, 0);
        WebView page = tab.findViewById(R.id.web_view);
        StandInSession.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(BackendServer.get().baseUrl() + "web/reimburse-oa?token=" + SessionCache.getInstance().getToken(),
                shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadowOf(page).getJavascriptInterface("eip") instanceof AppJsInterface);
        assertNotNull(AppJsInterface.getInstance().getWebView());
    }

    @Test
    public void anEnterprisesScannedInvitationCodeJoinsTheUserToIt() throws Exception {
        // the enterprise of another user, its administrator, as the enterprise's web pages keep it
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("EnterpriseId", "e-2");
        enterprise.addProperty("EnterpriseName", "Acme");
        enterprise.addProperty("IsAdmin", true);
        BackendServer.get().store().put(StandInSession.register("13800000130")[2], "Enterprise", enterprise);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();
        scanner.barcodeResult(new BarcodeResult(new Result(BackendServer.get().baseUrl() + "web/enterprise-invite?id=e-2",
                null, null, BarcodeFormat.QR_CODE), null));
        StandInSession.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        JoinEnterpriseActivity joined = Robolectric.buildActivity(JoinEnterpriseActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        assertEquals("e-2", BackendServer.get().store().rows(session.userId, "Enterprise").get(0).get("EnterpriseId").getAsString());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.joinSuccessLayout).getVisibility());
        assertEquals("Acme", ((TextView) joined.findViewById(R.id.companyNameText)).getText().toString());
        joined.findViewById(R.id.finishButton).performClick();
        assertTrue(joined.isFinishing());
    }
}

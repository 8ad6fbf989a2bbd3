package ltd.deepblue.eip.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.JoinEnterpriseActivity;
import ltd.deepblue.eip.ui.activity.MainActivity;
import stubs.server.BackendServer;

/**
 * B-29 against the backend stand-in: without a bound enterprise the reimbursement tab asks the
 * user to join one; once its administrator takes on a system served as a web page, the page loads in the tab's
 * WebView with the app's bridge; the administrator sees the applications to join on the Me tab.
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

    @Test
    public void withoutAnEnterpriseTheTabAsksToJoinOne() throws Exception {
        View tab = StandInSession.showReimburseTab();
        View state = tab.findViewById(R.id.cl_fragment_state);
        StandInSession.waitFor(() -> state.getVisibility() == View.VISIBLE
                && ((TextView) tab.findViewById(R.id.tv_joined_enterprise)).getText().toString().startsWith("加入单位"));
        assertEquals(View.GONE, tab.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void theEnterprisesReimbursementPageLoadsWithTheBridge() throws Exception {
        // the enterprise as its administrator's enterprise pages keep it; its administrator takes on a web system
        StandInSession.enterprise(session.userId, "e-1", "Acme", 0);

        View tab = StandInSession.showReimburseTab();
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
        StandInSession.enterprise(StandInSession.register("13800000130")[2], "e-2", "Acme", 0);

        StandInSession.scan(BackendServer.get().baseUrl() + "web/enterprise-invite?id=e-2");
        JoinEnterpriseActivity joined = Robolectric.buildActivity(JoinEnterpriseActivity.class, StandInSession.nextStarted()).setup().get();
        assertEquals("e-2", BackendServer.get().store().rows(session.userId, "Enterprise").get(0).get("EnterpriseId").getAsString());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.joinSuccessLayout).getVisibility());
        assertEquals("Acme", ((TextView) joined.findViewById(R.id.companyNameText)).getText().toString());
        joined.findViewById(R.id.finishButton).performClick();
        assertTrue(joined.isFinishing());
    }

    @Test
    public void anAdministratorSeesTheApplicationsToJoinAsADotOnTheMeTab() throws Exception {
        // the user's enterprise and another user's application to join it (UserStatus 1), as the enterprise's web pages keep them
        StandInSession.enterprise(session.userId, "e-3", "Acme", 0);
        StandInSession.enterprise(StandInSession.register("13800000135")[2], "e-3", "Acme", 1);

        // the main screen, with the tabs that the start loads
        StandInSession.loadUIConfigs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = ((ViewGroup) main.getNavigationBar().getNavigationLayout().getChildAt(main.getMeTabIndex())).getChildAt(2);
        StandInSession.waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }
}

package ltd.deepblue.eip.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.common.FileUtils;
import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.jsbridge.AppJsInterface;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.JoinEnterpriseActivity;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.PrintAndTasksJobsTest;
import ltd.deepblue.eip.ui.activity.PreviewPrintingActivity;
import ltd.deepblue.eip.util.FileDownloader;
import stubs.server.BackendServer;

/** Against the backend stand-in: a reimbursement system's web page and its bridge, invitations, applications. */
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
    public void theEnterprisesReimbursementPagePrintsThroughTheBridge() throws Exception {
        StandInSession.enterprise(session.userId, "e-1", "Acme", 0);
        View tab = StandInSession.showReimburseTab();
        StandInSession.takeOnReimbursementSystem(tab, 0);
        WebView page = tab.findViewById(R.id.web_view);
        StandInSession.waitFor(() -> (BackendServer.get().baseUrl() + "web/reimburse-oa?token=" + SessionCache.getInstance().getToken())
                .equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, page.getVisibility());

        StandInSession.loadUIConfigs();
        String id = session.put("Reimburse", com.google.gson.JsonParser.parseString("{Purpose:'差旅',ReimburseAmount:30}").getAsJsonObject());
        String sheet = BackendServer.get().baseUrl() + "web/reimburse-print?id=" + id;
        ((AppJsInterface) shadowOf(page).getJavascriptInterface("eip")).printReimburse("差旅", sheet, id);
        PreviewPrintingActivity preview = Robolectric.buildActivity(PreviewPrintingActivity.class, StandInSession.nextStarted()).setup().get();
        assertEquals("报销单预览", preview.topBar.getTitle().toString());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.pdfView).getVisibility());
        assertTrue(FileUtils.readFileLines(FileDownloader.getFilesBaseDir(), FileDownloader.buildFileName(sheet)).contains("差旅"));
        preview.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlEmailFileShare).performClick();
        assertEquals(id, PrintAndTasksJobsTest.mailTo(session.userId, "me@mail.test").get("ReimburseId").getAsString());
        // an unknown reimbursement has no sheet: the bridge says so and opens no preview
        ((AppJsInterface) shadowOf(page).getJavascriptInterface("eip")).printReimburse("差旅",
                BackendServer.get().baseUrl() + "web/reimburse-print?id=unknown", "unknown");
        StandInSession.waitFor(() -> "加载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(preview.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEnterprisesScannedInvitationCodeJoinsTheUserToIt() throws Exception {
        StandInSession.enterprise(StandInSession.register("13800000130")[2], "e-2", "Acme", 0);
        StandInSession.scan(BackendServer.get().baseUrl() + "web/enterprise-invite?id=e-2");
        JoinEnterpriseActivity joined = Robolectric.buildActivity(JoinEnterpriseActivity.class, StandInSession.nextStarted()).setup().get();
        assertEquals(View.VISIBLE, joined.findViewById(R.id.joinSuccessLayout).getVisibility());
        assertEquals("Acme", ((TextView) joined.findViewById(R.id.companyNameText)).getText().toString());
        joined.findViewById(R.id.finishButton).performClick();
        assertTrue(joined.isFinishing());
    }

    @Test
    public void anAdministratorSeesTheApplicationsToJoinAsADotOnTheMeTab() throws Exception {
        StandInSession.enterprise(session.userId, "e-3", "Acme", 0);
        StandInSession.enterprise(StandInSession.register("13800000135")[2], "e-3", "Acme", 1);
        StandInSession.loadUIConfigs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = ((ViewGroup) main.getNavigationBar().getNavigationLayout().getChildAt(main.getMeTabIndex())).getChildAt(2);
        StandInSession.waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }
}

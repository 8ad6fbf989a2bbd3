package ltd.deepblue.eip.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.callback2.ApiClient;
import ltd.deepblue.eip.crash.DatabaseHelper;
import ltd.deepblue.eip.event.main.ProgressCounter;
import ltd.deepblue.eip.invoice.config.ApiConfig;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.StandInSession;
import ltd.deepblue.eip.ui.activity.MainActivity;
import ltd.deepblue.eip.ui.activity.WelcomeActivity;
import stubs.push.PushServer;
import stubs.server.BackendServer;

/**
 * The IM service against the push-server stand-in: login with the session's token (one the backend stand-in
 * gave), a login elsewhere, the pushes that refresh the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ImServiceTest {
    private PushServer server;
    private ServiceController<ImService> service;
    private final List<Object> loggedOut = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onLoggedOut(ProgressCounter event) {
        loggedOut.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new PushServer();
        System.setProperty("eip.push.server", server.getHost() + ":" + server.getPort());
        ImManage.Instance().setLogout(false);
        // each test is a new start of the app, but EventBus's default bus lives with the JVM
        StandInSession.resetEventBus();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        ImManage.Instance().setLogout(true);
        // the system stops the service with the app, so the next start finds no instance
        if (service != null) service.destroy();
        ImManage.Instance().disconnectServer();
        StandInSession.waitFor(() -> !ImManage.Instance().isConnected());
        server.close();
        System.clearProperty("eip.push.server");
    }

    private static void signIn(String token, String userId) {
        SessionCache.getInstance().saveTokens(token, "ref");
        SessionCache.getInstance().setUserId(userId);
    }

    /** A sign-in of the phone's account on the backend stand-in (token, refresh token, user id); each call is another device's. */
    private static String[] backendSignIn(String phone) {
        String url = BackendServer.start();
        ApiClient.getInstance().setBaseUrl(url);
        ApiClient.getInstance().setSecondaryBaseUrl(url);
        return StandInSession.register(phone);
    }

    private JsonObject startAndLogIn() throws Exception {
        if (service == null) service = Robolectric.buildService(ImService.class).create().startCommand(0, 1);
        JsonObject login = server.awaitLogin(10000);
        assertNotNull(login);
        StandInSession.waitFor(ImManage.Instance()::isLogon);
        return login;
    }

    @Test
    public void loginOnAnotherDeviceLogsThisOneOut() throws Exception {
        String[] user = backendSignIn("13900000012");
        signIn(user[0], user[2]);
        startAndLogIn();
        String otherToken = backendSignIn("13900000012")[0];
        try (Socket other = new Socket(server.getHost(), server.getPort())) {
            byte[] frame = ("{\"MessageType\":1,\"Message\":{\"Token\":\"" + otherToken + "\",\"DeviceId\":\"other-device\",\"UserId\":\""
                    + user[2] + "\"}}").getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            out.writeInt(frame.length);
            out.write(frame);
            out.flush();
            StandInSession.waitFor(ImManage.Instance()::isLogout);
            StandInSession.waitFor(() -> !ImManage.Instance().isConnected());
        }
        assertEquals(1, loggedOut.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eip_tips_token_refresh),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataChangedSyncsTheDatabase() throws Exception {
        StandInSession session = new StandInSession("13900000017");
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        startAndLogIn();

        JsonObject invoice = new JsonObject();
        invoice.addProperty("Id", "inv-pushed");
        invoice.addProperty("DeleteType", 0);
        session.put("Invoice", invoice);
        BooleanSupplier stored = () -> {
            try (Cursor c = DatabaseHelper.getDatabase().rawQuery("select Id from Invoice where Id = ?", new String[]{"inv-pushed"})) {
                return c.getCount() == 1;
            }
        };
        assertFalse(stored.getAsBoolean());
        assertEquals(1, server.send(session.userId, MessageType.DataChanged, null));
        StandInSession.waitFor(stored);
    }

    @Test
    public void theMainScreenOfTheStartRunsTheServiceWhichLogsIn() throws Exception {
        StandInSession session = new StandInSession("13900000013");
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        // a signed-in start skips the consent and goes on to the main screen
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // the main screen starts the service; the host runs it as the system would
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ImService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(ImService.class, started).create().startCommand(0, 1);

        JsonObject login = startAndLogIn();
        assertEquals(SessionCache.getInstance().getToken(), login.get("Token").getAsString());
        assertEquals(session.userId, login.get("UserId").getAsString());
        assertEquals("Android", login.get("Platform").getAsString());
    }

    @Test
    public void aMemberJoinedByAScannedInvitationSeesTheReimburseItemsWithoutARestart() throws Exception {
        // another user's enterprise, whose administrator takes on the app's own reimbursement items (the expense
        // system) on his device: the system's page opened for the enterprise
        StandInSession.enterprise(backendSignIn("13900000015")[2], "e-join", "报销单位", 0);
        new java.net.URL(BackendServer.get().baseUrl() + "web/reimvendor-expense?isadmin=true&enterpriseid=e-join&reimvendorid=expense")
                .openStream().close();

        // a member, connected to the push server, looks at the reimburse tab and scans the invitation code
        String[] member = backendSignIn("13900000016");
        signIn(member[0], member[2]);
        startAndLogIn();
        View tab = StandInSession.showReimburseTab();
        StandInSession.waitFor(() -> ((TextView) tab.findViewById(R.id.tv_joined_enterprise)).getText().toString().startsWith("加入单位"));
        StandInSession.scan(BackendServer.get().baseUrl() + "web/enterprise-invite?id=e-join");
        StandInSession.waitFor(() -> tab.findViewById(R.id.cl_fragment_reimburse_items).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anApprovalMessageShowsItsCountOnTheReimburseTab() throws Exception {
        StandInSession session = new StandInSession("13900000014");
        ApiConfig.getInstance().setBaseUrl(BackendServer.start());
        JsonObject enterprise = new JsonObject();
        enterprise.addProperty("EnterpriseName", "报销企业");
        session.put("Enterprise", enterprise);
        // the tabs (with the reimburse tab), as the start loads them
        StandInSession.loadUIConfigs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        service = Robolectric.buildService(ImService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        startAndLogIn();
        // the user looks at the reimburse tab
        int tab = main.getMReimburseFragmentIndex();
        main.getNavigationBar().selectTab(tab);
        TextView badge = (TextView) ((ViewGroup) main.getNavigationBar().getNavigationLayout().getChildAt(tab)).getChildAt(1);
        StandInSession.waitFor(() -> "0".equals(badge.getText().toString()));

        // two reimbursements wait for this user's approval; the server pushes the new count
        for (int i = 0; i < 2; i++) {
            JsonObject reimburse = new JsonObject();
            reimburse.addProperty("ApproverId", session.userId);
            reimburse.addProperty("ReimburseStatus", 1);
            session.put("Reimburse", reimburse);
        }
        JsonObject count = new JsonObject();
        count.addProperty("MyApprovalCount", 2);
        JsonObject message = new JsonObject();
        message.add("ReimburseCount", count);
        assertEquals(1, server.send(session.userId, MessageType.ApproveReimburse, message));
        StandInSession.waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
    }
}

package app.analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import agent.report.core.AgentFacade;

import net.velraria.AppLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StandardEventsTest {
    @After
    public void stop() {
        BackendServer.stop();
        AppLogger.setDebug(false);
    }

    /**
     * The login event of the welcome screen goes to the host of the base-URL setting, here the
     * backend stand-in, and its answer counts as sent.
     */
    @Test
    public void loginEventReachesTheBackendStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("DevConfing", Context.MODE_PRIVATE).edit()
                .putString("BaseURL", BackendServer.start()).commit();
        AppLogger.setDebug(true);

        AgentFacade.init(context);
        StandardEvents.logLogin("mobile", true);

        String sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventSender")) {
                if (item.msg.startsWith("send ")) sent = item.msg;
            }
            if (sent == null) Thread.sleep(100);
        }
        assertNotNull("no event reached the stand-in", sent);
        String prefix = "send success event = ";
        assertTrue(sent, sent.startsWith(prefix));
        JSONObject event = new JSONObject(sent.substring(prefix.length(), sent.indexOf(" resJson = ")));
        assertEquals("event_v3", event.getString("category"));
        assertEquals("log_in", event.getString("tag"));
        JSONObject params = event.getJSONObject("params");
        assertEquals("mobile", params.getString("method"));
        assertEquals("yes", params.getString("is_success"));
        assertEquals(1, params.getInt("_event_v3"));
    }

    /** A successful purchase reports its amount plus the earlier total; a failed one adds nothing. */
    @Test
    public void purchaseTotalsAccumulate() throws Exception {
        final BlockingQueue<JSONObject> profiles = new LinkedBlockingQueue<>();
        AgentFacade.addListener(event -> {
            if ("profile".equals(event.optString("category"))) profiles.add(event.optJSONObject("params"));
        });
        StandardEvents.logPurchase(null, null, null, 6, null, null, true, 200);
        StandardEvents.logPurchase(null, null, null, 6, null, null, false, 70);
        StandardEvents.logPurchase(null, null, null, 6, null, null, true, 50);
        assertEquals(200, profiles.poll().getInt("total_currency_amount"));
        assertEquals(false, profiles.poll().has("total_currency_amount"));
        assertEquals(250, profiles.poll().getInt("total_currency_amount"));
    }
}

package app.analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import agent.report.core.AgentFacade;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StandardEventsTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The login event of the welcome screen reaches the sender at the base-URL setting's host. */
    @Test
    public void loginEventIsSentToTheConfiguredHost() throws Exception {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().toString());
            byte[] body = "{\"data\":\"success\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("DevConfing", Context.MODE_PRIVATE).edit()
                .putString("BaseURL", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/").commit();

        AgentFacade.init(context);
        StandardEvents.logLogin("mobile", true);

        String uri = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no event reached the server", uri);
        JSONObject event = new JSONObject(Uri.parse(uri).getQueryParameter("parameter"));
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

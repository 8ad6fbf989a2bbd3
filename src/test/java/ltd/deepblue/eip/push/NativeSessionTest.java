package ltd.deepblue.eip.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.push.PushServer;
import stubs.server.BackendServer;

/**
 * The native session (stubs/native) against the push-server stand-in: connect, log in with a token of the
 * backend stand-in, get the replies, disconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSessionTest {
    @Test
    public void loginRoundTrip() throws Exception {
        try (PushServer server = new PushServer()) {
            Response signedIn = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.start() + "Ticket/Login")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"NativePhoneToken\":\"native-session-test\",\"DeviceId\":\"d1\"}"))
                    .build()).execute();
            JsonObject user = JsonParser.parseString(signedIn.body().string()).getAsJsonObject();
            String login = "{\"MessageType\":1,\"Message\":{\"Token\":\"" + user.get("Token").getAsString()
                    + "\",\"DeviceId\":\"d1\",\"UserId\":\"" + user.get("UserId").getAsString() + "\"}}";
            BlockingQueue<String> events = new LinkedBlockingQueue<>();
            SessionBase session = new SessionBase();
            SessionCallback callback = new SessionCallback() {
                @Override
                public void OnConnected() {
                    events.add("connected");
                    session.Send(login);
                }

                @Override
                public void OnDataReceived(String data) {
                    events.add(data);
                }

                @Override
                public void OnDisconnected() {
                    events.add("disconnected");
                }
            };
            session.SetCallback(callback);
            Thread loop = new Thread(SessionBase::Start);
            loop.start();
            try {
                session.Connect(server.getHost(), String.valueOf(server.getPort()));
                assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
                JsonObject loggedIn = server.awaitLogin(5000);
                assertNotNull(loggedIn);
                assertEquals(user.get("Token").getAsString(), loggedIn.get("Token").getAsString());
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"Result\":1"));
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"DeviceId\":\"d1\""));
                assertEquals(1, server.send(user.get("UserId").getAsString(), MessageType.DataChanged, null));
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"MessageType\":2"));
                assertTrue(session.GetHandle() > 0);
                session.Disconnect();
                assertEquals("disconnected", events.poll(5, TimeUnit.SECONDS));
            } finally {
                SessionBase.Stop();
                loop.join(5000);
                BackendServer.stop();
            }
        }
    }
}

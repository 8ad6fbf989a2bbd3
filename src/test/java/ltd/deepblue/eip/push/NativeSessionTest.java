package ltd.deepblue.eip.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.push.PushServer;

/** The native session (stubs/native) against the push-server stand-in: connect, log in, get the replies, disconnect. */
@RunWith(RobolectricTestRunner.class)
public class NativeSessionTest {
    @Test
    public void loginRoundTrip() throws Exception {
        try (PushServer server = new PushServer()) {
            BlockingQueue<String> events = new LinkedBlockingQueue<>();
            SessionBase session = new SessionBase();
            SessionCallback callback = new SessionCallback() {
                @Override
                public void OnConnected() {
                    events.add("connected");
                    session.Send("{\"MessageType\":1,\"Message\":{\"Token\":\"t1\",\"DeviceId\":\"d1\",\"UserId\":\"u1\"}}");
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
                JsonObject login = server.awaitLogin(5000);
                assertNotNull(login);
                assertEquals("t1", login.get("Token").getAsString());
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"Result\":1"));
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"DeviceId\":\"d1\""));
                assertEquals(1, server.send("u1", MessageType.DataChanged, null));
                assertTrue(events.poll(5, TimeUnit.SECONDS).contains("\"MessageType\":2"));
                assertTrue(session.GetHandle() > 0);
                session.Disconnect();
                assertEquals("disconnected", events.poll(5, TimeUnit.SECONDS));
            } finally {
                SessionBase.Stop();
                loop.join(5000);
            }
        }
    }
}

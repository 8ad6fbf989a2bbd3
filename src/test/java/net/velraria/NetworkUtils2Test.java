package net.velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtils2Test {

    @Test
    public void nonOkStatusThrowsWithItsCode() throws Throwable {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpSender.getInstance().get("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            fail("503 must throw");
        } catch (HttpStatusException e) {
            assertEquals(503, e.getStatusCode());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mapToJsonDropsEmptyEntries() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "");
        assertEquals("{\"a\":\"1\"}", StringUtils2.mapToJson(map));
    }
}

package net.velraria;

import java.nio.charset.Charset;

/**
 * Shared HTTP client of the SDK: requests go through NetworkUtils2 and bodies come back as UTF-8
 * text. A non-200 status throws HttpStatusException.
 */
public class HttpSender {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static volatile HttpSender instance;

    private HttpSender() {
    }

    public static HttpSender getInstance() {
        if (instance == null) {
            synchronized (HttpSender.class) {
                if (instance == null) {
                    instance = new HttpSender();
                }
            }
        }
        return instance;
    }

    public String get(String url) throws Exception {
        try {
            return new String(NetworkUtils2.httpGet(url, null), UTF_8);
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }
}

package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's backend (the invoice API at https://invoice-api.example/api/), which can't
 * be had here. A small HTTP server on 127.0.0.1 that answers the endpoints the app calls in the
 * app's envelope (ResCode 1000 = ok, Msg, Data), keeping what the app posts in memory (Store) and
 * answering lists and details from it. Endpoints are in AccountEndpoints, InvoiceEndpoints and
 * DataEndpoints. Start it with {@link #start()}, which returns the base URL to set in ApiConfig.
 */
public class BackendServer {
    /** Error codes the app acts on. */
    public static final int OK = 1000;
    public static final int FAIL = 1001;
    public static final int TOKEN_INVALID = 1002;
    public static final int PRE_LOGIN_REQUIRED = 1007;
    public static final int CAPTCHA_REQUIRED = 1008;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static BackendServer running;

    final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    /** One endpoint: reads the request, answers the whole envelope. */
    interface Endpoint {
        JsonObject handle(Call call) throws ApiError;
    }

    /** Ends a call with a result code and message. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Starts the server once on a free loopback port and returns its base URL (ending in "api/").
     */
    public static synchronized String start() {
        if (running == null) {
            BackendServer s = new BackendServer();
            s.listen();
            DataEndpoints.seedGlobal(s);
            running = s;
        }
        return running.baseUrl();
    }

    /** The running server, or null before start(). */
    public static BackendServer get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The last SMS code sent to this phone: what the user would read on the phone. */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public Store store() {
        return store;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    BackendServer() {
        AccountEndpoints.register(this);
        InvoiceEndpoints.register(this);
        DataEndpoints.register(this);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    private void listen() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/"); // baseUrl + "/InvoiceEmail/..." doubles it
        int at = path.indexOf("/api/");
        String name = (at >= 0 ? path.substring(at + 5) : path.substring(1)).replaceAll("/+$", "");
        JsonObject answer;
        boolean file = false; // a page or a file (web/..., a "prefix/*" route) fails with an HTTP error status, an API call in its ResCode
        String query = exchange.getRequestURI().getRawQuery();
        if (name.isEmpty() && query != null && query.startsWith("parameter=")) {
            // the analytics agent's event sender (app.analytics.sender.EventSender): GET /?parameter=<event json>
            JsonObject received = new JsonObject();
            received.addProperty("data", "success");
            sendJson(exchange, 200, received);
            return;
        }
        try {
            Call call = new Call(this, exchange, name);
            Endpoint endpoint = endpoints.get(name.toLowerCase());
            // a path under a prefix (InvoiceEmail/GetEmailFile/<id>, web/<page>...) goes to "prefix/*"
            for (String prefix = name; endpoint == null && prefix.contains("/"); ) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                endpoint = endpoints.get(prefix.toLowerCase() + "/*");
            }
            if (endpoint == null) {
                sendJson(exchange, 404, error(FAIL, "no such endpoint: " + name));
                return;
            }
            file = name.toLowerCase().startsWith("web/") || !endpoints.containsKey(name.toLowerCase());
            answer = endpoint.handle(call);
        } catch (ApiError e) {
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = error(FAIL, "server error: " + e);
        }
        if (answer.has("__html") || answer.has("__bytes")) {
            // a page, or a file's bytes (Base64) with their type
            byte[] bytes = answer.has("__bytes") ? java.util.Base64.getDecoder().decode(answer.get("__bytes").getAsString())
                    : answer.get("__html").getAsString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.has("__bytes") ? answer.get("__type").getAsString()
                    : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        sendJson(exchange, file ? 404 : 200, answer);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ResCode", OK);
        o.addProperty("Msg", "操作成功");
        return o;
    }

    static JsonObject ok(Object data) {
        JsonObject o = ok();
        o.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ResCode", code);
        o.addProperty("Msg", msg);
        return o;
    }

    /** PageData{DataList, TotalRecord} of one page (PageIndex from 1) of rows. */
    static JsonObject page(JsonArray rows, JsonObject req) {
        int size = Call.intOf(req, "PageSize", 0);
        int index = Math.max(1, Call.intOf(req, "PageIndex", 1));
        JsonArray list = new JsonArray();
        int from = size > 0 ? (index - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("DataList", list);
        page.addProperty("TotalRecord", rows.size());
        return page;
    }

    /** One request: its body as JSON (JSON, form or multipart), its files and its sender. */
    static class Call {
        final BackendServer server;
        final String path;
        final JsonObject body;
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;
        final String deviceId;
        final Map<String, String> headers = new HashMap<>();

        Call(BackendServer server, HttpExchange exchange, String path) throws IOException {
            this.server = server;
            this.path = path;
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] raw = readAll(in);
            String type = headers.getOrDefault("content-type", "");
            body = new JsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                addForm(body, query);
            }
            if (type.contains("multipart/")) {
                parseMultipart(raw, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("x-www-form-urlencoded")) {
                addForm(body, new String(raw, StandardCharsets.UTF_8));
            } else if (raw.length > 0) {
                JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        body.add(e.getKey(), e.getValue());
                    }
                }
            }
            String t = headers.get("token");
            if (t == null || t.isEmpty()) {
                t = str(body, "Token");
            }
            token = t;
            String d = headers.get("deviceid");
            deviceId = d != null ? d : str(body, "DeviceId");
        }

        /** The signed-in user's id; 1002 when the token is missing or unknown. */
        String userId() throws ApiError {
            String userId = token == null ? null : server.store.tokens.get(token);
            if (userId == null) {
                throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return userId;
        }

        String str(String key) {
            return str(body, key);
        }

        int num(String key, int def) {
            return intOf(body, key, def);
        }

        boolean bool(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean()
                    ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
        }

        JsonArray list(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray a = new JsonArray();
            if (e != null && !e.isJsonNull()) {
                for (String s : e.getAsString().split(",")) {
                    if (!s.trim().isEmpty()) {
                        a.add(s.trim());
                    }
                }
            }
            return a;
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        static int intOf(JsonObject o, String key, int def) {
            try {
                String s = str(o, key);
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        static void addForm(JsonObject into, String form) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        into.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IOException ignored) {
                        // UTF-8 is always there
                    }
                }
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            // ISO-8859-1 keeps one char per byte, so file bytes come back unchanged
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                // the part's head is UTF-8 (a Chinese file name); its content stays one char per byte
                String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8));
                }
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}

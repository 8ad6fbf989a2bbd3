package stubs.push;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.BackendServer;

/**
 * Stand-in for the app's push server (push.example:9099), which is not available. It listens on
 * loopback and speaks the framing of the native session stand-in (stubs/native/EipSession.c: a
 * 4-byte big-endian length, then UTF-8 JSON). A login ({"MessageType":1,"Message":{Token, DeviceId,
 * UserId, ...}}) is answered with {"IsResponse":true,"MessageType":1,"Result":1} when its token is one
 * the backend stand-in gave that user, and then announced to every connection of that user as a Login
 * message with the device id that logged in, so the other devices learn they are logged out. {@link #send}
 * pushes any of the app's message types (DataChanged, JoinEnterprise, ApproveReimburse,
 * ChangeDefaultEnterprise) to a user's connections; the backend stand-in finds the running server with
 * {@link #get}. "K" is answered with "S" (keep-alive).
 */
public class PushServer implements Closeable {
    private static volatile PushServer running;

    private final ServerSocket serverSocket;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final BlockingQueue<JsonObject> logins = new LinkedBlockingQueue<>();
    private final AtomicInteger messageId = new AtomicInteger();

    private class Connection {
        final Socket socket;
        final DataOutputStream out;
        volatile String userId;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void write(String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    public PushServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
        running = this;
    }

    /** The push server started last and not closed yet, or null. */
    public static PushServer get() {
        return running;
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Waits for the next accepted login and returns its Message (Token, DeviceId, UserId ...). */
    public JsonObject awaitLogin(long timeoutMs) throws InterruptedException {
        return logins.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** Pushes a message of the given type to every logged-in connection of the user; returns how many got it. */
    public int send(String userId, int messageType, JsonObject message) {
        JsonObject push = new JsonObject();
        push.addProperty("IsResponse", false);
        push.addProperty("MessageType", messageType);
        push.addProperty("MessageId", messageId.incrementAndGet());
        if (message != null) push.add("Message", message);
        int sent = 0;
        for (Connection c : connections) {
            if (userId != null && userId.equals(c.userId)) {
                try {
                    c.write(push.toString());
                    sent++;
                } catch (IOException e) {
                    drop(c);
                }
            }
        }
        return sent;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Connection c = new Connection(serverSocket.accept());
                connections.add(c);
                Thread reader = new Thread(() -> readLoop(c), "push-server-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Connection c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                handle(c, new String(bytes, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            drop(c);
        }
    }

    private void handle(Connection c, String text) throws IOException {
        if ("K".equals(text)) {
            c.write("S");
            return;
        }
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        if (!request.has("MessageType") || request.get("MessageType").getAsInt() != 1) return;
        JsonObject login = request.has("Message") ? request.getAsJsonObject("Message") : new JsonObject();
        String token = login.has("Token") ? login.get("Token").getAsString() : "";
        String userId = login.has("UserId") ? login.get("UserId").getAsString() : "";
        BackendServer backend = BackendServer.get();
        boolean valid = backend != null && userId.equals(backend.store().userIdOf(token));
        JsonObject reply = new JsonObject();
        reply.addProperty("IsResponse", true);
        reply.addProperty("MessageType", 1);
        reply.addProperty("MessageId", request.has("MessageId") ? request.get("MessageId").getAsInt() : 0);
        reply.addProperty("Result", valid ? 1 : 0);
        if (!valid) reply.addProperty("ErrorMessage", "token invalid");
        c.write(reply.toString());
        if (!valid) return;

        c.userId = userId;
        JsonObject device = new JsonObject();
        for (String key : new String[]{"DeviceId", "DeviceName", "Platform", "UserId"}) {
            if (login.has(key)) device.add(key, login.get(key));
        }
        send(c.userId, 1, device);
        logins.add(login);
    }

    private void drop(Connection c) {
        connections.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        if (running == this) running = null;
        serverSocket.close();
        for (Connection c : new ArrayList<>(connections)) drop(c);
    }
}

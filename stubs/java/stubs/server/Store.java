package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.BackendServer.Call;

/**
 * In-memory data of the backend stand-in: accounts, tokens, SMS codes, and per user one table of
 * rows per kind (Invoice, Folder, InvoiceTitle, Message ...). Each change of a table that the app
 * keeps offline is logged with an UpdatedAt stamp, which TicketOffline/GetTimespanDatas hands out.
 */
public class Store {
    /** Tables of the app's offline database, in the order they are synced. */
    static final List<String> SYNCED = Arrays.asList("ContentType", "User", "Folder", "InvoiceTitle",
            "Invoice", "Message", "Email", "InvoiceEmailAccount", "CrawlAccount");

    final Map<String, JsonObject> usersById = new ConcurrentHashMap<>();
    final Map<String, String> userIdByPhone = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, List<Long>> smsTimes = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Set<String> preLoggedDevices = java.util.Collections.newSetFromMap(new ConcurrentHashMap<>());
    final Map<String, String> protectionTokens = new ConcurrentHashMap<>();
    /** The users' receiving addresses (InvoiceEmail): mail stored under one is that user's mail. */
    final Map<String, String> userIdByMailbox = new ConcurrentHashMap<>();
    /** Shared rows (families, shares) by kind and id. */
    final Map<String, Map<String, JsonObject>> shared = new ConcurrentHashMap<>();

    private final Map<String, Map<String, LinkedHashMap<String, JsonObject>>> tables = new HashMap<>();
    private final Map<String, List<JsonObject>> changes = new HashMap<>();
    private long lastStamp;

    /** The user the token was given to, or null. */
    public String userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Strictly increasing change stamps, comparable as text. */
    private synchronized String nextStamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(lastStamp));
    }

    private LinkedHashMap<String, JsonObject> table(String userId, String kind) {
        return tables.computeIfAbsent(userIdByMailbox.getOrDefault(userId, userId), k -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** Rows of a kind, oldest first. */
    public synchronized List<JsonObject> rows(String userId, String kind) {
        return new ArrayList<>(table(userId, kind).values());
    }

    public synchronized JsonObject row(String userId, String kind, String id) {
        return id == null ? null : table(userId, kind).get(id);
    }

    /** Inserts or replaces a row (an Id is given when it has none) and logs the change. */
    public synchronized JsonObject put(String userId, String kind, JsonObject row) {
        if (!row.has("Id") || row.get("Id").isJsonNull() || row.get("Id").getAsString().isEmpty()) {
            row.addProperty("Id", newId());
        }
        if (!row.has("RecordDate") || row.get("RecordDate").isJsonNull()) {
            row.addProperty("RecordDate", now());
        }
        row.addProperty("LastUpdatedDate", now());
        if (kind.equals("Email") && Call.str(row, "FromUser") != null) {
            // a mail is kept with the name its sender shows (DisplayFrom), and arrives unread
            row.addProperty("DisplayFrom", MailAndEnterpriseEndpoints.displayName(Call.str(row, "FromUser")));
            if (!row.has("IsRead")) {
                row.addProperty("IsRead", false);
            }
        }
        String id = row.get("Id").getAsString();
        boolean isNew = !table(userId, kind).containsKey(id);
        table(userId, kind).put(id, row);
        log(userId, kind, id, isNew ? 0 : 1, row);
        return row;
    }

    /** Copies the given fields onto a stored row; null when there is no such row. */
    public synchronized JsonObject update(String userId, String kind, String id, JsonObject fields) {
        JsonObject row = row(userId, kind, id);
        if (row == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("Id") && !e.getKey().equals("Token")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return put(userId, kind, row);
    }

    public synchronized boolean remove(String userId, String kind, String id) {
        JsonObject row = table(userId, kind).remove(id);
        if (row != null) {
            log(userId, kind, id, 2, null);
        }
        return row != null;
    }

    private void log(String userId, String kind, String id, int action, JsonObject row) {
        if (!SYNCED.contains(kind)) {
            return;
        }
        JsonObject change = new JsonObject();
        change.addProperty("Table", kind);
        change.addProperty("Id", id);
        change.addProperty("ActionType", action);
        change.addProperty("UpdatedAt", nextStamp());
        if (row != null) {
            change.add("Data", row.deepCopy());
        }
        changes.computeIfAbsent(userIdByMailbox.getOrDefault(userId, userId), k -> new ArrayList<>()).add(change);
    }

    /**
     * The changes of each synced table after the stamp the app holds for it (all of them when it
     * holds none): table -> {UpdatedAt, Datas:[{Id, ActionType, Data}]}; empty when up to date.
     */
    public synchronized JsonObject changesSince(String userId, Map<String, String> heldStamps) {
        JsonObject datas = new JsonObject();
        Set<String> seen = new HashSet<>();
        List<JsonObject> log = new ArrayList<>(changes.getOrDefault(userId, new ArrayList<>()));
        log.addAll(changes.getOrDefault("", new ArrayList<>()));
        log.sort((a, b) -> a.get("UpdatedAt").getAsString().compareTo(b.get("UpdatedAt").getAsString()));
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject change = log.get(i);
            String kind = change.get("Table").getAsString();
            String stamp = change.get("UpdatedAt").getAsString();
            String held = heldStamps.get(kind);
            if (held != null && stamp.compareTo(held) <= 0) {
                continue;
            }
            if (!seen.add(kind + "/" + change.get("Id").getAsString())) {
                continue; // a later change of the row is already in
            }
            JsonObject table = datas.getAsJsonObject(kind);
            if (table == null) {
                table = new JsonObject();
                table.addProperty("UpdatedAt", stamp);
                table.add("Datas", new JsonArray());
                datas.add(kind, table);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Id", change.get("Id").getAsString());
            row.addProperty("ActionType", change.get("ActionType").getAsInt());
            if (change.has("Data")) {
                row.add("Data", change.get("Data"));
            }
            table.getAsJsonArray("Datas").add(row);
        }
        return datas;
    }
}

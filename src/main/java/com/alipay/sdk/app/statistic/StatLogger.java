/*
 * Records statistics events for a business context and uploads them in the background. Events not
 * yet sent are kept in an encrypted preference, so they remain until a later upload succeeds. The
 * log* methods forward to the context's authConfig, store only queues a payload, and submit and
 * init go through StatSender. StatSender queues the payload, then starts a thread that sends it
 * and drains older queued records. RecordStore keeps the queue as a JSON array of id and payload
 * pairs in insertion order, loading, changing and saving it under its class lock. A record leaves
 * the queue once a transport returns a non-null response.
 */
package com.alipay.sdk.app.statistic;

import sdk.core.biz.BizContext;
import vendor.core.sdk.data.DeviceConfig;
import vendor.core.sdk.net.StatTransport;
import vendor.core.sdk.net.transport.LegacyTransport;
import vendor.core.sdk.net.transport.SdkTransport;
import app.store.secure.AppLogger;
import app.store.secure.EncryptedPrefs;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class StatLogger {
    private StatLogger() {
    }

    public static void logInfo(BizContext action, String tag, String op, String info) {
        if (action != null) {
            action.authConfig.info(tag, op, info);
        }
    }

    /**
     * No payload is passed, so this only sends records already queued, up to four per call.
     */
    public synchronized static void init(Context context) {
        StatSender.flush(context);
    }

    /**
     * Queues the payload built from name without starting an upload; extra becomes the record id,
     * or a random UUID when empty.
     */
    public synchronized static void store(Context context, BizContext action, String name, String extra) {
        if (context != null && action != null) {
            try {
                RecordStore.append(context, action.authConfig.buildPayload(name), extra);
            } catch (Throwable e) {
                AppLogger.logException(e);
            }
        }
    }

    public static void logWarn(BizContext action, String tag, String op) {
        if (action != null) {
            action.authConfig.warn(tag, op);
        }
    }

    public static void logDebug(BizContext action, String tag, String op, String info) {
        if (action != null) {
            action.authConfig.debug(tag, op, info);
        }
    }

    public static void logError(BizContext action, String tag, String op, Throwable e, String data) {
        if (action != null) {
            action.authConfig.error(tag, op, e, data);
        }
    }

    public static void logThrowable(BizContext action, String tag, String op, Throwable e) {
        if (action != null) {
            action.authConfig.throwable(tag, op, e);
        }
    }

    /**
     * The exception's simple class name is used as the operation name.
     */
    public static void logException(BizContext action, String tag, Throwable e) {
        if (action != null && e != null && e.getClass() != null) {
            action.authConfig.throwable(tag, e.getClass().getSimpleName(), e);
        }
    }

    public synchronized static void submit(Context context, BizContext action, String name, String extra) {
        if (context != null && action != null) {
            StatSender.send(context, action.authConfig, name, extra);
        }
    }

    /**
     * Keeps a counter in encrypted preferences and returns its next value, for example a stored
     * "7" yields 8 and is rewritten as "8". A missing or unparsable value counts as 0, so the
     * result is 1, and a failed write still returns the incremented number.
     */
    static final class VersionCounter {
        private static final String VERSION_KEY = "alipay_cashier_statistic_v";

        static synchronized long nextVersion(Context context) {
            long version = 0;
            try {
                String old = EncryptedPrefs.readValue(null, context, VERSION_KEY, null);
                if (!TextUtils.isEmpty(old)) {
                    version = Long.parseLong(old);
                }
            } catch (Throwable e) {
            }
            long newVersion = version + 1;
            try {
                EncryptedPrefs.writeValue(null, context, VERSION_KEY, Long.toString(newVersion));
            } catch (Throwable e2) {
            }
            return newVersion;
        }
    }

    private static final class RecordStore {
        private static final String RECORD_KEY = "alipay_cashier_statistic_record";
        private static final String TAG = "RecordPref";

        /**
         * Maps record id to payload; LinkedHashMap keeps insertion order, so the first entry is
         * the oldest, and putting an existing id replaces its payload without moving it.
         */
        private static final class RecordList {
            final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

            RecordList() {
            }

            /**
             * Expects data shaped like [["id","payload"], ...]; a malformed element stops parsing
             * there and keeps the pairs read so far.
             */
            RecordList(String data) {
                try {
                    JSONArray arr = new JSONArray(data);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONArray pair = arr.getJSONArray(i);
                        this.entries.put(pair.getString(0), pair.getString(1));
                    }
                } catch (Throwable t) {
                    AppLogger.logException(t);
                }
            }

            /**
             * Writes the same pair format the parsing constructor reads, or an empty array if
             * serialising fails.
             */
            String toJson() {
                try {
                    JSONArray arr = new JSONArray();
                    for (Map.Entry<String, String> entry : this.entries.entrySet()) {
                        JSONArray pair = new JSONArray();
                        pair.put(entry.getKey()).put(entry.getValue());
                        arr.put(pair);
                    }
                    return arr.toString();
                } catch (Throwable t) {
                    AppLogger.logException(t);
                    return new JSONArray().toString();
                }
            }
        }

        /**
         * Returns the id used, or null when the context is null or data is empty, in which case
         * nothing is stored.
         */
        static synchronized String append(Context context, String data, String uuid) {
            String useId;
            // The static synchronized modifier and this block take the same class lock, so the
            // block adds no separate locking.
            synchronized (RecordStore.class) {
                AppLogger.logDebug(TAG, "stat append " + uuid + " , " + data);
                useId = null;
                if (context != null) {
                    if (!TextUtils.isEmpty(data)) {
                        useId = uuid;
                        if (TextUtils.isEmpty(useId)) {
                            useId = UUID.randomUUID().toString();
                        }
                        RecordList list = load(context);
                        // The queue is emptied rather than trimmed once it holds more than 20
                        // entries: with 21 stored, the next append leaves only the new one, so
                        // append never lets the queue exceed 21.
                        if (list.entries.size() > 20) {
                            list.entries.clear();
                        }
                        list.entries.put(useId, data);
                        save(context, list);
                    }
                }
            }
            return useId;
        }

        /**
         * Returns the payload of the oldest entry without removing it, or null when the context is
         * null, the queue is empty or iteration fails.
         */
        static synchronized String peek(Context context) {
            String data;
            synchronized (RecordStore.class) {
                AppLogger.logDebug(TAG, "stat peek");
                if (context == null) {
                    return null;
                }
                RecordList list = load(context);
                if (list.entries.isEmpty()) {
                    return null;
                }
                try {
                    Iterator<Map.Entry<String, String>> it = list.entries.entrySet().iterator();
                    if (it.hasNext()) {
                        data = it.next().getValue();
                    } else {
                        data = null;
                    }
                    return data;
                } catch (Throwable e) {
                    AppLogger.logException(e);
                    return null;
                }
            }
        }

        /**
         * Removes every entry whose payload equals record, since the same payload can be queued
         * under several ids, and returns how many were removed.
         */
        static synchronized int remove(Context context, String record) {
            int removed;
            synchronized (RecordStore.class) {
                AppLogger.logDebug(TAG, "stat remove " + record);
                removed = 0;
                if (context != null) {
                    if (!TextUtils.isEmpty(record)) {
                        RecordList list = load(context);
                        if (!list.entries.isEmpty()) {
                            try {
                                ArrayList<String> toRemove = new ArrayList<>();
                                for (Map.Entry<String, String> entry : list.entries.entrySet()) {
                                    if (record.equals(entry.getValue())) {
                                        toRemove.add(entry.getKey());
                                    }
                                }
                                Iterator<String> it = toRemove.iterator();
                                while (it.hasNext()) {
                                    list.entries.remove(it.next());
                                }
                                save(context, list);
                                removed = toRemove.size();
                            } catch (Throwable e) {
                                AppLogger.logException(e);
                                // If removal fails, the whole queue is discarded and the count of
                                // entries it still held is returned.
                                removed = list.entries.size();
                                save(context, new RecordList());
                            }
                        }
                    }
                }
            }
            return removed;
        }

        /**
         * A missing, empty or unreadable stored value yields an empty list, so callers never
         * receive null.
         */
        private static synchronized RecordList load(Context context) {
            RecordList recordList;
            synchronized (RecordStore.class) {
                try {
                    String recordData = EncryptedPrefs.readValue(null, context, RECORD_KEY, null);
                    if (TextUtils.isEmpty(recordData)) {
                        recordList = new RecordList();
                    } else {
                        recordList = new RecordList(recordData);
                    }
                } catch (Throwable e) {
                    AppLogger.logException(e);
                    recordList = new RecordList();
                }
            }
            return recordList;
        }

        private static synchronized void save(Context context, RecordList list) {
            synchronized (RecordStore.class) {
                try {
                    // A null list is saved as an empty array, which clears the queue.
                    EncryptedPrefs.writeValue(null, context, RECORD_KEY, (list == null ? new RecordList() : list).toJson());
                } catch (Throwable e) {
                    AppLogger.logException(e);
                }
            }
        }
    }

    private static final class StatSender {
        static synchronized void flush(Context context) {
            synchronized (StatSender.class) {
                sendAsync(context, null, null);
            }
        }

        /**
         * Does nothing when context, config or event is null; otherwise the payload from
         * config.buildPayload(event) is queued with mspid as its id and sent.
         */
        static synchronized void send(Context context, StatConfig config, String event, String mspid) {
            synchronized (StatSender.class) {
                if (context != null && config != null && event != null) {
                    sendAsync(context, config.buildPayload(event), mspid);
                }
            }
        }

        private static synchronized void sendAsync(final Context context, final String payload, String mspid) {
            synchronized (StatSender.class) {
                if (context != null) {
                    if (!TextUtils.isEmpty(payload)) {
                        RecordStore.append(context, payload, mspid);
                    }
                    // Sends the new record first, then drains up to four pending ones
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A given payload whose send fails ends the thread and stays queued.
                            // After a success, or on a flush, each pass peeks the oldest record
                            // and sends it. The loop stops at an empty queue or a failed send, so
                            // one call sends at most five payloads.
                            if (TextUtils.isEmpty(payload) || StatSender.trySend(context, payload)) {
                                for (int i = 0; i < 4; i++) {
                                    String payload = RecordStore.peek(context);
                                    if (!TextUtils.isEmpty(payload) && StatSender.trySend(context, payload)) {
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    }).start();
                }
            }
        }

        private static synchronized boolean trySend(Context context, String payload) {
            synchronized (StatSender.class) {
                AppLogger.logDebug("mspl", "stat sub " + payload);
                // The transport is chosen from DeviceConfig on every attempt, so a change to that
                // setting applies to the next send.
                StatTransport transport = DeviceConfig.getInstance().isEnabled() ? new SdkTransport() : new LegacyTransport();
                try {
                    // A null response counts as failure and leaves the record queued; on success
                    // every queued record with this exact payload is removed, so the next peek
                    // returns a different one.
                    if (transport.send(null, context, payload) == null) {
                        return false;
                    }
                    RecordStore.remove(context, payload);
                    return true;
                } catch (Throwable e) {
                    AppLogger.logException(e);
                    return false;
                }
            }
        }
    }
}

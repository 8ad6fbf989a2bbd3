/*
 * LogReaper is a background thread that drains a shared event queue and packs session records from
 * a local log database into JSON. It posts them to an app-log endpoint and turns crash files on
 * disk into stored log entries. In run, queued events pass through handleEvent to sendSessionBatch
 * and sendLogs. When the queue is idle, run may send a periodic batch for the live session, then
 * steps through pending records with sendNextSession, then waits on eventQueue's monitor. Other
 * threads share eventQueue (locked on itself and used for wait), quitFlag, header (changed under
 * this object's lock), serverTime and the two blacklist maps.
 */
package agent.report.core;

import app.analytics.sender.FileUtils;

import android.content.Context;

import net.velraria.AppLogger;
import net.velraria.HttpSender;
import net.velraria.HttpStatusException;
import net.velraria.NetworkUtils2;
import net.velraria.StringUtils2;
import net.velraria.io.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LogReaper extends Thread {

	private final Context context;
	private final LinkedList<BaseEvent> eventQueue;
	private final JSONObject header;
	private final AtomicBoolean quitFlag;
	private final AgentRuntime.Settings2 config;
	/**
	 * End record of the most recent session event; run reads it to decide whether a periodic batch
	 * is due.
	 */
	private LogEntry lastSession;

	/**
	 * Cursor passed to getNextRecord; a negative value pauses pending sends until retryIntervalMs
	 * has passed since lastResetTime, when it is reset to 0.
	 */
	private long sendSessionId = 0;
	private long lastResetTime = 0;
	/**
	 * Time of the last session event or periodic batch, compared against batchInterval in run.
	 */
	private long lastEventTime = 0;

	/**
	 * Milliseconds; run treats any value under 20000 as zero, which turns periodic batching off.
	 */
	private AtomicLong batchInterval = new AtomicLong();

	/**
	 * Filled from the "blacklist" v1/v3 arrays of server responses, each entry mapped to "black",
	 * only while retry is enabled.
	 */
	private final ConcurrentHashMap<String, String> blackListV1;
	private final ConcurrentHashMap<String, String> blackListV3;
	private int launchCount = 0;
	/**
	 * Volatile because setServerTime may be called from another thread while this thread reads it
	 * for the database header.
	 */
	private volatile JSONObject serverTime = null;
	/**
	 * 120 s normally; set to 900 s after an HTTP 509. While it is 900 s and retry is enabled,
	 * sendSessionBatch skips posting.
	 */
	private volatile long retryIntervalMs = 120 * 1000l;

	/**
	 * Newest file name from the previous scan; the next scan reads no files from that name onward.
	 */
	private String lastCrashFileName = null;
	private String lastNativeCrashFileName = null;

	LogReaper(Context context, JSONObject header, LinkedList<BaseEvent> eventQueue, AtomicBoolean quitFlag, AgentRuntime.Settings2 config, LogEntry lastSession, ConcurrentHashMap blackListV1, ConcurrentHashMap blackListV3) {
		super("LogReaper");
		this.context = context;
		this.header = header;
		this.eventQueue = eventQueue;
		this.quitFlag = quitFlag;
		this.config = config;
		this.lastSession = lastSession;
		this.blackListV1 = blackListV1;
		this.blackListV3 = blackListV3;
	}

	/**
	 * If data is not JSON or has no "header" object, the input string is returned unchanged.
	 */
	private String addLocalTime(String data) {
		String ret = data;
		try {
			JSONObject json = new JSONObject(data);
			JSONObject head = json.optJSONObject("header");
			if (head != null) {
				head.put("local_time_ms", String.valueOf(System.currentTimeMillis()));
				ret = json.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Synchronized so it cannot interleave with updateHeader, insertCrashLog or the periodic batch
	 * in run, all of which lock this object.
	 */
	private synchronized void handleEvent(BaseEvent e) {
		if (e == null) {
			return;
		}
		if (e instanceof SessionEvent2) {
			SessionEvent2 se = (SessionEvent2)e;
			sendSession(se.startRecord, se.endRecord, se.complete, se.elapsed);
			lastSession = se.endRecord;
			lastEventTime = System.currentTimeMillis();
		} else if (e instanceof TimeEvent) {
			// A TimeEvent's duration is used as a session id barrier, not as a length of time.
			long barrier = ((TimeEvent)e).duration;
			sendSessionsBefore(barrier);
		}
	}

	private static final FilenameFilter nativeCrashFilter = new NativeCrashFileFilter();
	static final FilenameFilter crashFilter = new CrashFileFilter();
	static final Thread.UncaughtExceptionHandler crashHandler = new CrashHandler();
	static Context appContext;
	static Thread.UncaughtExceptionHandler previousHandler;

	/**
	 * Records the application context and the current default handler, then installs crashHandler.
	 * If crashHandler is already the default, previousHandler becomes null and nothing is
	 * reinstalled, so the handler never records itself as its predecessor.
	 */
	static void install(Context context) {
		if (context == null) {
			return;
		}

		appContext = context.getApplicationContext();
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		if (previousHandler == crashHandler) {
			previousHandler = null;
		} else {
			Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		}
	}

	private void sendSession(LogEntry start, LogEntry end, boolean sendLater, long remoteSessionDuration) {
		// sendAgain is true so packing may queue a follow-up complete session.
		sendSessionBatch(start, end, sendLater, remoteSessionDuration, true);
	}
	private void sendSessionBatch(LogEntry start, LogEntry end, boolean sendLater, long remoteSessionDuration, boolean sendAgain) {
		LogDatabase db = LogDatabase.getInstance(context);

		try {
			// The database header is refreshed even when there is nothing to send.
			db.setHeaderInfo(header, this.serverTime);
		} catch (Throwable ignore) {}

		if (start == null && end == null) {
			return;
		}

		boolean sendSuccess;
		String sessionStr;
		long elapsed;

		if (start != null) {
			// Single-element in/out array: in, the remote duration (or 0); out, the elapsed time
			// packSession computed.
			long[] e = new long[1];
			if (sendLater) {
				e[0] = remoteSessionDuration;
			} else {
				e[0] = 0;
			}
			String[] sString = new String[1];
			long id = db.packSession(start, end, header, sendLater, e, sString, config, sendAgain, this.serverTime);
			elapsed = e[0];
			sessionStr = sString[0];
			// A non-positive id means nothing was packed, so nothing is sent or marked.
			if (id <= 0) {
				return;
			}

			// If packing found more elapsed time than was passed in, a complete SessionEvent2 for
			// the same start is queued. For example, passing 0 and getting 30000 back queues an
			// event carrying 30000.
			if (elapsed > remoteSessionDuration && sendAgain) {
				SessionEvent2 se = new SessionEvent2();
				se.startRecord = start;
				se.complete = true;
				se.elapsed = elapsed;
				synchronized (eventQueue) {
					eventQueue.add(se);
				}
			}

			sendSuccess = false;

			if (NetworkUtils2.isNetworkAvailable(context)) {
				try {
					AppLogger.d("AppLog", "begin to send batch logs");
					// During the 900 s backoff, return after packing; the packed session gets no
					// status update here.
					if (AgentRuntime.isRetryEnabled() && retryIntervalMs == (900 * 1000l)) {
						return;
					}
					sendSuccess = sendLogs(AgentRuntime.getAppLogUrl(), sessionStr, true);
					// A session is marked sent only when the header carries a device id.
					if (sendSuccess && end != null && hasDeviceId()) {
						end.sent = true;
						db.markSessionSent(end.timestamp);
					}
				} catch (Throwable e2) {
					AppLogger.d("AppLog", "send session exception: " + e2);
				}
				// The status is recorded for the packed id whether or not the post succeeded.
				db.updateSessionStatus(id, sendSuccess);

				if (!sendSuccess) {
					// On failure, a paused cursor is pointed at this id so sendNextSession resumes
					// from this record.
					if (sendSessionId < 0) {
						sendSessionId = id;
					}
				}
			}
		} else {
			// Without a start record, only a small "launch" payload is sent. It requires network,
			// a positive launchCount, an uncompressed end record and a device id.
			if (end != null && NetworkUtils2.isNetworkAvailable(context) && launchCount > 0 && !end.compressed) {
				try {
					if (!hasDeviceId()) {
						return;
					}

					JSONObject json = new JSONObject();
					json.put("magic_tag", "ss_app_log");
					json.put("header", header);
					JSONArray misc = new JSONArray();
					JSONObject info = new JSONObject();
					info.put("datetime", AgentRuntime.formatTime(end.size));
					info.put("session_id", end.message);
					if (end.compressed) {
						info.put("is_background", true);
					}
					misc.put(info);
					json.put("launch", misc);
					String sessionData = json.toString();
					sendLogs(AgentRuntime.getAppLogUrl(), sessionData, true);
				} catch (Throwable e3) {
					AppLogger.d("AppLog", "send launch exception: " + e3);
				}
			}
		}
	}

	/**
	 * Success needs a non-empty JSON response whose magic_tag is "ss_app_log" and whose message is
	 * "success". Transport errors are rethrown after any 509 backoff is recorded.
	 */
	private boolean sendLogs(String url, String data, boolean isRetry) throws Throwable {
		String response = null;
		try {
			data = addLocalTime(data);
			if (AppLogger.isDebugEnabled()) {
				AppLogger.d("AppLog", "app_log: " + data);
			}
			byte[] requestData = data.getBytes("UTF-8");
			// The native poster gets its own copy, leaving requestData for the HttpSender
			// fallback.
			byte[] manipulableData = requestData.clone();
			// The native path is used only for retry-style posts with a non-empty url and a
			// context; its RuntimeException falls back to HttpSender.
			if (!StringUtils2.isEmpty(url) && isRetry && context != null && AgentRuntime.isNativeNetworkEnabled()) {
				try {
					response = HttpRequestUtils.post(url, manipulableData, context, false);
				} catch (RuntimeException e) {
					response = HttpSender.getInstance().post(url, requestData, true, "application/json; " +
							"charset=" +
							"utf-8", false);
				}
			} else {
				response = HttpSender.getInstance().post(url, requestData, true, "application/json; charset=utf-8", false);
			}
			// An empty response counts as failure and leaves retryIntervalMs unchanged.
			if (response == null || response.length() == 0) {
				return false;
			}
			if (AppLogger.isDebugEnabled()) {
				AppLogger.i("AppLog", "app_log response: " + response);
			}
			JSONObject ret = new JSONObject(response);
			boolean result = "ss_app_log".equals(ret.optString("magic_tag")) && "success".equals(ret.optString("message"));
			if (result) {
				try {
					// The server's time is stored alongside local time in seconds, and only when
					// positive.
					long server_time = ret.optLong("server_time");
					if (server_time > 0l) {
						JSONObject st = new JSONObject();
						st.put("server_time", server_time);
						st.put("local_time", System.currentTimeMillis() / 1000);
						this.serverTime = st;
					}
				} catch (Exception localErr) {}
			}
			// A present blacklist only adds entries and never removes any. A response without one
			// clears both maps.
			try {
				if (AgentRuntime.isRetryEnabled()) {
					boolean hasBlackList = ret.optJSONObject("blacklist") != null;
					if (hasBlackList) {
						AppLogger.d("AppLog", ret.optJSONObject("blacklist").toString());
						JSONArray v1 = ret.optJSONObject("blacklist").optJSONArray("v1");
						if (v1 != null && v1.length() > 0) {
							for (int i = 0, len = v1.length(); i < len; i++) {
								String api = v1.getString(i);
								if (!StringUtils2.isEmpty(api)) {
									blackListV1.put(api, "black");
								}
							}
						}
						JSONArray v3 = ret.optJSONObject("blacklist").optJSONArray("v3");
						if (v3 != null && v3.length() > 0) {
							for (int i = 0, len = v3.length(); i < len; i++) {
								String api = v3.getString(i);
								if (!StringUtils2.isEmpty(api)) {
									blackListV3.put(api, "black");
								}
							}
						}
					} else {
						AppLogger.d("AppLog", "black list is empty");
						if (!blackListV1.isEmpty()) {
							blackListV1.clear();
						}
						if (!blackListV3.isEmpty()) {
							blackListV3.clear();
						}
					}
				}
			} catch (Throwable throwable) {}
			// Any response that parsed as JSON, successful or not, ends a 509 backoff.
			this.retryIntervalMs = 120 * 1000l;
			return result;
		} catch (Throwable e) {
			if (AgentRuntime.isRetryEnabled() && e instanceof HttpStatusException) {
				int code = ((HttpStatusException)e).getStatusCode();
				// Only status 509 changes the interval; every exception is rethrown.
				if (code == 509) {
					AppLogger.d("AppLog", "server return 509");
					this.retryIntervalMs = 900 * 1000l;
				}
			}
			throw e;
		}
	}

	/**
	 * Sends one session older than the barrier, then queues a TimeEvent carrying that session's
	 * timestamp. Older sessions are walked one per queued event, so other events can interleave.
	 * The walk stops when no session is found.
	 */
	private void sendSessionsBefore(long barrier) {
		if (barrier <= 0) {
			return;
		}

		AppLogger.d("AppLog", "try to batch session  id < " + barrier);

		LogDatabase db = LogDatabase.getInstance(context);
		LogEntry session = db.getSessionBefore(barrier);
		if (session != null) {
			sendSession(session, null, false, 0l);

			TimeEvent te = new TimeEvent();
			te.duration = session.timestamp;
			synchronized (eventQueue) {
				eventQueue.add(te);
			}
		}
	}

	private void cleanUpSessions() {
		LogDatabase db = LogDatabase.getInstance(context);
		db.deleteExpiredSessions();
	}

	/**
	 * A missing or empty device_id yields false.
	 */
	private boolean hasDeviceId() {
		try {
			return !StringUtils2.isEmpty(header.optString("device_id", ""));
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Files are sorted by pathname in descending order. Only the first five, before the previously
	 * seen name and under 16 KB, are read; the first line is parsed as JSON and stored. Every
	 * listed file is deleted, whether read or not.
	 */
	private void reapCrashLogs() {
		BufferedReader reader = null;
		try {
			File root = new File(FileUtils.getBaseDir(context), "ss_crash_logs");
			File[] files = root.listFiles(crashFilter);
			if (files == null || files.length <= 0) {
				return;
			}
			Arrays.sort(files, Collections.reverseOrder());
			boolean shouldLimitCount = false;
			String savedCrashFileName = lastCrashFileName;
			lastCrashFileName = files[0].getName();
			for (int i = 0, len = files.length; i < len; i++) {
				File file = files[i];
				// from the fifth file or the one already seen last time on, files are only deleted
				if ((i >= 5) || (savedCrashFileName != null && savedCrashFileName.equals(file.getName()))) {
					shouldLimitCount = true;
				}
				if (!shouldLimitCount && file.length() < 16 * 1024) {
					try {
						reader = new BufferedReader(new FileReader(file));
						// Only the first line is read; a file without valid JSON there is dropped.
						String content = reader.readLine();
						reader.close();
						reader = null;
						try {
							JSONObject crashLog = new JSONObject(content);
							insertCrashLog(crashLog);
						} catch (Exception ignored) {}
					} catch (Exception readError) {}
				}
				try {
					file.delete();
				} catch (Exception e) {}
			} // for loop
		} catch (Exception ex) {} finally {
			IoUtils.closeQuietly(reader);
		}
	}

	/**
	 * Sends the next pending session log.
	 * @return true if a pending log was found
	 */
	private boolean sendNextSession() {
		// Crash files are harvested on every call, even without network.
		reapCrashLogs();
		reapNativeCrashLogs();
		if (! NetworkUtils2.isNetworkAvailable(context)) {
			return false;
		}
		// For example, with the default 120 s interval, a paused cursor resumes 120 s after the
		// last reset, and expired sessions are purged at the same time.
		if (sendSessionId < 0 && System.currentTimeMillis() - lastResetTime > this.retryIntervalMs) {
			sendSessionId = 0;
			cleanUpSessions();
			lastResetTime = System.currentTimeMillis();
		}
		if (sendSessionId < 0) {
			return false;
		}
		boolean success = false;
		LogDatabase db = LogDatabase.getInstance(context);
		EventRecord2 record = db.getNextRecord(sendSessionId);
		if (record != null) {
			// The cursor always moves forward, either to the record's timestamp or by one, so the
			// next lookup advances.
			if (sendSessionId < record.timestamp) {
				sendSessionId = record.timestamp;
			} else {
				++sendSessionId;
			}
			// A record with no payload counts as found but gets no status update.
			if (record.name == null || record.name.length() == 0) {
				return true;
			}
			try {
				// retryCount 0 posts to the app-log URL (native path allowed); 1 posts to the
				// session URL through HttpSender only; higher counts are marked successful without
				// posting.
				if (record.retryCount == 0) {
					success = sendLogs(AgentRuntime.getAppLogUrl(), record.name, true);
				} else if (record.retryCount == 1) {
					success = sendLogs(AgentRuntime.getSessionUrl(), record.name, false);
				} else {
					success = true;
				}
			} catch (Throwable e) {
				AppLogger.d("AppLog", "send session exception: " + e);
			}

			db.updateSessionStatus(record.timestamp, success);

			return true;
		} else {
			// With nothing left, the cursor pauses until the retry interval elapses.
			sendSessionId = -1;
			return false;
		}
	}

	/**
	 * Uses the same file selection and deletion rules as reapCrashLogs. Each file holds the crash
	 * time, then the process name, then the crash text.
	 */
	private void reapNativeCrashLogs() {
		BufferedReader reader = null;
		try {
			File root = new File(FileUtils.getBaseDir(context), "ss_native_crash_logs");
			File[] files = root.listFiles(nativeCrashFilter);
			if (files == null || files.length <= 0) {
				return;
			}
			Arrays.sort(files, Collections.reverseOrder());
			boolean shouldLimitCount = false;
			String savedCrashFileName = lastNativeCrashFileName;
			lastNativeCrashFileName = files[0].getName();
			for (int i = 0, len = files.length; i < len; i++) {
				File file = files[i];
				// from the fifth file or the one already seen last time on, files are only deleted
				if ((i >= 5) || (savedCrashFileName != null && savedCrashFileName.equals(file.getName()))) {
					shouldLimitCount = true;
				}
				StringBuffer sb = new StringBuffer();
				if (!shouldLimitCount && file.length() < 16 * 1024) {
					try {
						reader = new BufferedReader(new FileReader(file));
						String line = null;
						long crashTime = 0;
						String processName = null;
						int index = 0;
						// first line: crash time, second line: process name, rest: crash data
						while ((line = reader.readLine()) != null) {
							if (index == 0) {
								// A non-numeric first line throws and is caught below, so that
								// file is skipped but still deleted.
								crashTime = Long.parseLong(line);
							} else if (index == 1) {
								processName = line;
							} else {
								sb.append(line + "\n");
							}
							index ++;
						}
						reader.close();
						reader = null;

						JSONObject json = new JSONObject();
						json.put("data", sb.toString().trim());
						json.put("is_native_crash", 1);
						// Process names starting with "no_process_name" are left out; a name
						// containing ':' is flagged as a remote process.
						if (processName != null && !processName.startsWith("no_process_name")) {
							json.put("process_name", processName);
						}
						if (crashTime > 0) {
							json.put("crash_time", crashTime);
						}
						if (processName != null && processName.contains(":")) {
							json.put("remote_process", 1);
						} else {
							json.put("remote_process", 0);
						}
						insertCrashLog(json);
					} catch (Exception readError) {
						IoUtils.closeQuietly(reader);
						reader = null;
					}
				}
				try {
					file.delete();
				} catch (Exception e) {}
			} // for loop
		} catch (Throwable ex) {
			AppLogger.e("AppLog", "parse native crash log exceptin: " + ex);
		} finally {
			IoUtils.closeQuietly(reader);
		}
	}

	void setServerTime(JSONObject serverTime) {
		this.serverTime = serverTime;
	}

	/**
	 * A positive count enables the launch-only send in sendSessionBatch.
	 */
	void setLaunchCount(int count) {
		this.launchCount = count;
	}

	/**
	 * unit: ms
	 * @param interval
	 */
	void setBatchInterval(long interval) {
		this.batchInterval.set(interval);
	}

	/**
	 * Copies every header key from config; org.json's put with a null value removes the key, so
	 * keys missing from config are dropped from the header.
	 */
	synchronized void updateHeader(JSONObject config) {
		try {
			for (String key : AgentRuntime.headerKeys) {
				header.put(key, config.opt(key));
			}
		} catch (Exception e) {
			AppLogger.e("AppLog", "updateHeader exception: " + e);
		}
	}

	/**
	 * The passed object is modified: magic_tag and the shared header are added before it is stored
	 * as a string.
	 */
	synchronized void insertCrashLog(JSONObject logEvent) {
		if (logEvent == null || logEvent.length() == 0) {
			return;
		}
		try {
			LogDatabase db = LogDatabase.getInstance(this.context);
			logEvent.put("magic_tag", "ss_app_log");
			logEvent.put("header", this.header);
			String logData = logEvent.toString();
			if (AppLogger.isDebugEnabled()) {
				AppLogger.d("AppLog", "insert crash log data: " + logData);
			}
			long id = db.insertLog(logData);
			if (AppLogger.isDebugEnabled()) {
				AppLogger.d("AppLog", "insert crash log id: " + id);
			}
		} catch (Exception e) {
			AppLogger.e("AppLog", "insertCrashlog exception: " + e);
		}
	}

	@Override
	public void run() {
		AppLogger.d("AppLog", "LogReaper start");
		// Expired sessions are purged and both timers start at launch, so the first retry window
		// and batch interval count from now.
		cleanUpSessions();
		lastResetTime = System.currentTimeMillis();
		lastEventTime = System.currentTimeMillis();

		BaseEvent event = null;
		int failCount = 0;
		for (;;) {
			// An event polled during the previous wait step is handled without rechecking
			// quitFlag.
			if (event == null) {
				synchronized (eventQueue) {
					if (quitFlag.get()) {
						break;
					}
					if (!eventQueue.isEmpty()) {
						event = eventQueue.poll();
					}
				}
			}
			if (event != null) {
				handleEvent(event);
				event = null;
			} else {
				long originInterval = batchInterval.get();
				long interval = originInterval;
				if (interval < 20 * 1000l) {
					interval = 0l;
				}
				LogEntry session = lastSession;
				boolean hasSession = session != null && !session.compressed;
				long lastId = hasSession ? session.timestamp : 0;
				long curTime = System.currentTimeMillis();
				// A periodic batch needs an interval, a live uncompressed session with a positive
				// timestamp, and enough idle time. For example, with a 60000 interval and the last
				// event 70 s ago, it sends with sendAgain false so no follow-up is queued.
				// Offline, the interval drops to 0 and the wait below has no timeout.
				if (interval > 0 && lastId > 0) {
					if (curTime - lastEventTime > interval) {
						if (NetworkUtils2.isNetworkAvailable(context)) {
							lastEventTime = curTime;
							AppLogger.i("AppLog", "batch event " + interval);
							synchronized (this) {
								sendSessionBatch(session, null, true, 0l, false);
							}
						} else {
							interval = 0l;
						}
					}
				} else {
					interval = 0l;
				}

				boolean sendSuccess = sendNextSession();
				// With retry enabled, the fifth consecutive send without an intervening wait sets
				// the cursor to -1 and falls through to wait. Without retry enabled, found records
				// are sent back-to-back.
				if (sendSuccess) {
					if (AgentRuntime.isRetryEnabled()) {
						failCount++;
						if (failCount > 4) {
							sendSessionId = -1;
						} else {
							continue;
						}
					} else {
						continue;
					}
				}

				synchronized (eventQueue) {
					// The thread blocks only when the queue is empty; the untimed wait lasts until
					// notified, and quitFlag is checked after waking.
					if (eventQueue.isEmpty()) {
						try {
							if (interval > 0) {
								AppLogger.i("AppLog", "wait for batch event " + interval);
								eventQueue.wait(interval);
							} else {
								eventQueue.wait();
							}
						} catch (InterruptedException ignored) {}

						if (quitFlag.get()) {
							break;
						}
					} else {
						event = eventQueue.poll();
					}
				}
				// Reaching a wait or a polled event ends the run of consecutive sends.
				failCount = 0;
			}
		}
		AppLogger.d("AppLog", "LogReaper quit");
	}

}

/*
 * Captures per-call request context: a generated token, start time, session id, calling activity,
 * and the host package name and version. It uses this context to build or patch a bizcontext JSON
 * parameter inside a parameter string. appendBizContextParam picks an unquoted form (key=value
 * joined by &) or a quoted form (key="value" joined by "&). It then either appends a fresh JSON
 * from buildRequestJson or fills missing default keys into the existing one through
 * rewriteBizContext. When a call type is given, the constructor also makes further helper calls
 * with the token, activity and system info. ContextStore keeps contexts in two static maps, keyed
 * by a UUID carried in an Intent extra or by a token, and each pop removes the entry.
 */
package sdk.core.biz;

import sdk.core.app.device.DynamicConfig;
import app.store.secure.AppLogger;
import app.store.secure.DeviceInfo2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BizContext {
	public static final String ACT_INFO_PARAM = "act_info";
	public static final String AP_LINK_TOKEN_PARAM = "ap_link_token";
	public static final String APP_KEY_PARAM = "appkey";
	public static final String APP_NAME_PARAM = "an";

	public static final String APP_VERSION_PARAM = "av";
	public static final String BIZ_CONTEXT_KEY = "bizcontext=";
	public static final String BIZ_CONTEXT_QUOTED_KEY = "bizcontext=\"";
	public static final String EXT_INFO_PARAM = "extInfo";

	public static final String PARAM_SEPARATOR = "&";
	public static final String QUOTE = "\"";
	public static final String QUOTED_PARAM_PREFIX = "\"&";
	public static final String SDK_START_TIME_PARAM = "sdk_start_time";
	public static final String SDK_VERSION_PARAM = "sv";
	public static final String SETTING_MARKER = "setting";
	public static final String TYPE_PARAM = "ty";
	public static final String UTF8_CHARSET = "UTF-8";

	private String appName;
	private String appVersion;
	public final com.alipay.sdk.app.OooO00o.OooO0O0 authConfig;

	private final ActivityInfo activityInfo;
	public final String callType;
	private Context context;
	public final int sessionId;

	public final String token;
	public final long startTime;

	/**
	 * Returns an empty map for a null context, otherwise five entries. ts_api_invoke comes from
	 * elapsedRealtime at construction, so it is time since boot rather than wall-clock time.
	 */
	public static HashMap<String, String> buildParams(BizContext bizContext) {
		HashMap<String, String> params = new HashMap<>();
		if (bizContext != null) {
			params.put("sdk_ver", "15.8.01");
			params.put("app_name", bizContext.appName);

			params.put("token", bizContext.token);

			params.put("call_type", bizContext.callType);
			params.put("ts_api_invoke", String.valueOf(bizContext.startTime));
		}
		return params;
	}

	// Token is "EP1" + hash of api name, app name, time and a random UUID, followed by "_" + time
	private static String generateToken(String apiName, String appName) {
		// If hashing or formatting throws, the token is just "-". The number after _ is a second
		// currentTimeMillis read, which may differ from the one that was hashed.
		String tp = "-";
		try {
			tp = String.format("EP%s%s_%s", "1",
                    DeviceInfo2.hash(String.format(Locale.getDefault(), "%s%s%d%s", apiName ==
                            null ? "" : apiName, appName ==
                            null ? "" : appName,
                            System.currentTimeMillis(), UUID.randomUUID().toString())
                    ),
                    System.currentTimeMillis());
			return tp;
		} catch (Throwable e) {
			return tp;
		}
	}

	public BizContext(Context context, String apiName, String callType) {
		final boolean isCallTypeEmpty = TextUtils.isEmpty(callType);

		this.authConfig = new com.alipay.sdk.app.OooO00o.OooO0O0(context, isCallTypeEmpty);

		this.appName = "";
		this.appVersion = "";
		// The context stays null until the application context is read further down, so nothing
		// before that point can rely on it.
		this.context = null;

		// appName is still empty here, the package info is read further below
		this.token = generateToken(apiName, this.appName);

		this.startTime = SystemClock.elapsedRealtime();

		this.sessionId = DeviceInfo2.getSessionId();
		this.activityInfo = DeviceInfo2.getActivityInfo(context);
		this.callType = callType;
		// Without a call type, every helper call in this constructor is skipped, including the
		// dynamic config handling at the end.
		if (!isCallTypeEmpty) {
			com.alipay.sdk.app.OooO00o.OooO00o.OooO(this, "biz", "eptyp", callType + "|" + this.token);

			final String actInfoInBizContext = this.activityInfo != null ? (this.activityInfo.name +
					"|" + this.activityInfo.launchMode) : "null";

			com.alipay.sdk.app.OooO00o.OooO00o.OooO(this, "biz", "actInfo", actInfoInBizContext);

			final String sysInfo = DeviceInfo2.getSystemInfo(this);

			com.alipay.sdk.app.OooO00o.OooO00o.OooO(this, "biz", "sys", sysInfo);
		}

		// If the package lookup fails, appName and appVersion stay empty strings. buildRequestJson
		// and rewriteBizContext then write empty an and av values.
		try {
			this.context = context.getApplicationContext();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context
					.getPackageName(), 0);

			this.appVersion = packageInfo.versionName;
			this.appName = packageInfo.packageName;
		} catch (Exception e) {
			AppLogger.logException(e);
		}
		if (!isCallTypeEmpty) {
			com.alipay.sdk.app.OooO00o.OooO00o.OooO0OO(this, "biz", "u" + DeviceInfo2.getSessionId());

			com.alipay.sdk.app.OooO00o.OooO00o.OooO(this, "biz", "PgApiInvoke", SystemClock
					.elapsedRealtime() + "");
			com.alipay.sdk.app.OooO00o.OooO00o.OooO0O0(context, this, apiName, this.token);
		}

		// The handler receives the application context stored above, not the context passed in.
		if (!isCallTypeEmpty && DynamicConfig.getInstance().isEnabled()) {
			DynamicConfig.getInstance().handle(this, this.context);
		}

	}

	/**
	 * A string with no "& separator counts as unquoted even if it contains quotes.
	 */
	private boolean isUnquoted(String rawBizContent) {
		return !rawBizContent.contains(QUOTED_PARAM_PREFIX);
	}

	/**
	 * Returns the first non-empty part starting with the prefix, or null when none does. split
	 * treats the separator as a regular expression, but & and "& contain no special characters
	 * there.
	 */
	private String findSegmentWithPrefix(String source, String separator, String prefix) {
		if (TextUtils.isEmpty(source)) {
			return null;
		}
		String[] parts = source.split(separator);
		String target = null;
		for (int i = 0; i < parts.length; i++) {
			if (!TextUtils.isEmpty(parts[i]) && parts[i].startsWith(prefix)) {
				target = parts[i];
				break;
			}
		}
		return target;
	}

	// Fills the missing default keys into an existing bizcontext value, keeping its quoting
	private String rewriteBizContext(String section, String prefix, String suffix, boolean
			unquoted) throws JSONException,
			UnsupportedEncodingException {
		// Strips the prefix, then the suffix. For example, the section bizcontext="{"ty":"x"}"
		// with prefix bizcontext=" and suffix " leaves {"ty":"x"}. A section shorter than prefix
		// plus suffix makes substring throw, and the callers' catch then returns their input
		// unchanged.
		String prefixSegment = section.substring(prefix.length());
		int suffixLen = suffix.length();
		int prefLen = prefixSegment.length();
		String bizJson = prefixSegment.substring(0, prefLen - suffixLen);
		boolean wasQuoted = false;
		// In the unquoted path a value written as bizcontext="{...}" still carries its quotes;
		// they are removed here and restored before returning.
		if (bizJson.length() >= 2 && bizJson.startsWith(QUOTE) && bizJson.endsWith(QUOTE)) {
			wasQuoted = true;
			bizJson = bizJson.substring(1, bizJson.length() - 1);
		}
		// A value that is not a JSON object throws, so the calling insert method returns the
		// original string.
		JSONObject updatedObject = new JSONObject(bizJson);
		// Existing keys are never overwritten; only absent ones get defaults. Unlike
		// buildRequestJson, no act_info is added.
		if (!updatedObject.has(APP_KEY_PARAM)) {
			updatedObject.put(APP_KEY_PARAM, "YOUR_APP_KEY");
		}
		if (!updatedObject.has(TYPE_PARAM)) {
			updatedObject.put(TYPE_PARAM, "and_lite");
		}
		if (!updatedObject.has(SDK_VERSION_PARAM)) {
			updatedObject.put(SDK_VERSION_PARAM, "h.a.3.8.01");
		}
		if (!updatedObject.has(APP_NAME_PARAM)) {
			// an is left out when the package name contains "setting" and
			// DeviceInfo2.isSettingsApp reports true for the context.
			boolean skip = appName.contains(SETTING_MARKER) && DeviceInfo2.isSettingsApp(context);
			if (!skip) {
				updatedObject.put(APP_NAME_PARAM, appName);
			}
		}
		if (!updatedObject.has(APP_VERSION_PARAM)) {
			updatedObject.put(APP_VERSION_PARAM, appVersion);
		}
		if (!updatedObject.has(SDK_START_TIME_PARAM)) {
			updatedObject.put(SDK_START_TIME_PARAM, System.currentTimeMillis());
		}
		if (!updatedObject.has(EXT_INFO_PARAM)) {
			updatedObject.put(EXT_INFO_PARAM, buildExtInfo());
		}
		String updatedPayload = updatedObject.toString();
		if (wasQuoted) {
			updatedPayload = QUOTE + updatedPayload + QUOTE;
		}
		return prefix + updatedPayload + suffix;
	}

	private String appendBizContext(String doQuote, String rawBizContent) throws JSONException,
			UnsupportedEncodingException {
		String buildRequestJson = this.buildRequestJson("", "");
		return doQuote + buildRequestJson + rawBizContent;
	}

	/**
	 * For example, a=1&b=2 becomes a=1&b=2&bizcontext={...}. A found segment is replaced in place
	 * instead, and any exception leaves the input unchanged.
	 */
	private String insertUnquotedBizContext(String rawBizContent) {
		try {
			String bizSegment = findSegmentWithPrefix(rawBizContent, PARAM_SEPARATOR, BIZ_CONTEXT_KEY);
			if (TextUtils.isEmpty(bizSegment)) {
				rawBizContent = rawBizContent + PARAM_SEPARATOR + appendBizContext(BIZ_CONTEXT_KEY, "");
			} else {
				int segmentStart = rawBizContent.indexOf(bizSegment);
				String preSegment = rawBizContent.substring(0, segmentStart);
				String suffixSegment = rawBizContent.substring(segmentStart + bizSegment.length());

				rawBizContent = preSegment + rewriteBizContext(bizSegment, BIZ_CONTEXT_KEY, "",
						true) + suffixSegment;
			}
		} catch (Throwable throwable) {

		}
		return rawBizContent;
	}

	/**
	 * Parts are split on "&, so a found segment that is not last loses its closing quote, which is
	 * restored before searching. For example, in bizcontext="{}"&x="1" the part is bizcontext="{}.
	 */
	private String insertQuotedBizContext(String rawBizContent) {
		try {
			String quotedSegment = findSegmentWithPrefix(rawBizContent, QUOTED_PARAM_PREFIX,
					BIZ_CONTEXT_QUOTED_KEY);
			if (TextUtils.isEmpty(quotedSegment)) {
				// With no existing segment, &bizcontext="{json}" is appended, joined with a plain
				// & rather than "&.
				rawBizContent = rawBizContent + PARAM_SEPARATOR + appendBizContext
						(BIZ_CONTEXT_QUOTED_KEY, QUOTE);
			} else {
				if (!quotedSegment.endsWith(QUOTE)) {
					quotedSegment = quotedSegment + QUOTE;
				}
				int startIndex = rawBizContent.indexOf(quotedSegment);
				String beforeSegment = rawBizContent.substring(0, startIndex);
				String afterSegment = rawBizContent.substring(startIndex + quotedSegment.length());

				String appendedBizContext = rewriteBizContext(quotedSegment,
						BIZ_CONTEXT_QUOTED_KEY, QUOTE, false);

				rawBizContent = beforeSegment + appendedBizContext + afterSegment;
			}
		} catch (Throwable throwable) {

		}
		return rawBizContent;
	}

	/**
	 * A JSON failure leaves an empty object instead of failing the caller.
	 */
	private JSONObject buildExtInfo() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(AP_LINK_TOKEN_PARAM, this.token);
		} catch (Throwable throwable) {

		}
		return jsonObject;
	}

	/**
	 * Empty input and strings starting with new_external_info== are returned unchanged.
	 */
	public String appendBizContextParam(String rawBizContent) {
		if (TextUtils.isEmpty(rawBizContent)) {
			return rawBizContent;
		}
		if (rawBizContent.startsWith("new_external_info==")) {
			return rawBizContent;
		}
		if (this.isUnquoted(rawBizContent)) {
			return this.insertUnquotedBizContext(rawBizContent);
		}
		return this.insertQuotedBizContext(rawBizContent);
	}

	/**
	 * Builds the default keys plus act_info, with sdk_start_time read fresh on each call. It also
	 * adds key s mapped to s2 when s is non-empty. Any failure is logged and returns "", so
	 * appendBizContext would then append an empty value.
	 */
	public String buildRequestJson(String s, String s2)  {
		try {
			JSONObject params = new JSONObject();
			params.put(APP_KEY_PARAM, "YOUR_APP_KEY");
			params.put(TYPE_PARAM, "and_lite");
			params.put(SDK_VERSION_PARAM, "h.a.3.8.01");
			if (!(appName.contains(SETTING_MARKER) && DeviceInfo2.isSettingsApp(context))) {
				params.put(APP_NAME_PARAM, appName);
			}
			params.put(APP_VERSION_PARAM, appVersion);
			params.put(SDK_START_TIME_PARAM, System.currentTimeMillis());
			params.put(EXT_INFO_PARAM, buildExtInfo());

			params.put(ACT_INFO_PARAM, activityInfo != null ? activityInfo.name + "|" + activityInfo.launchMode : "null");

			if (!TextUtils.isEmpty(s)) {
				params.put(s, s2);
			}

			return params.toString();
		} catch (Throwable throwable) {
			AppLogger.logException(throwable);
		}
		return "";
	}

	public String getAppName() {
		return this.appName;
	}

	public String getAppVersion() {
		return this.appVersion;
	}

	public Context getContext() {
		return this.context;
	}

	public static BizContext getInstance() {
		return null;
	}

	/**
	 * Entries stay until popped. Putting an existing token again replaces the earlier context for
	 * that token.
	 */
	public static final class ContextStore {
		private static final String UUID_EXTRA_KEY = "i_uuid_b_c";
		private static final HashMap<UUID, BizContext> contextsByUuid = new HashMap<>();
		private static final HashMap<String, BizContext> contextsByToken = new HashMap<>();

		public static BizContext popByIntent(Intent intent) {
			if (intent == null) {
				return null;
			}

			// Only a UUID extra matches; any other type returns null and leaves the map untouched.
			Serializable uuidValue = intent.getSerializableExtra("i_uuid_b_c");
			if (uuidValue instanceof java.util.UUID) {
				return contextsByUuid.remove((java.util.UUID) uuidValue);
			}
			return null;
		}

		public static BizContext popByToken(String token) {
			if (TextUtils.isEmpty(token)) {
				return null;
			}

			return contextsByToken.remove(token);
		}

		public static void putByIntent(BizContext bizContext, Intent intent) {
			if (bizContext == null || intent == null) {
				return;
			}

			// A fresh UUID on each call means one context put twice gets two entries, each popped
			// separately.
			UUID newUuid = UUID.randomUUID();
			contextsByUuid.put(newUuid, bizContext);
			intent.putExtra("i_uuid_b_c", newUuid);
		}

		public static void putByToken(BizContext bizContext, String token) {
			if (bizContext == null || TextUtils.isEmpty(token)) {
				return;
			}

			contextsByToken.put(token, bizContext);
		}

	}
}

/*
 * Holds process-wide SDK state and runs one-time initialization. init copies identity values from
 * params into GlobalAppRuntimeInfo and keeps a copy of params in initParams for the reflective
 * adapter call. It then delegates to initWithContext and clears that copy. initWithContext runs
 * its body only for the first non-null context, starting the adapter, monitor, config, cookie and
 * session components in a fixed order.
 */
package anet.network;

import anet.monitor.NetworkMonitor;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.util.ALog;
import anet.channel.util.Utils;
import anetwork.channel.config.NetworkConfigCenter;
import anetwork.channel.cookie.CookieManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkSdkSetting implements Serializable {

	private static final String LOG_TAG = "anet.NetworkSdkSetting";

	private static Context appContext;

	private static AtomicBoolean initialized = new AtomicBoolean(false);

	private static HashMap<String, Object> initParams = null;

	public static Context getContext() {
		return appContext;
	}

	public static ENV env = ENV.ONLINE;

	public static void init(Application application, HashMap<String, Object> params) {
		try {

			// A missing key yields null here. A non-String value throws ClassCastException, which
			// is caught below, so initialization is skipped.
			GlobalAppRuntimeInfo.setTtid((String) params.get("ttid"));
			GlobalAppRuntimeInfo.setUtdid((String) params.get("deviceId"));

			String process = (String) params.get("process");
			if (!TextUtils.isEmpty(process)) {
				GlobalAppRuntimeInfo.setCurrentProcess(process);
			}
			// initParams is non-null only during this call, so initAdapter receives params only
			// when reached through init. A direct initWithContext call passes null.
			initParams = new HashMap<String, Object>(params);

			initWithContext(application.getApplicationContext());

			initParams = null;
		} catch (Exception e) {
			ALog.e(LOG_TAG, "Network SDK initial failed!", null, e);
		}
	}

	public static void initWithContext(Context context) {
		if (context == null) {
			return;
		}
		try {
			// The flag is set before any step runs. If a later step throws, the remaining steps
			// are skipped and are not retried by later calls.
			if (initialized.compareAndSet(false, true)) {
				ALog.e(LOG_TAG, "NetworkSdkSetting init", null);
				appContext = context;
				GlobalAppRuntimeInfo.setContext(context);
				initAdapter();
				NetworkMonitor.startOnce();

				NetworkConfigCenter.init();
				CookieManager.setup(context);
				SessionCenter.init(context);
			}
		} catch (Throwable e) {
			ALog.e(LOG_TAG, "Network SDK initial failed!", null, e);
		}
	}

	public static void setTtid(String ttid) {
		GlobalAppRuntimeInfo.setTtid(ttid);
	}

	/**
	 * 通过反射初始化可选的网络适配器，类不存在时只记录日志
	 */
	private static void initAdapter() {
		try {
			Utils.invokeStaticMethodThrowException("anet.channel.TaobaoNetworkAdapter", "init",
					new Class[]{Context.class, HashMap.class}, appContext, initParams);
			ALog.i(LOG_TAG, "init acme adapter success", null);
		} catch (Exception e) {
			ALog.i(LOG_TAG, "initAcmeAdapter failed. maybe not acme app", null, e);
		}
	}
}

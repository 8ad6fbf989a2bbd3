/*
 * Process-wide reporting client that builds two RPC service proxies from a token and serves them
 * through ReportApi. getInstance creates the instance on the first call and returns it afterwards,
 * ignoring later context and token. reportData runs the RPC on a ReportTask thread and polls the
 * static lastResult that the task fills in, while uploadLog calls the bug-track service on the
 * caller's thread.
 */
package report;


import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient implements ReportApi {
	private static ReportClient base;
	private w rpcFactory = null;
	private BugTrackMessageService bugTrackService = null;
	DataReportService dataReportService = null;
	/**
	 * Written by ReportTask and read by the polling loop; volatile so the waiting thread sees the
	 * write.
	 */
	static volatile DataReportResult lastResult;

	private ReportClient(Context context, String token) {
		aa rpcConfig = new aa();
		rpcConfig.a(token);
		rpcFactory = new h(context);
		bugTrackService = rpcFactory.a(
				BugTrackMessageService.class, rpcConfig);
		dataReportService = this.rpcFactory.a(
				DataReportService.class, rpcConfig);
	}

	public static synchronized ReportClient getInstance(Context context,
			String token) {
		if (base == null)
			base = new ReportClient(context, token);
		return base;
	}

	@Override
	public synchronized DataReportResult reportData(DataReportRequest reportRequest) throws InterruptedException {
		if (null == reportRequest)
			return null;
		if (null != dataReportService) {
			// Cleared first so the loop waits for this request's result, not a previous one.
			lastResult = null;
			new Thread(new ReportTask(this, reportRequest)).start();
			int timeout = 300000;//5*60
			// Polls every 50 ms for up to 300000 ms, about 6000 sleeps; on timeout lastResult is
			// still null and null is returned.
			while (lastResult == null && timeout >= 0) {
				Thread.sleep(50);
				timeout -= 50;
			}
		}
		return lastResult;
	}

	@Override
	public boolean uploadLog(String jsonStr) throws JSONException {
		boolean ok = false;
		String resultStr = null;
		if (com.alipay.sdk.m.z.a.a(jsonStr))
			return false;
		if (null != bugTrackService) {
			try {
				resultStr = bugTrackService.logCollect(com.alipay.sdk.m.z.a
						.f(jsonStr));
			} catch (Throwable e) {
				// Any RPC failure counts as no reply, so the upload reports false.
				resultStr = null;
			}
		}
		if (!com.alipay.sdk.m.z.a.a(resultStr)) {
			JSONObject jsonObj = new JSONObject(resultStr);
			// A missing success field throws JSONException and a non-boolean one throws
			// ClassCastException, rather than returning false.
			ok = ((Boolean) jsonObj.get("success")).booleanValue();
		}
		return ok;
	}
}

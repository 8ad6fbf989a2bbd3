/*
 * Runnable that performs one data report RPC for a ReportClient and stores the outcome in the
 * client's shared lastResult, where the polling loop in reportData picks it up.
 */
package report;

import com.alipay.sdk.m.z.a;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

class ReportTask implements Runnable {
	final DataReportRequest request;
	final ReportClient client;

	ReportTask(ReportClient rc, DataReportRequest req) {
		client = rc;
		request = req;
	}

	@Override
	public void run() {
		try {
			client.lastResult = client.dataReportService.reportData(request);
		} catch (Throwable e) {
			// Any failure still yields a non-null result marked unsuccessful, so the waiting loop
			// ends at once.
			client.lastResult = new DataReportResult();
			client.lastResult.success = false;
			client.lastResult.resultCode = "static data rpc upload error, "
					+ a.a(e);
			new StringBuilder("rpc failed:").append(a.a(e));
		}
	}

}

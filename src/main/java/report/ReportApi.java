/*
 * Reporting contract: a data report call that returns its result and a log upload that returns
 * success as a boolean.
 */
package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportApi {
	/**
	 * 数据上报接口
	 * @param request 数据上报请求参数
	 * @return 数据上报返回结果
	 */
	public DataReportResult reportData(DataReportRequest request) throws InterruptedException;

	public boolean uploadLog(String jsonStr) throws JSONException;
}

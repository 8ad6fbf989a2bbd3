/*
 * Outcome of a bulk invoice import, sorted into three buckets: SuccessInvoices and ExistInvoices
 * list CreateInvoiceItem entries, while FailedInvoices is only a count, so failed items cannot be
 * listed from this response.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceFromAlipayResponse extends ApiResponseBase {
    /**
     * 重复的发票
     */
    public List<CreateInvoiceItem> ExistInvoices;

    /**
     * 失败的发票
     */
    public int FailedInvoices;

    /**
     * 成功的发票
     */
    public List<CreateInvoiceItem> SuccessInvoices;

    public List<CreateInvoiceItem> getExistInvoices() {
        return ExistInvoices;
    }

    /**
     * Returns 0 when the count was never set, because int fields default to zero, so zero does not
     * separate "no failures" from "not reported".
     */
    public int getFailedInvoices() {
        return FailedInvoices;
    }

    public List<CreateInvoiceItem> getSuccessInvoices() {
        return SuccessInvoices;
    }

    public void setExistInvoices(List<CreateInvoiceItem> existInvoices) {
        ExistInvoices = existInvoices;
    }

    public void setFailedInvoices(int failedInvoices) {
        FailedInvoices = failedInvoices;
    }

    public void setSuccessInvoices(List<CreateInvoiceItem> successInvoices) {
        SuccessInvoices = successInvoices;
    }
}

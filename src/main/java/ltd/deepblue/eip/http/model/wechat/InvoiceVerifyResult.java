/*
 * Response to an invoice verify call: a failure count, lists of saved and already existing
 * invoices, and an error message.
 */
package ltd.deepblue.eip.http.model.wechat;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class InvoiceVerifyResult extends ApiResponseBase {

    /**
     * A count, not a list like the two invoice fields below.
     */
    public int FailedInvoices;

    /**
     * SuccessInvoices:保存成功的项
     */
    public List<InvoiceItemModel> SuccessInvoices;

    /**
     * ExistInvoices:已存在的发票项
     */
    public List<InvoiceItemModel> ExistInvoices;

    /**
     * ErrorMsg:报错
     */
    public String ErrorMsg;
}

/*
 * Request for invoices by a list of IDs, where WithDelete chooses whether deleted ones are
 * included. WithDelete reads false and the ID list null until set.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoicesByIdRequest extends BaseRequest {

    /**
     * 发票ID集合
     */
    public List<String> InvoiceIds;

    /**
     * 是否获取已删除的发票
     */
    public boolean WithDelete;

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }


    public boolean getWithDelete() {
        return WithDelete;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }


    public void setWithDelete(boolean withDelete) {
        WithDelete = withDelete;
    }
}

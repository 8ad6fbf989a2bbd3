/*
 * Request carrying a batch of invoice models of one element type E, which may be any
 * InvoiceItemModel subtype, plus an int UpdateInvoiceType that defaults to 0.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UpdateInvoicesRequest<E extends InvoiceItemModel> extends BaseRequest {

    /**
     * Starts as an empty ArrayList, so getInvoices returns non-null until setInvoices(null) is
     * called; the setter keeps the caller's list rather than copying it.
     */
    public List<E> Invoices = new ArrayList<>();
    public int UpdateInvoiceType;      //修改发票类型
    public List<E> getInvoices() {
        return Invoices;
    }

    public void setInvoices(List<E> invoices) {
        Invoices = invoices;
    }

    public int getUpdateInvoiceType() {
        return UpdateInvoiceType;
    }

    public void setUpdateInvoiceType(int updateInvoiceType) {
        UpdateInvoiceType = updateInvoiceType;
    }
}

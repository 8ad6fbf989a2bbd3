/*
 * Response wrapping a PageData page of InvoiceListItem entries as Data on top of ApiResponseBase.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.invoice.InvoiceListItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.base.PageData;

public class GetFamilyInvoicesResponse extends ApiResponseBase {
    public PageData<InvoiceListItem> Data;

    /**
     * The accessors spell PageData fully qualified although it is imported; both forms name the
     * same type.
     */
    public ltd.deepblue.eip.http.response.base.PageData<InvoiceListItem> getData() {
        return Data;
    }

    public void setData(ltd.deepblue.eip.http.response.base.PageData<InvoiceListItem> data) {
        Data = data;
    }
}

/*
 * Response type adding a list of InvoiceGroupItem as Data; the setter keeps the given list
 * reference, and Data is null until set.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceGroupItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicesByGroupResponse extends ApiResponseBase {

    public List<InvoiceGroupItem> Data;

    public List<InvoiceGroupItem> getData() {
        return Data;
    }

    public void setData(List<InvoiceGroupItem> data) {
        Data = data;
    }
}

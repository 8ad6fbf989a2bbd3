/*
 * Response type adding a single public InvoiceSyncInfo field, Data, with no accessors.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.invoice.InvoiceSyncInfo;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceSyncInfoResponse extends ApiResponseBase {

    public InvoiceSyncInfo Data;
}

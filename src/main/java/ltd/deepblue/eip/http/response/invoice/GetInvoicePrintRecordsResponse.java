/*
 * Response that lists print records; each PrintRecord in Data has the same type that
 * PreviewInvoicePrintResponse returns in PrintData.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.PrintRecord;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicePrintRecordsResponse extends ApiResponseBase {

    public List<PrintRecord> Data;

    public List<PrintRecord> getData() {
        return Data;
    }

    public void setData(List<PrintRecord> data) {
        Data = data;
    }
}

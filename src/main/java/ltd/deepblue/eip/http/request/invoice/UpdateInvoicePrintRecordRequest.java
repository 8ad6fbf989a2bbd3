/*
 * Request pairing one record Id with a boolean HadPrint that defaults to false; GetInvoicesRequest
 * holds its HadPrint as a String instead.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class UpdateInvoicePrintRecordRequest extends BaseRequest {
    public String Id;
    public boolean HadPrint;

    public boolean getHadPrint() {
        return HadPrint;
    }

    public void setHadPrint(boolean hadPrint) {
        HadPrint = hadPrint;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}

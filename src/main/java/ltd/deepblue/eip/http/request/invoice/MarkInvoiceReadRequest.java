/*
 * Request object holding a single invoice Id, on top of whatever the BaseRequest parent carries.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class MarkInvoiceReadRequest extends BaseRequest {
    public String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}

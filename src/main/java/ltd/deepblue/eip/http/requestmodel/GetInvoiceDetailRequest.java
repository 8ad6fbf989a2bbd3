/*
 * Request body adding two strings, Id and VendorId, to BaseRequest; the fields are public, so
 * setters and direct assignment change the same state.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoiceDetailRequest extends BaseRequest {
    public String Id;
    public String VendorId;

    public String getId() {
        return Id;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setVendorId(String vendorId) {
        this.VendorId = vendorId;
    }

}

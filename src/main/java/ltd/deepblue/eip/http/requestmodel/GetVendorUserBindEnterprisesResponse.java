/*
 * Response type carrying a list of VenderEnterprise as Data plus a VendorId string beside it; both
 * are public and null until set, and the list setter keeps the caller's reference.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.model.VenderEnterprise;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetVendorUserBindEnterprisesResponse extends ApiResponseBase {
    public List<VenderEnterprise> Data;
    public String VendorId;

    public List<VenderEnterprise> getData() {
        return Data;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setData(List<VenderEnterprise> data) {
        this.Data = data;
    }

    public void setVendorId(String vendorId) {
        this.VendorId = vendorId;
    }
}

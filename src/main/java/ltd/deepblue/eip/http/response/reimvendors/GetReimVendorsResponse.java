/*
 * Vendor lookup response carrying a List of ReimVendor in Data; a missing list reads as null, not
 * empty, since nothing initializes the field.
 */
package ltd.deepblue.eip.http.response.reimvendors;

import java.util.List;

import ltd.deepblue.eip.http.model.reimvendors.ReimVendor;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : GetReimVendorsResponse
 */

public class GetReimVendorsResponse extends ApiResponseBase {

    public List<ReimVendor> Data;

    public List<ReimVendor> getData() {
        return Data;
    }

    public void setData(List<ReimVendor> Data) {
        this.Data = Data;
    }
}

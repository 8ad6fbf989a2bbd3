/*
 * Request carrying one package type, held as a string rather than a numeric code.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetMembershipRequest extends BaseRequest {
    public String PackageType;

    public String getPackageType() {
        return PackageType;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }
}

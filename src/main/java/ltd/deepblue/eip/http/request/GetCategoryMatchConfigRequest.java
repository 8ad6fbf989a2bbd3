/*
 * Request adding a package-private int Version, reached through accessors, to what BaseRequest
 * holds.
 */
package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetCategoryMatchConfigRequest extends BaseRequest {
    int Version;


    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }
}

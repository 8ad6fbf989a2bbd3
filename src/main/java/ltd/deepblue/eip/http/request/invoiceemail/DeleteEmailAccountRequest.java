/*
 * Request extending BaseRequest with one public Id field plus its getter and setter.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class DeleteEmailAccountRequest extends BaseRequest {
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String Id;
}

/*
 * Names one invoice title by Id to get its share information.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoiceTitleShareInfoRequest extends BaseRequest {
    public String Id;

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * Leaves Id null, so setId must be called before the request holds a title.
     */
    public GetInvoiceTitleShareInfoRequest() {
    }

    /**
     * Sets Id at creation, as one step in place of the no-argument constructor plus setId.
     */
    public GetInvoiceTitleShareInfoRequest(String id) {
        this.Id = id;
    }
}

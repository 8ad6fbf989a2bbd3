/*
 * Names one invoice title by Id for a detail lookup; Id is null until set.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvoiceTitleDetailRequest extends BaseRequest {
    public String Id;

    public String getId() {
        return this.Id;
    }

    /**
     * The parameter shadows the field, so this.Id is needed for the write.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
}

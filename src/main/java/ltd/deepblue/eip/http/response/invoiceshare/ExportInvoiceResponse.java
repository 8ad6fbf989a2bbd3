/*
 * Response to an invoice export: the base response plus one ThirdShare object.
 */
package ltd.deepblue.eip.http.response.invoiceshare;

import ltd.deepblue.eip.http.model.invoiceshare.ThirdShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ExportInvoiceResponse extends ApiResponseBase {
    /**
     * The field and its type share a name; Java resolves each use by context, so the accessors'
     * type refers to the class and the assignment in the setter refers to this field.
     */
    public ltd.deepblue.eip.http.model.invoiceshare.ThirdShare ThirdShare;

    public ThirdShare getThirdShare() {
        return ThirdShare;
    }

    public void setThirdShare(ThirdShare thirdShare) {
        ThirdShare = thirdShare;
    }
}

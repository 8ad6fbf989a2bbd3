/*
 * Carries a ThirdShare besides the inherited ApiResponseBase fields, exposed both as a public
 * field and through getThirdShare and setThirdShare; it is null until assigned.
 */
package ltd.deepblue.eip.http.response.invoice_share;

import ltd.deepblue.eip.http.model.invoice_share.ThirdShare;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ExportInvoiceResponse extends ApiResponseBase {
    public ExportInvoiceResponse()
    {
        super();
    }
    public ThirdShare ThirdShare;
    public ThirdShare getThirdShare() {
        return ThirdShare;
    }
    public void setThirdShare(ThirdShare  ThirdShare) {
        this.ThirdShare = ThirdShare;
    }

}

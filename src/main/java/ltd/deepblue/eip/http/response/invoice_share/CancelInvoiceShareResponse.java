/*
 * Adds nothing to ApiResponseBase, so only the inherited fields describe the result.
 */
package ltd.deepblue.eip.http.response.invoice_share;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CancelInvoiceShareResponse extends ApiResponseBase {
    public CancelInvoiceShareResponse()
    {
        super();
    }

}

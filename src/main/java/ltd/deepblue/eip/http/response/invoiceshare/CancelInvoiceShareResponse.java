/*
 * Response for cancelling an invoice share; it adds nothing to ApiResponseBase.
 */
package ltd.deepblue.eip.http.response.invoiceshare;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CancelInvoiceShareResponse extends ApiResponseBase {
}

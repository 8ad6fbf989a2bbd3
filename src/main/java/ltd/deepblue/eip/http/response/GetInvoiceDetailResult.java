/*
 * Declares nothing beyond ApiResponseBase; only base fields are read.
 */
package ltd.deepblue.eip.http.response;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceDetailResult extends ApiResponseBase {
}

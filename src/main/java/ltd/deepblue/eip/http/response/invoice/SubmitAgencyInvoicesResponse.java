/*
 * Empty subclass; its outcome is conveyed only by the ApiResponseBase fields.
 */
package ltd.deepblue.eip.http.response.invoice;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class SubmitAgencyInvoicesResponse extends ApiResponseBase {
}

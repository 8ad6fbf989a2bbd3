/*
 * Response for deleting emails; it adds nothing to ApiResponseBase.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class DeleteEmailsResponse extends ApiResponseBase {
}

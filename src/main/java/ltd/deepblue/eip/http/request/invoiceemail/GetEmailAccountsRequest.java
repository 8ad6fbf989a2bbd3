/*
 * Empty BaseRequest subclass that adds no fields or methods of its own.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetEmailAccountsRequest extends BaseRequest {

}

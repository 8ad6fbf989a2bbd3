/*
 * Response type that adds no fields beyond those of ApiResponseBase.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class AddInvitePowerResponse extends ApiResponseBase {
}

/*
 * Response type adding nothing, holding only what ApiResponseBase holds.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class UndoAccountCancellationResponse extends ApiResponseBase {

}

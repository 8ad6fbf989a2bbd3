/*
 * Request type that adds no fields, carrying only what BaseRequest holds.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetUserCardRequest extends BaseRequest {
}

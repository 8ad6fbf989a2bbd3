/*
 * Adds no members to BaseRequest, so an instance holds only inherited state.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CancelAccountRequest extends BaseRequest {
    // 不用传递参数
}

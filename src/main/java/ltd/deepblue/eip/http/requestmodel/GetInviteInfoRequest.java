/*
 * Request adding nothing to BaseRequest, and its explicit constructor is empty.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInviteInfoRequest extends BaseRequest {
    public GetInviteInfoRequest(){

    }
}

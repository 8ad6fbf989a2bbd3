/*
 * Request with no fields of its own beyond BaseRequest.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ShouldCheckMembershipRequest extends BaseRequest {
    public ShouldCheckMembershipRequest(){

    }
}

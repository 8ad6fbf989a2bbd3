/*
 * Request body naming one inviter by identifier, in addition to the shared fields inherited from
 * BaseRequest.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class AddInvitePowerRequest extends BaseRequest {
    public String InviterId;

    public String getInviterId() {
        return InviterId;
    }

    public void setInviterId(String inviterId) {
        InviterId = inviterId;
    }
}

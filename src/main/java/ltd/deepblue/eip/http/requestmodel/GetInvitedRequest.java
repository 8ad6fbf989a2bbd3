/*
 * Request carrying a single activity code string in addition to the fields inherited from
 * BaseRequest.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetInvitedRequest extends BaseRequest {
    public String ActivityCode;

    public String getActivityCode() {
        return ActivityCode;
    }

    public void setActivityCode(String activityCode) {
        ActivityCode = activityCode;
    }
}

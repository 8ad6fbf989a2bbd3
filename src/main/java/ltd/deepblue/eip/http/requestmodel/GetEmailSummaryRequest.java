/*
 * Request with a single boolean Update flag that is false unless the caller sets it.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetEmailSummaryRequest extends BaseRequest {
    public boolean Update;

    public boolean getUpdate() {
        return Update;
    }

    public void setUpdate(boolean update) {
        Update = update;
    }
}

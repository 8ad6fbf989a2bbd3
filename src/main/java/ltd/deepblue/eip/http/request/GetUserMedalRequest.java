/*
 * Request naming one medal by its String id, added to what BaseRequest holds.
 */
package ltd.deepblue.eip.http.request;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetUserMedalRequest extends BaseRequest {
    public String MedalId;

    public String getMedalId() {
        return MedalId;
    }

    public void setMedalId(String medalId) {
        MedalId = medalId;
    }
}

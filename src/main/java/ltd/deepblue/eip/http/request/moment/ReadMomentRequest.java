/*
 * Names one moment by id to mark it read; the field and accessors hold one value, null until set.
 */
package ltd.deepblue.eip.http.request.moment;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ReadMomentRequest extends BaseRequest {
    public String MomentId;

    public String getMomentId() {
        return this.MomentId;
    }

    public void setMomentId(String momentId) {
        this.MomentId = momentId;
    }
}

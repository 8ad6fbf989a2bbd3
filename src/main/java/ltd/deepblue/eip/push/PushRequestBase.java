/*
 * Extends Message with the enterprise and reimburse-count payloads, exposed both as public fields
 * and through accessors that read and write those same fields.
 */
package ltd.deepblue.eip.push;

import ltd.deepblue.eip.http.model.enterprise.UserBindEnterpriseItem;
import ltd.deepblue.eip.push.model.Message;

public class PushRequestBase extends Message {
    public UserBindEnterpriseItem Enterprise;
    public ReimburseCount ReimburseCount;

    public UserBindEnterpriseItem getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(UserBindEnterpriseItem enterprise) {
        Enterprise = enterprise;
    }

    public ReimburseCount getReimburseCount() {
        return ReimburseCount;
    }

    public void setReimburseCount(ReimburseCount reimburseCount) {
        ReimburseCount = reimburseCount;
    }
}

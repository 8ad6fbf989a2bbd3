/*
 * Names one reimbursement by id to cancel it; the field and accessors hold one value, null until
 * set.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CancelReimburseRequest extends BaseRequest {
    public String ReimburseId;

    public String getReimburseId() {
        return this.ReimburseId;
    }

    public void setReimburseId(String reimburseId) {
        this.ReimburseId = reimburseId;
    }
}

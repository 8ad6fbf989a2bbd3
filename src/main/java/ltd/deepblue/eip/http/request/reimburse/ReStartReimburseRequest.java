/*
 * Extends StartReimburseRequest with the ReimburseId of an existing reimbursement, so it carries
 * every start field plus that id.
 */
package ltd.deepblue.eip.http.request.reimburse;

public class ReStartReimburseRequest extends StartReimburseRequest {
    public String ReimburseId;

    public String getReimburseId() {
        return this.ReimburseId;
    }

    public void setReimburseId(String reimburseId) {
        this.ReimburseId = reimburseId;
    }
}

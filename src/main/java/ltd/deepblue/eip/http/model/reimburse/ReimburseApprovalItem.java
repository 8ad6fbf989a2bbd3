/*
 * Describes one reimbursement as seen in an approval list, as a serializable bean whose getters
 * and setters only read and overwrite the matching public field. Amounts come in pairs, a
 * BigDecimal and a string, which the class stores side by side without linking them.
 */
package ltd.deepblue.eip.http.model.reimburse;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReimburseApprovalItem implements Serializable {
    /**
     * Null until set, because an object field has no zero default, unlike the int codes below,
     * which start at 0.
     */
    public BigDecimal ActualReimAmount;

    public int ApprovalStatus;

    public String ApprovalStatusDescription;

    public String EnterpriseId;

    /**
     * Separate from ActualReimAmount: setting either one never changes the other, so a caller
     * filling both must keep them consistent.
     */
    public String FActualReimAmount;

    public String FTotalReimAmount;

    public String Id;

    public String ReimburseDate;

    /**
     * Left unset this reads 0, the same number as ReimburseType.Administration, so an unfilled
     * item cannot be told apart from one of that type.
     */
    public int ReimburseType;

    public String ReimburseTypeName;

    public String ReimburseUser;

    public BigDecimal TotalReimAmount;

    public BigDecimal getActualReimAmount() {
        return ActualReimAmount;
    }

    public int getApprovalStatus() {
        return ApprovalStatus;
    }

    public String getApprovalStatusDescription() {
        return ApprovalStatusDescription;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getFActualReimAmount() {
        return FActualReimAmount;
    }

    public String getFTotalReimAmount() {
        return FTotalReimAmount;
    }

    public String getId() {
        return Id;
    }

    public String getReimburseDate() {
        return ReimburseDate;
    }

    public int getReimburseType() {
        return ReimburseType;
    }

    public String getReimburseTypeName() {
        return ReimburseTypeName;
    }

    public String getReimburseUser() {
        return ReimburseUser;
    }

    public BigDecimal getTotalReimAmount() {
        return TotalReimAmount;
    }

    public void setActualReimAmount(BigDecimal actualReimAmount) {
        ActualReimAmount = actualReimAmount;
    }

    public void setApprovalStatus(int approvalStatus) {
        ApprovalStatus = approvalStatus;
    }

    public void setApprovalStatusDescription(String approvalStatusDescription) {
        ApprovalStatusDescription = approvalStatusDescription;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    /**
     * The parameter has the field's own name and hides it, so the assignment needs this to reach
     * the field; without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setFActualReimAmount(String FActualReimAmount) {
        this.FActualReimAmount = FActualReimAmount;
    }

    public void setFTotalReimAmount(String FTotalReimAmount) {
        this.FTotalReimAmount = FTotalReimAmount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setReimburseDate(String reimburseDate) {
        ReimburseDate = reimburseDate;
    }

    public void setReimburseType(int reimburseType) {
        ReimburseType = reimburseType;
    }

    public void setReimburseTypeName(String reimburseTypeName) {
        ReimburseTypeName = reimburseTypeName;
    }

    public void setReimburseUser(String reimburseUser) {
        ReimburseUser = reimburseUser;
    }

    public void setTotalReimAmount(BigDecimal totalReimAmount) {
        TotalReimAmount = totalReimAmount;
    }
}

/*
 * Summarises one reimbursement for a list view as a serializable bean. Getters and setters simply
 * read and overwrite the public fields. The BigDecimal amounts sit beside string counterparts that
 * are stored without being tied to them.
 */
package ltd.deepblue.eip.http.model.reimburse;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReimburseListItem implements Serializable {
    /**
     * Independent of ReimburseAmount: setting ReimburseAmount leaves this string unchanged, and
     * the reverse is also true.
     */
    public String FReimburseAmount;

    public String FTotalReimAmount;

    public String Id;

    public BigDecimal ReimburseAmount;

    public String ReimburseDate;

    /**
     * Reads 0 until set, the same number as ReimburseStatus.All.
     */
    public int ReimburseStatus;

    public String ReimburseStatusDescription;

    public String ReimburseTypeName;

    /**
     * May be null, since nothing in this class sets a default.
     */
    public BigDecimal TotalReimAmount;

    public String getFReimburseAmount() {
        return FReimburseAmount;
    }

    public String getFTotalReimAmount() {
        return FTotalReimAmount;
    }

    public String getId() {
        return Id;
    }

    public BigDecimal getReimburseAmount() {
        return ReimburseAmount;
    }

    public String getReimburseDate() {
        return ReimburseDate;
    }

    public int getReimburseStatus() {
        return ReimburseStatus;
    }

    public String getReimburseStatusDescription() {
        return ReimburseStatusDescription;
    }

    public String getReimburseTypeName() {
        return ReimburseTypeName;
    }

    public BigDecimal getTotalReimAmount() {
        return TotalReimAmount;
    }

    /**
     * The parameter shares the field's name and hides it, which is why this is needed; a bare
     * assignment would only overwrite the parameter.
     */
    public void setFReimburseAmount(String FReimburseAmount) {
        this.FReimburseAmount = FReimburseAmount;
    }

    public void setFTotalReimAmount(String FTotalReimAmount) {
        this.FTotalReimAmount = FTotalReimAmount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setReimburseAmount(BigDecimal reimburseAmount) {
        ReimburseAmount = reimburseAmount;
    }

    public void setReimburseDate(String reimburseDate) {
        ReimburseDate = reimburseDate;
    }

    public void setReimburseStatus(int reimburseStatus) {
        ReimburseStatus = reimburseStatus;
    }

    public void setReimburseStatusDescription(String reimburseStatusDescription) {
        ReimburseStatusDescription = reimburseStatusDescription;
    }

    public void setReimburseTypeName(String reimburseTypeName) {
        ReimburseTypeName = reimburseTypeName;
    }

    public void setTotalReimAmount(BigDecimal totalReimAmount) {
        TotalReimAmount = totalReimAmount;
    }
}

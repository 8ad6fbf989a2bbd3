/*
 * Serializable data holder for one entry in GetInvitedResponse's list. It holds identifiers for
 * the entry, its activity and the users involved, two bonus amounts and a status. Every field is
 * public and also has a plain getter and setter that read or write it directly, with no validation
 * or copying, so both access paths see the same state.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.io.Serializable;
import java.math.BigDecimal;

public class ApplicationInfo implements Serializable {
    public String Id;

    public String ActivityId;

    public String ActivityCode;

    public String UserId;

    public String InviteUserId;

    public String InviteUserHeaderImage;

    /**
     * The money amounts use BigDecimal so values keep their exact decimal scale. No default is
     * assigned, so either amount is null until set.
     */
    public BigDecimal InviteBonusAmount;

    public BigDecimal BonusAmount;

    /**
     * Status is a primitive int, so it reads 0 until set rather than null. StatusDescription is
     * stored separately and is not derived from it.
     */
    public int Status;

    public String StatusDescription;

    public String getActivityCode() {
        return ActivityCode;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public BigDecimal getBonusAmount() {
        return BonusAmount;
    }

    public String getId() {
        return Id;
    }

    public BigDecimal getInviteBonusAmount() {
        return InviteBonusAmount;
    }

    public String getInviteUserHeaderImage() {
        return InviteUserHeaderImage;
    }

    public String getInviteUserId() {
        return InviteUserId;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public String getUserId() {
        return UserId;
    }

    public void setActivityCode(String activityCode) {
        ActivityCode = activityCode;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public void setBonusAmount(BigDecimal bonusAmount) {
        BonusAmount = bonusAmount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInviteBonusAmount(BigDecimal inviteBonusAmount) {
        InviteBonusAmount = inviteBonusAmount;
    }

    public void setInviteUserHeaderImage(String inviteUserHeaderImage) {
        InviteUserHeaderImage = inviteUserHeaderImage;
    }

    public void setInviteUserId(String inviteUserId) {
        InviteUserId = inviteUserId;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setStatusDescription(String statusDescription) {
        StatusDescription = statusDescription;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

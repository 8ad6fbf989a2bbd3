/*
 * Groups five user and enterprise identifiers as plain strings in a serializable bean, with public
 * fields and with getters and setters that read and write them directly. Every identifier starts
 * null, and none is checked or linked to another.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class InvoiceAccountId implements Serializable {

    public String InnerUserId;
    public String UserId;
    public String ValidateUserId;
    public String VerifyEnterpriseId;
    public String VerifyUserId;

    public String getInnerUserId() {
        return InnerUserId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getValidateUserId() {
        return ValidateUserId;
    }

    public String getVerifyEnterpriseId() {
        return VerifyEnterpriseId;
    }

    public String getVerifyUserId() {
        return VerifyUserId;
    }

    /**
     * Stores the value as given; passing null clears it.
     */
    public void setInnerUserId(String innerUserId) {
        InnerUserId = innerUserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setValidateUserId(String validateUserId) {
        ValidateUserId = validateUserId;
    }

    public void setVerifyEnterpriseId(String verifyEnterpriseId) {
        VerifyEnterpriseId = verifyEnterpriseId;
    }

    public void setVerifyUserId(String verifyUserId) {
        VerifyUserId = verifyUserId;
    }
}

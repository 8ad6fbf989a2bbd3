/*
 * Holds per-enterprise settings: a print flag, two API sync flags and four Reim values (vendor id,
 * code, action type and action parameter). Each is a public field with accessors. The flags
 * default to false, ReimActionType to 0 and the strings to null, and nothing is checked.
 */
package ltd.deepblue.eip.http.model.enterprise;

import java.io.Serializable;

public class EnterpriseConfig implements Serializable {

    public boolean getEnablePrint() {
        return EnablePrint;
    }

    public void setEnablePrint(boolean enablePrint) {
        EnablePrint = enablePrint;
    }

    /**
     * Defaults to false until a caller sets it.
     */
    public boolean EnablePrint;

    public boolean getIsContactApiSync() {
        return IsContactApiSync;
    }

    public void setIsContactApiSync(boolean isContactApiSync) {
        IsContactApiSync = isContactApiSync;
    }

    public boolean IsContactApiSync;

    public boolean getIsChargeTypeApiSync() {
        return IsChargeTypeApiSync;
    }

    public void setIsChargeTypeApiSync(boolean isChargeTypeApiSync) {
        IsChargeTypeApiSync = isChargeTypeApiSync;
    }

    public boolean IsChargeTypeApiSync;

    public String getReimVendorId() {
        return ReimVendorId;
    }

    public void setReimVendorId(String reimVendorId) {
        ReimVendorId = reimVendorId;
    }

    public String ReimVendorId;

    public String getReimCode() {
        return ReimCode;
    }

    public void setReimCode(String reimCode) {
        ReimCode = reimCode;
    }

    public String ReimCode;

    public int getReimActionType() {
        return ReimActionType;
    }

    public void setReimActionType(int reimActionType) {
        ReimActionType = reimActionType;
    }

    /**
     * An int code with no named constants here, so any value is accepted.
     */
    public int ReimActionType;

    public String getReimActionParameter() {
        return ReimActionParameter;
    }

    public void setReimActionParameter(String reimActionParameter) {
        ReimActionParameter = reimActionParameter;
    }

    /**
     * Kept as one String. Its format is not parsed or checked here.
     */
    public String ReimActionParameter;
}

/*
 * A serializable sync marker that ties an enterprise id and a relation id to a sync time and a
 * repeat flag.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class EnterpriseInvoiceSyncInfo implements Serializable {
    public String EnterpriseId;
    public String RelationId;
    public String SyncTime;
    /**
     * IsRepeat reads false until it is set. SyncTime is text with no format check.
     */
    public boolean IsRepeat;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public boolean getIsRepeat() {
        return IsRepeat;
    }

    public String getRelationId() {
        return RelationId;
    }

    public String getSyncTime() {
        return SyncTime;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setIsRepeat(boolean repeat) {
        IsRepeat = repeat;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    public void setSyncTime(String syncTime) {
        SyncTime = syncTime;
    }
}

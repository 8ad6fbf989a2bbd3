/*
 * Records an upload's enterprise user and creation time as three strings in a serializable bean.
 * CreateTime is text, not a parsed time, and the getters and setters only read and write the
 * public fields.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class InvoiceUploadUser implements Serializable {

    public String CreateTime;
    public String EnterpriseUserId;
    public String EnterpriseUserName;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getEnterpriseUserId() {
        return EnterpriseUserId;
    }

    public String getEnterpriseUserName() {
        return EnterpriseUserName;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setEnterpriseUserId(String enterpriseUserId) {
        EnterpriseUserId = enterpriseUserId;
    }

    public void setEnterpriseUserName(String enterpriseUserName) {
        EnterpriseUserName = enterpriseUserName;
    }
}

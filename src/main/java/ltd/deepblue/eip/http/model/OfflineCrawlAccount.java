/*
 * Describes one account record as flat public fields with matching getters and setters that store
 * and return values unchanged. Times are kept as strings and are never parsed here, so their
 * format is whatever the producer sends.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class OfflineCrawlAccount implements Serializable {

    public String Account;
    /**
     * CheckFrequency and NewOrderCount are plain ints that default to 0, and no range is enforced
     * on either.
     */
    public int CheckFrequency;
    public String Code;
    public String CreateTime;
    public String FAccount;
    public String Id;
    public String LastUpdateTime;
    public int NewOrderCount;
    public String UserId;

    public String getAccount() {
        return Account;
    }

    public int getCheckFrequency() {
        return CheckFrequency;
    }

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getFAccount() {
        return FAccount;
    }

    public String getId() {
        return Id;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public int getNewOrderCount() {
        return NewOrderCount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setCheckFrequency(int checkFrequency) {
        CheckFrequency = checkFrequency;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * The parameter shares the field's name, so this. is required; a bare FAccount = FAccount
     * would assign the parameter to itself and leave the field null.
     */
    public void setFAccount(String FAccount) {
        this.FAccount = FAccount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public void setNewOrderCount(int newOrderCount) {
        NewOrderCount = newOrderCount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

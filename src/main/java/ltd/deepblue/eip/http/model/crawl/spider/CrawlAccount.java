/*
 * Holds one account record as plain mutable data: an id, the owning user's id, a code, the account
 * text, a second account string, a new-order counter and three time values kept as text. Every
 * value is a public field with a matching getter and setter, so callers can read or write it
 * either way. Nothing is validated or derived.
 */
package ltd.deepblue.eip.http.model.crawl.spider;

public class CrawlAccount {

    public String Id;
    public String getId() {
        return Id;
    }
    public void setId(String id) {
        Id = id;
    }

    public String UserId;
    public String getUserId() {
        return UserId;
    }
    public void setUserId(String userId) {
        UserId = userId;
    }

    public String Code;
    public String getCode() {
        return Code;
    }
    public void setCode(String code) {
        Code = code;
    }

    public String Account;
    public String getAccount() {
        return Account;
    }
    public void setAccount(String account) {
        Account = account;
    }

    public String FAccount;
    public String getFAccount() {
        return FAccount;
    }
    public void setFAccount(String FAccount) {
        // The parameter has the same name as the field, so the this. prefix is needed. Without it
        // the assignment would write the parameter to itself and leave the field unchanged.
        this.FAccount = FAccount;
    }

    /**
     * Starts at 0 until set. Nothing here increments or resets it.
     */
    public int NewOrderCount;
    public int getNewOrderCount() {
        return NewOrderCount;
    }
    public void setNewOrderCount(int newOrderCount) {
        NewOrderCount = newOrderCount;
    }

    /**
     * Kept as a String, so no date format is checked or parsed here. The same holds for CreateTime
     * and LastUpdateTime.
     */
    public String ClearOrderCountTime;
    public String getClearOrderCountTime() {
        return ClearOrderCountTime;
    }
    public void setClearOrderCountTime(String clearOrderCountTime) {
        ClearOrderCountTime = clearOrderCountTime;
    }

    public String CreateTime;
    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String LastUpdateTime;
    public String getLastUpdateTime() {
        return LastUpdateTime;
    }
    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }
}

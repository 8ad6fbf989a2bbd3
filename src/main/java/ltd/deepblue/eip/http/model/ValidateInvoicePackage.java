/*
 * Describes one invoice package's use state: its owner, creation and expiry strings, a total
 * Quantity, a UseQuantity, a UsePeriod and two flags, with plain accessors and no logic.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;

public class ValidateInvoicePackage implements Serializable {
    public String CreateDate;
    public String CreateTime;
    public String ExpireTime;
    /**
     * HasUseCount and IsFree are primitive booleans that are false when unset and are stored apart
     * from the counts, so HasUseCount is not derived here from Quantity or UseQuantity.
     */
    public boolean HasUseCount;
    public String Id;
    public boolean IsFree;
    /**
     * No remaining count is kept: with Quantity 10 and UseQuantity 3, the caller has to work out
     * the 7 itself, and nothing here stops UseQuantity from exceeding Quantity.
     */
    public int Quantity;
    public int UsePeriod;
    public int UseQuantity;
    public String UserId;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public boolean getHasUseCount() {
        return HasUseCount;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsFree() {
        return IsFree;
    }

    public int getQuantity() {
        return Quantity;
    }

    public int getUsePeriod() {
        return UsePeriod;
    }

    public int getUseQuantity() {
        return UseQuantity;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }

    public void setHasUseCount(boolean hasUseCount) {
        HasUseCount = hasUseCount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsFree(boolean isFree) {
        IsFree = isFree;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setUsePeriod(int usePeriod) {
        UsePeriod = usePeriod;
    }

    public void setUseQuantity(int useQuantity) {
        UseQuantity = useQuantity;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

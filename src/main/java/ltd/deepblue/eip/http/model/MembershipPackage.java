/*
 * Describes one membership offer: its id, type, name, length in months, original and offer price,
 * and a newcomer type code.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipPackage implements Serializable {

    /**
     * 会员套餐ID
     */
    public String Id;

    /**
     * 套餐类型
     */
    public String Type;

    /**
     * 套餐名称
     */
    public String Name;

    /**
     * 月份数量, 会员期限
     */
    public int Duration;

    /**
     * 原始价格
     */
    public BigDecimal OriginalPrice;

    /**
     * 优惠价
     */
    public BigDecimal Price;

    /**
     * 新人类型代码
     */
    public String NewType;

    /**
     * Counts months as an int that is 0 when unset, so a zero may mean the value was never filled.
     */
    public int getDuration() {
        return Duration;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getNewType() {
        return NewType;
    }

    public BigDecimal getOriginalPrice() {
        return OriginalPrice;
    }

    /**
     * No discount is computed here; Price and OriginalPrice are independent. Compare them with
     * compareTo, because equals counts scale, so 30.0 and 30.00 differ.
     */
    public BigDecimal getPrice() {
        return Price;
    }

    public String getType() {
        return Type;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNewType(String newType) {
        NewType = newType;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public void setType(String type) {
        Type = type;
    }
}

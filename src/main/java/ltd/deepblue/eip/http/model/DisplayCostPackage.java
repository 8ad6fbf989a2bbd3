/*
 * Describes one package offered for sale: its id, type, display name, original, package and
 * newcomer prices, a gift list, a resource total, a serial number, a billing type and a period. It
 * is a plain value holder. Its accessors are declared before the fields, and each reads or writes
 * one public field with no checks.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DisplayCostPackage implements Serializable {
    public int getBillingType() {
        return BillingType;
    }

    public Circle getCircle() {
        return Circle;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    /**
     * Returns the raw list itself, not a copy, so callers must cast its elements and any edit
     * changes this object.
     */
    public List getGifts() {
        return Gifts;
    }

    public String getId() {
        return Id;
    }

    public BigDecimal getNewcomerPrice() {
        return NewcomerPrice;
    }

    public BigDecimal getOriginalPrice() {
        return OriginalPrice;
    }

    public BigDecimal getPackagePrice() {
        return PackagePrice;
    }

    public String getPackageType() {
        return PackageType;
    }

    public int getResourceTotal() {
        return ResourceTotal;
    }

    public int getSerialNumber() {
        return SerialNumber;
    }

    public void setBillingType(int billingType) {
        BillingType = billingType;
    }

    public void setCircle(Circle circle) {
        Circle = circle;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setGifts(List gifts) {
        Gifts = gifts;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setNewcomerPrice(BigDecimal newcomerPrice) {
        NewcomerPrice = newcomerPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setPackagePrice(BigDecimal packagePrice) {
        PackagePrice = packagePrice;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public void setResourceTotal(int resourceTotal) {
        ResourceTotal = resourceTotal;
    }

    public void setSerialNumber(int serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * ID
     */
    public String Id;

    /**
     * 套餐类型
     */
    public String PackageType;

    public String DisplayName;

    public BigDecimal OriginalPrice;

    /**
     * Nothing here relates PackagePrice to OriginalPrice or NewcomerPrice; any discount is only
     * what the stored values show. Compare them with compareTo, since equals counts scale, so 10.0
     * and 10.00 differ.
     */
    public BigDecimal PackagePrice;

    public List Gifts;

    public int ResourceTotal;

    /**
     * A plain int that is 0 when unset. This class does not sort or order entries by it.
     */
    public int SerialNumber;

    /**
     * Held by reference; null when no period was supplied.
     */
    public Circle Circle;

    /**
     * 计费类型
     */
    public int BillingType;

    /**
     * 新人优惠价
     */
    public BigDecimal NewcomerPrice;
}

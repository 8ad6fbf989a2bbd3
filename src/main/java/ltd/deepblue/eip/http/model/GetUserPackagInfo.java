/*
 * Groups the packages on offer for one package type and platform: lists of date and number
 * packages, the product ids that can be bought, and whether the user counts as a newcomer. The
 * accessors come before the fields, and each reads or writes one public field directly.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.util.List;

public class GetUserPackagInfo implements Serializable {
    public List<String> getProductIds() {
        return ProductIds;
    }

    /**
     * DatePackages and NumberPackages hold the same DisplayCostPackage type in two lists. Whoever
     * fills them decides which list an entry goes in; this class does not.
     */
    public List<DisplayCostPackage> getDatePackages() {
        return DatePackages;
    }

    public List<DisplayCostPackage> getNumberPackages() {
        return NumberPackages;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getId() {
        return Id;
    }

    /**
     * Defaults to false when not set, so a missing flag reads as not a newcomer.
     */
    public boolean getIsNewcomer() {
        return IsNewcomer;
    }

    public String getPackageType() {
        return PackageType;
    }

    public int getPlatformType() {
        return PlatformType;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDatePackages(List<DisplayCostPackage> datePackages) {
        DatePackages = datePackages;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsNewcomer(boolean isNewcomer) {
        IsNewcomer = isNewcomer;
    }

    public void setNumberPackages(List<DisplayCostPackage> numberPackages) {
        NumberPackages = numberPackages;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public void setPlatformType(int platformType) {
        PlatformType = platformType;
    }

    public void setProductIds(List<String> productIds) {
        ProductIds = productIds;
    }

    public String Id;
    /**
     * 可购买的商品Id
     */
    public List<String> ProductIds;

    /**
     * 套餐类型
     */
    public String PackageType;

    /**
     * The getter returns this list itself, so edits through it change this object. It is null when
     * unset.
     */
    public List<DisplayCostPackage> DatePackages;

    public List<DisplayCostPackage> NumberPackages;

    public String CreateTime;

    /**
     * 平台类型
     */
    public int PlatformType;

    /**
     * 是否是新人
     */
    public boolean IsNewcomer;
}

/*
 * Holds one purchased package: its names, prices, billing period, payment and invoice state,
 * service dates, resource counts and renewal flags. It has no logic. Each getter and setter reads
 * or writes one public field directly, so code may use either path with the same effect. Times are
 * kept as strings, and status, type and method values as plain ints whose meanings are not defined
 * here. Being Serializable, an instance can be written with Java serialization only if every
 * object it reaches, including the Circle and each Resources element, is serializable too.
 */
package ltd.deepblue.eip.http.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CostUserPackageInfo implements Serializable {

    /**
     * 服务到期时间
     */
    public String ValidEnd;
    
    /**
     * Time values are stored as given, with no parsing. Comparing them as strings matches time
     * order only when every value has the same fixed-width format.
     */
    public String CreateTime;

    /**
     * 是否试用资格
     */
    public boolean IsTrial;
    public String DisplayName;

    public String Name;

    /**
     * BigDecimal keeps exact decimal amounts. Compare prices with compareTo, because equals also
     * checks scale and treats 9.9 and 9.90 as different.
     */
    public BigDecimal OriginalPrice;

    /**
     * Held by reference and null when no period was given. The field shares its name with its
     * type, but in type positions such as the getter's return type, Circle still means the class.
     */
    public Circle Circle;

    /**
     * 计费类型
     */
    public int BillingType;

    public BigDecimal PayPrice;

    public String PayTime;

    /**
     * 是否自动续费
     */
    public boolean IsAutoRenew;

    /**
     * 是否自动叠加套餐
     */
    public boolean AutoOverlay;

    /**
     * 订单编号
     */
    public String PaymentNo;

    /**
     * 付费方式
     */
    public int PayMethod;

    /**
     * 套餐类型
     */
    public String PackageType;

    /**
     * 开票状态
     */
    public int PaymentInvoiceStatus;
    /**
     * Null until set. PaymentInvoiceStatus beside it is an int, so it reads 0 when unset, and that
     * cannot be told apart from an explicit 0.
     */
    public String PaymentInvoiceId;

    /**
     * 服务状态
     */
    public int ActiveStatus;

    /**
     * 服务包Id
     */
    public String PackageId;

    public String Id;


    /**
     * 账户资源总数
     */
    public int ResourceTotal;

    /**
     * 账户资源剩余数
     */
    public int ResourceBalance;

    
    /**
     * Set separately from ResourceTotal and ResourceBalance. No code in this class derives any one
     * of the three from the others, so used plus balance is not guaranteed to equal the total.
     */
    public int ResourceUsed;

    /**
     * 服务开始时间
     */
    public String ValidBegin;

    public int PackageCount;

    
    /**
     * A raw List with an unchecked element type. Callers must cast each element, and a wrong cast
     * fails only where the element is used, with ClassCastException.
     */
    public List Resources;

    public String DisplayRemark;

    
    public String Remark;

    public String MobilePhone;

    public int getActiveStatus() {
        return ActiveStatus;
    }

    public boolean getAutoOverlay() {
        return AutoOverlay;
    }

    public int getBillingType() {
        return BillingType;
    }

    public Circle getCircle() {
        return Circle;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getDisplayRemark() {
        return DisplayRemark;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsAutoRenew() {
        return IsAutoRenew;
    }

    /**
     * Reads IsPushClient, which is declared at the end of the class; in Java, field order does not
     * matter for methods.
     */
    public boolean getIsPushClient() {
        return IsPushClient;
    }

    public boolean getIsTrial() {
        return IsTrial;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public BigDecimal getOriginalPrice() {
        return OriginalPrice;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public String getPackageId() {
        return PackageId;
    }

    public String getPackageType() {
        return PackageType;
    }

    public int getPayMethod() {
        return PayMethod;
    }

    public BigDecimal getPayPrice() {
        return PayPrice;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getPaymentInvoiceId() {
        return PaymentInvoiceId;
    }

    public int getPaymentInvoiceStatus() {
        return PaymentInvoiceStatus;
    }

    public String getPaymentNo() {
        return PaymentNo;
    }

    public String getRemark() {
        return Remark;
    }

    public int getResourceBalance() {
        return ResourceBalance;
    }

    public int getResourceTotal() {
        return ResourceTotal;
    }

    public int getResourceUsed() {
        return ResourceUsed;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List getResources() {
        return Resources;
    }

    public String getValidBegin() {
        return ValidBegin;
    }

    public String getValidEnd() {
        return ValidEnd;
    }

    public void setActiveStatus(int activeStatus) {
        ActiveStatus = activeStatus;
    }

    public void setAutoOverlay(boolean autoOverlay) {
        AutoOverlay = autoOverlay;
    }

    public void setBillingType(int billingType) {
        BillingType = billingType;
    }

    public void setCircle(Circle circle) {
        Circle = circle;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setDisplayRemark(String displayRemark) {
        DisplayRemark = displayRemark;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsAutoRenew(boolean isAutoRenew) {
        IsAutoRenew = isAutoRenew;
    }

    public void setIsPushClient(boolean isPushClient) {
        IsPushClient = isPushClient;
    }

    public void setIsTrial(boolean isTrial) {
        IsTrial = isTrial;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        OriginalPrice = originalPrice;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public void setPayMethod(int payMethod) {
        PayMethod = payMethod;
    }

    public void setPayPrice(BigDecimal payPrice) {
        PayPrice = payPrice;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPaymentInvoiceId(String paymentInvoiceId) {
        PaymentInvoiceId = paymentInvoiceId;
    }

    public void setPaymentInvoiceStatus(int paymentInvoiceStatus) {
        PaymentInvoiceStatus = paymentInvoiceStatus;
    }

    public void setPaymentNo(String paymentNo) {
        PaymentNo = paymentNo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setResourceBalance(int resourceBalance) {
        ResourceBalance = resourceBalance;
    }

    public void setResourceTotal(int resourceTotal) {
        ResourceTotal = resourceTotal;
    }

    public void setResourceUsed(int resourceUsed) {
        ResourceUsed = resourceUsed;
    }

    public void setResources(List resources) {
        Resources = resources;
    }

    public void setValidBegin(String validBegin) {
        ValidBegin = validBegin;
    }

    public void setValidEnd(String validEnd) {
        ValidEnd = validEnd;
    }


    /**
     * 是否自动推送到client
     */
    public boolean IsPushClient;
}

/*
 * Serializable record of an invoice title with its tax, bank, contact and barcode details, its
 * owner, and flags for default and favourite. Identity rests on Id alone: equals and hashCode look
 * only at that field. Two copies with different contents but the same Id therefore count as one in
 * sets, maps and list searches. StoreType decides whether the title is treated as an enterprise
 * one.
 */
package ltd.deepblue.eip.http.model.invoicetitle;

import java.io.Serializable;

public class InvoiceTitleModel implements Serializable {

    public String Address;                  //地址

    public String BankAccount;              //银行账户

    public String BankName;                 //银行名称

    public String Barcode;                  //取发票地址的二维码串

    public String BarcodeImage;              //取发票地址的二维码地址

    public String EnterpriseId;             //企业Id

    public String Id;                       //记录Id

    /**
     * Written by both setDefault and setIsDefault and read by both getIsDefault and isDefault; the
     * two pairs are interchangeable because they share this one field.
     */
    public boolean IsDefault;

    public String LastUpdatedDate;          //最后更新时间

    public String MobilePhone;              //手机号码

    public String Name;

    public String ReceiveEmail;             //电子邮箱

    public String RecordDate;               //记录时间

    public String Remark;                   //备注

    public int StoreType;                   //归属类型，1:企业

    public String TaxpayerCode;             //纳税人识别号

    public String TelPhone;                 //电话号码

    public int UseType;                     //使用类型

    public String UserId;                   //用户Id

    public boolean IsFavorite;                 //是否收藏

    public String getAddress() {
        return Address;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBarcode() {
        return Barcode;
    }

    public String getBarcodeImage() {
        return BarcodeImage;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public String getReceiveEmail() {
        return ReceiveEmail;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public int getStoreType() {
        return StoreType;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public int getUseType() {
        return UseType;
    }

    public String getUserId() {
        return UserId;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * Compares StoreType with 1, as the field's own note says, and does not use the
     * InvoiceTitleEnum constants.
     */
    public boolean isEnterpriseInvoiceTitle() {
        return StoreType == 1;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setBarcodeImage(String barcodeImage) {
        BarcodeImage = barcodeImage;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setReceiveEmail(String receiveEmail) {
        ReceiveEmail = receiveEmail;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public void setUseType(int useType) {
        UseType = useType;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * The same instance returns true at once. Another InvoiceTitleModel is equal when the Ids
     * match, whatever its other fields hold, and null or any other type is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof InvoiceTitleModel) {
            return this.Id.equals(((InvoiceTitleModel) obj).getId());
        }
        return false;
    }

    /**
     * Hashes only Id, which keeps it consistent with equals, and gives 0 for a null Id. Changing
     * Id while the model sits in a hash set or as a map key makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return Id == null ? 0 : Id.hashCode();
    }

    /**
     * Holds int constants 0 for enterprise and 1 for personal. No method in this class reads them,
     * and isEnterpriseInvoiceTitle compares StoreType with 1 instead.
     */
    public static final class InvoiceTitleEnum{
        public static final int enterprise = 0;
        public static final int personal = 1;
    }

}

/*
 * Request to create an invoice from scanned barcode content, together with an int invoice property
 * code, an agency flag, an owning enterprise ID and a target folder ID.
 */
package ltd.deepblue.eip.http.request.invoice;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByCodeRequest extends BaseRequest {


    /**
     * 扫码内容
     */
    public String Barcode;
    /**
     * 发票属性
     */
    public int InvoiceProperty;
    /**
     * 是否为秘书代理
     */
    public boolean IsAgency;
    /**
     * 归属企业ID
     */
    public String VerifyEnterpriseId;
    /**
     * 存储文件夹ID
     */
    public String InvoiceFolderId;

    /**
     * Only Barcode, InvoiceProperty and IsAgency have accessors. VerifyEnterpriseId and
     * InvoiceFolderId are read and written through their public fields.
     */
    public String getBarcode() {
        return Barcode;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public boolean getIsAgency() {
        return IsAgency;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setIsAgency(boolean isAgency) {
        IsAgency = isAgency;
    }
}

/*
 * Request holding a file URL together with a folder id, an invoice type, an int property, a
 * purpose, an enterprise id, a charge-type string and a boolean flag. Each of the eight fields is
 * public and has a getter and setter, so code may assign them directly. Strings start null, the
 * int 0 and the boolean false.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByFileRequest extends BaseRequest {

    public String InvoiceFolderId ; //	发票夹id
    public String InvoiceType;
    /**
     * Defaults to 0 when never set.
     */
    public int InvoiceProperty;
    public String FileUrl;
    public String VerifyEnterpriseId;
    public String PersonChargeType;
    /**
     * Defaults to false when never set.
     */
    public boolean WithoutUser;
    public String InvoicePurpose;// 发票用途
    public String getFileUrl() {
        return FileUrl;
    }

    public String getInvoiceFolderId() {
        return InvoiceFolderId;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getInvoicePurpose() {
        return InvoicePurpose;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public String getPersonChargeType() {
        return PersonChargeType;
    }

    public String getVerifyEnterpriseId() {
        return VerifyEnterpriseId;
    }

    /**
     * Uses the is-prefix, the JavaBeans form for a primitive boolean, so bean introspection names
     * this property withoutUser.
     */
    public boolean isWithoutUser() {
        return WithoutUser;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setInvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setInvoicePurpose(String invoicePurpose) {
        InvoicePurpose = invoicePurpose;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public void setPersonChargeType(String personChargeType) {
        PersonChargeType = personChargeType;
    }

    public void setVerifyEnterpriseId(String verifyEnterpriseId) {
        VerifyEnterpriseId = verifyEnterpriseId;
    }

    public void setWithoutUser(boolean withoutUser) {
        WithoutUser = withoutUser;
    }
}

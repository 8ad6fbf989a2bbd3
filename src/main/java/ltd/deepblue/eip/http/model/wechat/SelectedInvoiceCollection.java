/*
 * Groups the WeChat invoice cards a user picked with an app id, a folder id and an invoice
 * property code, as one serializable object.
 */
package ltd.deepblue.eip.http.model.wechat;

import java.io.Serializable;
import java.util.List;

public class SelectedInvoiceCollection implements Serializable {
    public List<InvoiceVerifyInfo> InvoiceInfos;

    /**
     * WechatAppId and InvoiceFolderId have no accessors and are reached through the public fields.
     */
    public String WechatAppId;

    public String InvoiceFolderId;

    public int InvoiceProperty;


    public List<InvoiceVerifyInfo> getInvoiceInfos() {
        return InvoiceInfos;
    }

    public void setInvoiceInfos(List<InvoiceVerifyInfo> invoiceInfos) {
        InvoiceInfos = invoiceInfos;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }
}

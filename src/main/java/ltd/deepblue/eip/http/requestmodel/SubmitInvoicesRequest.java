/*
 * Request body naming an EnterpriseId and a VendorId together with a list of InvoiceIds.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SubmitInvoicesRequest extends BaseRequest {

    public String EnterpriseId;
    /**
     * The setter stores the caller's list reference, so edits to that list after setting are
     * visible here; null or empty lists are accepted as is.
     */
    public List<String> InvoiceIds;
    public String VendorId;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.EnterpriseId = enterpriseId;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }

    public void setVendorId(String vendorId) {
        this.VendorId = vendorId;
    }

}

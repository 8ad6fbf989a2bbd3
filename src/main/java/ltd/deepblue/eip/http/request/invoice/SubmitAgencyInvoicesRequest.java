/*
 * Request pairing one EnterpriseId with a list of invoice Ids. Both stay null until set, and the
 * list is kept by reference, not copied.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SubmitAgencyInvoicesRequest extends BaseRequest {

    public String  EnterpriseId;
    public List<String> InvoiceIds;

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }
}

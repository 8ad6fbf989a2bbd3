/*
 * Request to export invoices, by ID, to an email address.
 */
package ltd.deepblue.eip.http.request.invoice;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ExportInvoiceByEmailRequest extends BaseRequest {

    /**
     * 发票ID集合
     */
    public List<String> InvoiceIds = new ArrayList<>();
    public String Email;

    public String getEmail() {
        return Email;
    }

    /**
     * InvoiceIds starts as an empty ArrayList, so it is non-null unless setInvoiceIds is given
     * null.
     */
    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }
}

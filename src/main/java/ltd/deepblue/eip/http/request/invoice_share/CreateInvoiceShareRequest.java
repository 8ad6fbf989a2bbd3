/*
 * Request listing several invoice IDs to share together; the list starts empty, so adding IDs
 * needs no setter call.
 */
package ltd.deepblue.eip.http.request.invoice_share;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

/**
 * 分享多个发票
 */
public class CreateInvoiceShareRequest extends BaseRequest {

    /**
     * 分享的发票集
     */
    public List<String> InvoiceIds = new ArrayList<>();

    public List<String> getInvoiceIds() {
        return InvoiceIds;
    }

    /**
     * Stores the caller's list itself, so later changes to it show here, and null replaces the
     * empty default.
     */
    public void setInvoiceIds(List<String> invoiceIds) {
        InvoiceIds = invoiceIds;
    }
}

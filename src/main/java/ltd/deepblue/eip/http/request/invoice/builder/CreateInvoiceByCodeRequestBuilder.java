/*
 * Fluent builder that holds a barcode and a folder id, then copies both onto a new
 * CreateInvoiceByCodeRequest in build(). Each setter returns the builder, so calls chain in any
 * order.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import ltd.deepblue.eip.http.request.invoice.CreateInvoiceByCodeRequest;

public final class CreateInvoiceByCodeRequestBuilder {

    private String Barcode;
    private String InvoiceFolderId;

    public CreateInvoiceByCodeRequestBuilder Barcode(String barcode) {
        Barcode = barcode;
        return this;
    }

    public CreateInvoiceByCodeRequestBuilder InvoiceFolderId(String invoiceFolderId) {
        InvoiceFolderId = invoiceFolderId;
        return this;
    }

    public CreateInvoiceByCodeRequest build() {
        CreateInvoiceByCodeRequest model = new CreateInvoiceByCodeRequest();
        model.Barcode = Barcode;
        model.InvoiceFolderId = InvoiceFolderId;
        return model;
    }
}

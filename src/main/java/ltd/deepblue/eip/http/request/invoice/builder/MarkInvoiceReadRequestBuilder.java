/*
 * Fluent builder holding one invoice id. build() copies it onto a new MarkInvoiceReadRequest,
 * leaving the id null if Id was never called.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import ltd.deepblue.eip.http.request.invoice.MarkInvoiceReadRequest;

public final class MarkInvoiceReadRequestBuilder {

    private String Id;

    public MarkInvoiceReadRequestBuilder Id(String id) {
        Id = id;
        return this;
    }

    public MarkInvoiceReadRequest build() {
        MarkInvoiceReadRequest model = new MarkInvoiceReadRequest();
        model.Id = Id;
        return model;
    }
}

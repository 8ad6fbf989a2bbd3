/*
 * Builder with no settable fields: build() only returns a new, empty UpdateInvoiceRequest.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import ltd.deepblue.eip.http.request.invoice.UpdateInvoiceRequest;

public final class UpdateInvoiceRequestBuilder {

    public UpdateInvoiceRequest build() {
        return new UpdateInvoiceRequest();
    }
}

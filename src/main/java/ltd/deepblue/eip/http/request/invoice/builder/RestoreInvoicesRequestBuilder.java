/*
 * Fluent builder that puts a list of ids onto a new RestoreInvoicesRequest.
 */
package ltd.deepblue.eip.http.request.invoice.builder;

import java.util.List;

import ltd.deepblue.eip.http.request.invoice.RestoreInvoicesRequest;

public final class RestoreInvoicesRequestBuilder {

    private List<String> Ids;

    public RestoreInvoicesRequestBuilder Ids(List<String> ids) {
        Ids = ids;
        return this;
    }

    public RestoreInvoicesRequest build() {
        RestoreInvoicesRequest model = new RestoreInvoicesRequest();
        // Assigns the caller's list itself, not a copy, so later edits to that list show in the
        // request.
        model.Ids = Ids;
        return model;
    }
}

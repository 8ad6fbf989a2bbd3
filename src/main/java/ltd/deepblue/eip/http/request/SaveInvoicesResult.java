/*
 * Serializable wrapper for a list of invoice items, created only through its Builder.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class SaveInvoicesResult implements Serializable {
    public List<InvoiceItemModel> InvoiceFms;

    private SaveInvoicesResult(Builder builder) {
        // Stores the same list reference the Builder held, so later changes to that list show
        // through this object.
        InvoiceFms = builder.InvoiceFms;
    }

    public static final class Builder {
        private List<InvoiceItemModel> InvoiceFms;

        public Builder() {
        }

        public Builder InvoiceFms(List<InvoiceItemModel> val) {
            InvoiceFms = val;
            return this;
        }

        public SaveInvoicesResult build() {
            return new SaveInvoicesResult(this);
        }
    }
}

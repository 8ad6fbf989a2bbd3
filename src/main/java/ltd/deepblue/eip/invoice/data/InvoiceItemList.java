/*
 * Carries a public list of invoice item models, which is null until assigned.
 */
package ltd.deepblue.eip.invoice.data;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceItemList {
    public List<InvoiceItemModel> items;
}

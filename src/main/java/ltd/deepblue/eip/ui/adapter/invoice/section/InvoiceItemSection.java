/*
 * Section entry for invoice lists: either a header carrying a title string or a row that wraps one
 * invoice model.
 */
package ltd.deepblue.eip.ui.adapter.invoice.section;

import com.chad.library.adapter.base.entity.SectionEntity;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;

public class InvoiceItemSection extends SectionEntity<InvoiceItemModel> {
    public InvoiceItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InvoiceItemSection(InvoiceItemModel model) {
        super(model);
    }
}

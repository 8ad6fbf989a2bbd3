package ltd.deepblue.eip.http.model.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 网页选中要打印的发票
 */
public class PrintInvoicesModel implements Serializable {
    public List<InvoiceItemModel> Invoices;

    public List<InvoiceItemModel> getInvoices() {
        return Invoices;
    }
}

/*
 * Gson-mapped holder for an eid, a list of invoices and one current invoice, plus a position field
 * that starts at 0.
 */
package ltd.deepblue.eip.http.model.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceLuPiao {

    @SerializedName("eid")
    public String eid;

    @SerializedName("invoices")
    public List<InvoiceItemModel> invoices;

    @SerializedName("currentInvoice")
    public InvoiceItemModel currentInvoice;

    public int position = 0;

}

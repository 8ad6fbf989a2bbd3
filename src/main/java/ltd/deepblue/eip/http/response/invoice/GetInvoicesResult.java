/*
 * Serializable aggregate of invoice lists: two flat InvoiceItemModel lists, InvoiceFms and
 * Invoices, plus four InvoiceListModel groups named Unit, Home, Email and NoLimit. Only the four
 * InvoiceListModel groups have getters and setters; the two flat lists are read and written only
 * as public fields.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.io.Serializable;
import java.util.List;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceListModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoicesResult extends ApiResponseBase implements Serializable {
    public List<InvoiceItemModel> InvoiceFms;
    public List<InvoiceItemModel> Invoices;
    public InvoiceListModel UnitInvoices;
    public InvoiceListModel HomeInvoices;
    /**
     * This is the only private field here, so outside code reaches it solely through
     * getEmailInvoices and setEmailInvoices, while the other groups can also be accessed directly.
     */
    private InvoiceListModel EmailInvoices;
    public InvoiceListModel NoLimitInvoices;

    public InvoiceListModel getEmailInvoices() {
        return EmailInvoices;
    }

    public InvoiceListModel getHomeInvoices() {
        return HomeInvoices;
    }

    public InvoiceListModel getNoLimitInvoices() {
        return NoLimitInvoices;
    }

    public InvoiceListModel getUnitInvoices() {
        return UnitInvoices;
    }

    public void setEmailInvoices(InvoiceListModel emailInvoices) {
        EmailInvoices = emailInvoices;
    }

    public void setHomeInvoices(InvoiceListModel homeInvoices) {
        HomeInvoices = homeInvoices;
    }

    public void setNoLimitInvoices(InvoiceListModel noLimitInvoices) {
        NoLimitInvoices = noLimitInvoices;
    }

    public void setUnitInvoices(InvoiceListModel unitInvoices) {
        UnitInvoices = unitInvoices;
    }
}

/*
 * Pairs an Id with a list of EmailInvoice entries.
 */
package ltd.deepblue.eip.http.model;

import java.util.List;

import ltd.deepblue.eip.http.model.email.EmailInvoice;

public class ParseEmail {

    public String Id;
    /**
     * Unlike Id, this list is private, so it is reachable only through the getter and setter.
     */
    private List<EmailInvoice> InvoiceInfos;

    public String getId() {
        return Id;
    }

    public List<EmailInvoice> getInvoiceInfos() {
        return InvoiceInfos;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceInfos(List<EmailInvoice> invoiceInfos) {
        InvoiceInfos = invoiceInfos;
    }

}

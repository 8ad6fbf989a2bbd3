/*
 * Batches several PDF entries for invoice creation under one TaskId, together with a Cookies
 * string and an InvoiceProperty integer. Urls starts as an empty Vector, so entries can be added
 * at once, and because Vector's methods are synchronized, single adds from several threads do not
 * corrupt the list.
 */
package ltd.deepblue.eip.http.request.pdfinvoice;

import java.util.List;
import java.util.Vector;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.PdfInfo;
import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByPdfUrlsRequest extends BaseRequest {
    public String Cookies;
    /**
     * Integer code with no range check; 0 when never set.
     */
    public int InvoiceProperty;
    public String TaskId;
    public List<PdfInfo> Urls = new Vector<>();

    public String getCookies() {
        return this.Cookies;
    }

    public int getInvoiceProperty() {
        return this.InvoiceProperty;
    }

    public String getTaskId() {
        return this.TaskId;
    }

    public List<PdfInfo> getUrls() {
        return this.Urls;
    }

    public void setCookies(String cookies) {
        this.Cookies = cookies;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        this.InvoiceProperty = invoiceProperty;
    }

    public void setTaskId(String taskId) {
        this.TaskId = taskId;
    }

    /**
     * Stores the caller's list as is; any List implementation, or null, replaces the Vector
     * default.
     */
    public void setUrls(List<PdfInfo> list) {
        this.Urls = list;
    }
}

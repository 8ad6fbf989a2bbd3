/*
 * Carries the per-PDF results of invoice creation as a list of CreateInvoiceByPdfUrlResult; the
 * public field and its getter and setter share one reference, so null stays null.
 */
package ltd.deepblue.eip.http.response.pdfInvoice;

import java.util.List;

import ltd.deepblue.eip.http.model.crawl.CreateInvoiceByPdfUrlResult;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceByPdfUrlResponse extends ApiResponseBase {

    public List<CreateInvoiceByPdfUrlResult> InvoiceResults;

    public List<CreateInvoiceByPdfUrlResult> getInvoiceResults() {
        return InvoiceResults;
    }

    public void setInvoiceResults(List<CreateInvoiceByPdfUrlResult> InvoiceResults) {
        this.InvoiceResults = InvoiceResults;
    }
}

/*
 * Response adding a list of per-invoice results to ApiResponseBase. The list is null until
 * assigned, and each entry is a CreateInvoiceByPdfStreamResult with its own success flag.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceByPdfStreamResponse extends ApiResponseBase {
    public List<CreateInvoiceByPdfStreamResult> InvoiceResults;

    public List<CreateInvoiceByPdfStreamResult> getInvoiceResults() {
        return InvoiceResults;
    }

    public void setInvoiceResults(List<CreateInvoiceByPdfStreamResult> invoiceResults) {
        InvoiceResults = invoiceResults;
    }
}

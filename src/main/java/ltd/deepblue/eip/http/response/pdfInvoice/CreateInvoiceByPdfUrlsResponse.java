package ltd.deepblue.eip.http.response.pdfInvoice;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :识别电子发票
 */

public class CreateInvoiceByPdfUrlsResponse extends ApiResponseBase {
}

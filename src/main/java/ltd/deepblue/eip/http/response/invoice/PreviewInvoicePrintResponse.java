/*
 * Print preview result: three URL strings for the generated output, the total Amount as a
 * BigDecimal, the count of printed invoices, and a PrintRecord. Each field is public and also has
 * a plain getter and setter that share it.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.math.BigDecimal;

import ltd.deepblue.eip.http.model.invoice.PrintRecord;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class PreviewInvoicePrintResponse extends ApiResponseBase {

    /**
     * 文件生成地址
     */
    public String FileUrl;

    public String PdfUrl;

    public String ShareFileUrl;

    /**
     * 打印的发票总金额
     */
    public BigDecimal Amount;

    /**
     * 打印的发票的张数
     */
    public int InvoiceNumbers;

    /**
     * 打印记录
     */
    public PrintRecord PrintData;

    /**
     * Amount stays null when unset, so check for null before doing arithmetic; compare amounts
     * with compareTo, because BigDecimal.equals also weighs scale, so 1.0 and 1.00 are not equal.
     */
    public BigDecimal getAmount() {
        return Amount;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    /**
     * Defaults to 0 when never set, the same value an empty print would report.
     */
    public int getInvoiceNumbers() {
        return InvoiceNumbers;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public PrintRecord getPrintData() {
        return PrintData;
    }

    public String getShareFileUrl() {
        return ShareFileUrl;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public void setInvoiceNumbers(int invoiceNumbers) {
        InvoiceNumbers = invoiceNumbers;
    }

    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }

    public void setPrintData(PrintRecord printData) {
        PrintData = printData;
    }

    public void setShareFileUrl(String shareFileUrl) {
        ShareFileUrl = shareFileUrl;
    }
}

/*
 * Request carrying one PDF as a string along with sender, recipient, subject and send time, plus
 * an order id, a file name, a source label and an int property. Each of the nine fields is public
 * with a matching getter and setter. Strings start null and InvoiceProperty starts at 0.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateInvoiceByPdfStreamRequest extends BaseRequest {
    public String From;
    public String To;
    public String Subject;
    /**
     * Held as a plain string, so this class neither parses nor checks any date format.
     */
    public String SendTime;
    public String OrderId;
    /**
     * Stored exactly as given; nothing in this class encodes, decodes or checks its length.
     */
    public String PdfStream;
    public String FileName;
    public String Source;
    public int InvoiceProperty;
    public String getFileName() {
        return FileName;
    }

    public String getFrom() {
        return From;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getPdfStream() {
        return PdfStream;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getSource() {
        return Source;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTo() {
        return To;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPdfStream(String pdfStream) {
        PdfStream = pdfStream;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTo(String to) {
        To = to;
    }
}

/*
 * Holds the result of creating invoices from links, with created items in Data, failures kept both
 * as text in FailMessages and as full CreateInvoiceResponse objects in Fails, and an
 * AsyncResultCode string, all as public fields with plain getters and setters.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.util.List;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceByLinksResponse extends ApiResponseBase {
    public List<String> FailMessages;
    /**
     * FailMessages and Fails are filled independently; nothing here ties them together by index.
     */
    public List<CreateInvoiceResponse> Fails;
    public String AsyncResultCode;
    public List<CreateInvoiceItem> Data;

    public String getAsyncResultCode() {
        return AsyncResultCode;
    }

    public List<CreateInvoiceItem> getData() {
        return Data;
    }

    public List<String> getFailMessages() {
        return FailMessages;
    }

    public List<CreateInvoiceResponse> getFails() {
        return Fails;
    }

    public void setAsyncResultCode(String asyncResultCode) {
        AsyncResultCode = asyncResultCode;
    }

    public void setData(List<CreateInvoiceItem> data) {
        Data = data;
    }

    public void setFailMessages(List<String> failMessages) {
        FailMessages = failMessages;
    }

    public void setFails(List<CreateInvoiceResponse> fails) {
        Fails = fails;
    }
}

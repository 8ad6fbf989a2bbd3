/*
 * Request body adding Cookies, ThirdPartyType and TicketNumber to BaseRequest, the same three
 * names and types PushCrawlInvoiceRequest carries.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ReSendCrawInvoiceRequest extends BaseRequest {

    public String Cookies;
    /**
     * Reads as 0 when never set, so an unset ThirdPartyType cannot be told from an explicit 0.
     */
    public int ThirdPartyType;
    public String TicketNumber;

    public String getCookies() {
        return Cookies;
    }

    public int getThirdPartyType() {
        return ThirdPartyType;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setCookies(String cookies) {
        this.Cookies = cookies;
    }

    public void setThirdPartyType(int thirdPartyType) {
        this.ThirdPartyType = thirdPartyType;
    }

    public void setTicketNumber(String ticketNumber) {
        this.TicketNumber = ticketNumber;
    }

}

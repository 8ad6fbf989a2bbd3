/*
 * Defines int constants for message types: None is 0 and the rest run without gaps from 21 to 39.
 * It is a plain constant holder, not an enum, so any int can be passed where these are expected.
 */
package ltd.deepblue.eip.push.model;

public class UIMessageType {
    public final static int None = 0;
    /**
     * Codes 1 through 20 are unused here.
     */
    public final static int ReceiveInvoiceEmail = 21;
    public final static int InviteJoinEnterprise = 22;
    public final static int ApplyJoinEnterprise = 23;
    public final static int ReimApproving = 24;
    public final static int ReimApproved = 25;
    public final static int ReimReject = 26;
    public final static int ReimPay = 27;
    public final static int InvoicePay = 28;
    public final static int InvoiceSyncFail = 29;
    public final static int EmailCrawlResult = 30;
    public final static int InvoiceEmailFail = 31;
    public final static int EmailInvoiceRepeat = 32;
    public final static int SafeEmail = 33;
    public final static int AutoJoinEnterprise = 34;
    public final static int InviteEnterprise = 35;
    public final static int SubmitInvoice = 36;
    public final static int EmailWithInvoice = 37;
    public final static int EmailWithNotInvoice = 38;
    public final static int JoinFamily = 39;
}

/*
 * Pairs a title Id with its new Remark, as bare public fields.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

/**
 * Has no accessors and no base class, so callers set the two fields directly.
 */
public class UpdateInvoiceTitleRemarkRequest {
    public String Id;
    public String Remark;
}

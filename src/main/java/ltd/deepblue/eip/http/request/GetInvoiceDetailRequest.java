/*
 * Request holding invoice ids as one String field.
 */
package ltd.deepblue.eip.http.request;

public class GetInvoiceDetailRequest {
    /**
     * Ids : 发票ID
     */

    public String Ids;
}

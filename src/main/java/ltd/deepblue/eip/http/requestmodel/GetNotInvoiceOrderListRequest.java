/*
 * Request adding nothing to PageRequest, whose fields it inherits unchanged.
 */
package ltd.deepblue.eip.http.requestmodel;

public class GetNotInvoiceOrderListRequest extends PageRequest {
    public GetNotInvoiceOrderListRequest(){

    }
}

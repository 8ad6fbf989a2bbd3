/*
 * Request with no fields of its own, and its explicit constructor sets nothing.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class GetFreeValidateInvoicePackageRequest extends BaseRequest {

    public GetFreeValidateInvoicePackageRequest(){

    }
}

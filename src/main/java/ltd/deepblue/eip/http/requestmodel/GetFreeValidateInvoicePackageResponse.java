/*
 * Response wrapping one ValidateInvoicePackage in Data. Data stays null until set, so readers
 * should check it before use.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.ValidateInvoicePackage;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetFreeValidateInvoicePackageResponse extends ApiResponseBase {
    public ValidateInvoicePackage Data;

    public ValidateInvoicePackage getData() {
        return Data;
    }

    public void setData(ValidateInvoicePackage data) {
        Data = data;
    }
}

/*
 * Response wrapper that adds one PaymentOrderItem payload, Data, to whatever ApiResponseBase
 * carries; Data stays null until it is set.
 */
package ltd.deepblue.eip.http.model;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class OpenUserPackageResponse extends ApiResponseBase {
    public PaymentOrderItem Data;

    public PaymentOrderItem getData() {
        return this.Data;
    }

    public void setData(PaymentOrderItem data) {
        this.Data = data;
    }
}

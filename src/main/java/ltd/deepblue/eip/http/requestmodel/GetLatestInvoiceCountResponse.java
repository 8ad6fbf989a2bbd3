/*
 * Response type adding one int Count, which reads as 0 when never set.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetLatestInvoiceCountResponse extends ApiResponseBase {

    public int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

}

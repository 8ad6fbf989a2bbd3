/*
 * Response for marking a moment as read, with an int Data result readable by field or getter.
 */
package ltd.deepblue.eip.http.response.moment;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 确认已读
 */

public class ReadMomentResponse extends ApiResponseBase {

    public int Data;

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }
}

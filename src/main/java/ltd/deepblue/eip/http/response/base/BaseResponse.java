/*
 * A lighter result holder with just a message and a code. It uses the same 1000-means-success test
 * as ApiResponseBase but does not inherit from it.
 */
package ltd.deepblue.eip.http.response.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {


    public String Msg;
    public int ResCode = 1000;

    public String getMsg() {
        return Msg;
    }

    public int getResCode() {
        return ResCode;
    }

    public Boolean isSuccess() {
        return this.ResCode == 1000;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }
}

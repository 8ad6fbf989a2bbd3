/*
 * Base for API responses: a result code, a message and an optional warning code and text. Success
 * means ResCode equals 1000.
 */
package ltd.deepblue.eip.http.response.base;

import java.io.Serializable;

/**
 *  API 响应类基类
 */
public class ApiResponseBase implements Serializable {

    /**
     * 返回消息
     */
    public String Msg;

    /**
     * 响应代码
     * 1000 操作成功
     */
    public int ResCode = 1000;

    /**
     * 提示代码
     * -1，代表空
     */
    public int WarnCode = -1;

    /**
     * 提示信息
     */
    public String WarnMessage;

    public String getMsg() {
        return Msg;
    }

    public int getResCode() {
        return ResCode;
    }

    public int getWarnCode() {
        return WarnCode;
    }

    public String getWarnMessage() {
        return this.WarnMessage;
    }


    /**
     * Checks only ResCode. A new object reports true because the field starts at 1000; ResCode
     * 1001, for example, gives false. The result is autoboxed from a comparison, so it is never
     * null.
     */
    public Boolean isSuccess() {
        return this.ResCode == 1000;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    public void setWarnCode(int warnCode) {
        WarnCode = warnCode;
    }

    public void setWarnMessage(String warnMessage) {
        WarnMessage = warnMessage;
    }
}

/*
 * Carries only the inherited result code and messages, with no payload of its own.
 */
package ltd.deepblue.eip.http.response.account;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 换绑手机号
 */
public class ChangePhoneResponse extends ApiResponseBase {

    public ChangePhoneResponse(){
        super();
    }

}

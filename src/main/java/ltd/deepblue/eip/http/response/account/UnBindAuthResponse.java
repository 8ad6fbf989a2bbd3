/*
 * Adds nothing to ApiResponseBase; its explicit constructor only calls the parent one.
 */
package ltd.deepblue.eip.http.response.account;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 解绑授权登录API
 */
public class UnBindAuthResponse extends ApiResponseBase {
    public UnBindAuthResponse(){
        super();
    }
}

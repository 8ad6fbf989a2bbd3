/*
 * Mutable request to bind a mobile phone, carrying the number, an SMS captcha code and an app-side
 * one-tap phone token.
 */
package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class PhoneBindRequest extends BaseRequest {



    //手机号
    public String MobilePhone;
    //验证码
    public String CaptchaCode;
    //App端一键手机号验证码授权令牌
    public String NativePhoneToken;

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * Nothing here requires the captcha or the token to be set, or limits the request to only one
     * of them; all three fields start as null.
     */
    public String getNativePhoneToken() {
        return NativePhoneToken;
    }

    public void setCaptchaCode(String captchaCode) {
        CaptchaCode = captchaCode;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setNativePhoneToken(String nativePhoneToken) {
        NativePhoneToken = nativePhoneToken;
    }
}

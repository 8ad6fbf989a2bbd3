/*
 * Mutable request carrying a mobile number and a captcha code, through public fields or matching
 * getters and setters.
 */
package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ChangePhoneRequest extends BaseRequest {

    //手机号
    public String MobilePhone;
    //验证码
    public String CaptchaCode;

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setCaptchaCode(String captchaCode) {
        CaptchaCode = captchaCode;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }
}

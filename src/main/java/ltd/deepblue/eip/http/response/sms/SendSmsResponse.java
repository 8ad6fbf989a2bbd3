/*
 * SMS sending response with an optional CaptchaImage string, which stays null unless it is set.
 */
package ltd.deepblue.eip.http.response.sms;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description :发送短信验证码
 */

public class SendSmsResponse extends ApiResponseBase {

    public String CaptchaImage;

    public String getCaptchaImage() {
        return CaptchaImage;
    }

    public void setCaptchaImage(String CaptchaImage) {
        this.CaptchaImage = CaptchaImage;
    }
}

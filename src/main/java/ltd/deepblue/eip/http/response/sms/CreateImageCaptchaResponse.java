/*
 * Captcha response whose Image string is exposed both as a public field and through its getter and
 * setter.
 */
package ltd.deepblue.eip.http.response.sms;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * Description : 创建图形验证码
 */

public class CreateImageCaptchaResponse extends ApiResponseBase {

    public String Image;

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}

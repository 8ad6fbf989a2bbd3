/*
 * Serializable registration form with phone, password, verification code, app id, openid and
 * promotion source, each with a plain getter and setter.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class RegisterFm implements Serializable {
    //手机号
    public String MobilePhone;
    //密码
    public String Password;
    //验证码
    public String ValidCode;
    /**
     * An int, so it reads 0 until setAppId is called, and that default cannot be told apart from
     * an explicit 0.
     */
    public int AppId;
    /**
     * Openid and PromoteSource stay null unless set.
     */
    public String Openid;
    public String PromoteSource;


    public int getAppId() {
        return AppId;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getOpenid() {
        return Openid;
    }

    public String getPassword() {
        return Password;
    }

    public String getPromoteSource() {
        return PromoteSource;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setAppId(int appId) {
        AppId = appId;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPromoteSource(String promoteSource) {
        PromoteSource = promoteSource;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }
}

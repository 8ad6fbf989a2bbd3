/*
 * Serializable reset form: phone, password with confirmation, verification code and an int
 * operation type.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class ResetPasswordRequest implements Serializable {
    //手机号
    public String MobilePhone;
    //密码
    public String Password;
    //确认密码
    public String CfmPassword;
    //验证码
    public String ValidCode;
    //操作类型
    public int FlagType;

}

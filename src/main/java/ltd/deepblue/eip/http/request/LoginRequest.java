package ltd.deepblue.eip.http.request;

/**
 * LoginType is primitive and is sent as 0 when not set.
 */
public class LoginRequest {
    //用户名
    public String UserName;
    //密码
    public String Password;
    //登录类型
    public int LoginType;
    //手机验证码
    public String ValidCode;
    //原生手机登录凭证
    public String NativePhoneToken;
}

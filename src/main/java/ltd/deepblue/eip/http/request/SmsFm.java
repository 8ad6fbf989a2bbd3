/*
 * Mutable, serializable holder for an SMS verification request: the account or phone number, a
 * purpose code and the captcha code. Fields are public and mirrored by plain getters and setters,
 * so either path reaches the same state. SmsFmBuilder fills only Account and FlagType.
 */
package ltd.deepblue.eip.http.request;

import java.io.Serializable;

public class SmsFm implements Serializable {

    /// <summary>
    /// 用户账号或手机号
    /// </summary>
    public String Account;
    /// <summary>
    /// 短信用途，取值见FlagTypeEnum
    /// </summary>
    public int FlagType;
    /// <summary>
    /// 验证码
    /// </summary>
    public String CaptchaCode;

    public String getAccount() {
        return Account;
    }

    public String getCaptchaCode() {
        return CaptchaCode;
    }

    /**
     * An unset FlagType reads as 0, which equals FlagTypeEnum.AuthCodeLogin, so a forgotten
     * purpose cannot be told apart from that one.
     */
    public int getFlagType() {
        return FlagType;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setCaptchaCode(String CaptchaCode) {
        this.CaptchaCode = CaptchaCode;
    }

    public void setFlagType(int FlagType) {
        this.FlagType = FlagType;
    }

    /**
     * Purpose codes are plain int constants, not a Java enum, so setFlagType accepts any int; the
     * listed values skip 6.
     */
    public static class FlagTypeEnum{
        /// <summary>
        /// 验证码登录
        /// </summary>
        public static final int AuthCodeLogin = 0;
        /// <summary>
        /// 注册
        /// </summary>
        public static final int Register = 1;
        /// <summary>
        /// 密码找回
        /// </summary>
        public static final int PasswordRetrieval = 2;
        /// <summary>
        /// 账号验证
        /// </summary>
        public static final int Account = 3;
        /// <summary>
        /// App企业注册
        /// </summary>
        public static final int EnterpriseRegister = 4;
        /// <summary>
        /// 手机绑定
        /// </summary>
        public static final int PhoneBind = 5;
        /// <summary>
        /// 更换手机
        /// </summary>
        public static final int ChangePhone = 7;
    }

}

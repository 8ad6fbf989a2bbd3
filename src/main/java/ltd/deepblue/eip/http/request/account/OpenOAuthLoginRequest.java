/*
 * Mutable request for a login passed in from an outside vendor. It carries the vendor id,
 * timestamp, random value and signature, plus the enterprise, user, phone and tax details obtained
 * from that vendor. It also holds a config path argument, a one-time relogin code, a login source
 * and a date-time. Each field is public and mirrored by a getter and setter. The class only holds
 * these values and computes or checks none of them.
 */
package ltd.deepblue.eip.http.request.account;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class OpenOAuthLoginRequest extends BaseRequest {

    //厂商ID
    public String VendorId;
    //时间戳
    public String Timestamp;
    //随机数
    public String Random;
    //获取的企业名称
    public String EnterpriseName;
    //获取的企业Id
    public String EnterpriseId;
    //获取的用户Id
    public String UserId;
    //获取的用户名称
    public String UserName;
    //获取的手机号码
    public String MobilePhone;
    //签名
    public String Signature;
    //配置路径，包括App配置（Api、Web），
    // 公众号内置菜单配置（Menu、Right、Middle）、
    // 扩展应用（Work）
    public String EscapeArg;
    //用于重新登录，登录后立即失效
    public String ReLoginCode;
    //登录来源：App=0,其他保留（默认值=0，需传入0）
    public int LoginSource;
    //税号
    public String TaxNo;
    //时间
    public String DateTime;

    public String getDateTime() {
        return DateTime;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public String getEscapeArg() {
        return EscapeArg;
    }

    /**
     * LoginSource is an int, so an unset value reads as 0, which is the App source that callers
     * are told to pass anyway.
     */
    public int getLoginSource() {
        return LoginSource;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getRandom() {
        return Random;
    }

    /**
     * ReLoginCode is only stored here; its single-use rule is not enforced by this class.
     */
    public String getReLoginCode() {
        return ReLoginCode;
    }

    /**
     * Signature, Timestamp and Random are plain strings set by the caller. This class neither
     * signs nor validates them, so they travel exactly as set.
     */
    public String getSignature() {
        return Signature;
    }

    public String getTaxNo() {
        return TaxNo;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setEnterpriseId(String EnterpriseId) {
        this.EnterpriseId = EnterpriseId;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public void setEscapeArg(String EscapeArg) {
        this.EscapeArg = EscapeArg;
    }

    public void setLoginSource(int LoginSource) {
        this.LoginSource = LoginSource;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setRandom(String Random) {
        this.Random = Random;
    }

    public void setReLoginCode(String ReLoginCode) {
        this.ReLoginCode = ReLoginCode;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setTaxNo(String TaxNo) {
        this.TaxNo = TaxNo;
    }

    public void setTimestamp(String Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setVendorId(String VendorId) {
        this.VendorId = VendorId;
    }
}

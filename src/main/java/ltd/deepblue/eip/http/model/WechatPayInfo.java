/*
 * Holds the parameters of a WeChat payment call as strings, serialized with Gson under camelCase
 * keys.
 */
package ltd.deepblue.eip.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 类名：WechatPayInfo
 * 描述：支付信息
 */

public class WechatPayInfo implements Serializable {
    public String appId;
    /**
     * "package" is a reserved word in Java and cannot name a field, so the field is called Package
     * and this annotation makes Gson read and write it under the key package.
     */
    @SerializedName("package")
    public String Package;
    public String nonceStr;
    public String paySign;
    public String signType;
    /**
     * Kept as a string, so it is passed on exactly as received with no numeric conversion.
     */
    public String timeStamp;

    public String getPackage() {
        return Package;
    }

    public String getappId() {
        return appId;
    }

    public String getnonceStr() {
        return nonceStr;
    }

    public String getpaySign() {
        return paySign;
    }

    public String getsignType() {
        return signType;
    }

    public String gettimeStamp() {
        return timeStamp;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public void setappId(String appId) {
        this.appId = appId;
    }

    public void setnonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setpaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setsignType(String signType) {
        this.signType = signType;
    }

    public void settimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

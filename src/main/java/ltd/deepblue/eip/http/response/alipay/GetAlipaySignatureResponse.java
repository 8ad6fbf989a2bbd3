package ltd.deepblue.eip.http.response.alipay;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

/**
 * 获取支付宝签名
 */
public class GetAlipaySignatureResponse extends ApiResponseBase {

    /**
     * 签名结果字符串
     */
    public String Data;
}

package ltd.deepblue.eip.http.request.alipay;

import java.util.Map;

import ltd.deepblue.eip.http.request.base.BaseRequest;

//支付宝 获取签名
public class GetAlipaySignatureRequest extends BaseRequest {

    ///支付宝报文的Dictionary，自己拼接
    public Map<String,String> Dictionary;

}

/*
 * Gathers gateway and log endpoints, URL schemes and query fragments, version strings and key
 * material as shared constants. Most are compile-time constants, but gatewayUrl, publicKey and
 * enabledFlag are mutable statics. ClientInfo.setTriDesKey can replace publicKey at runtime.
 */
package app.config.keys;

import app.config.SdkConstants;

/** 配置常量 */
public class Config2 {
    // SDK版本
    public static final String sdkVersion = SdkConstants.sdkVersionName;

    // 支付接口地址
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";

    // 支付接口地址
    public static final String gatewayDevUrl = "https://mobilegw.alipaydev.com/mgw.htm";

    // 日志上传地址
    public static final String logUrl = "https://mcgw.alipay.com/sdklog.do";
    /**
     * A separate upload endpoint, distinct from logUrl above.
     */
    public static final String logUploadUrl = "https://loggw-exsdk.alipay.com/loggw/logUpload.do";

    // 应用ID
    public static final String appId = "YOUR_APP_ID";

    // 公钥
    public static String publicKey =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I"
                    + "3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+1"
                    + "9CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlV"
                    + "GXjnuLs+FI2hg4QIDAQAB";

    // 协议版本号
    public static final String protocolVersion = "1";

    /**
     * Copies SdkConstants.version, which differs from sdkVersion above.
     */
    public static final String sdkLiteVersion = SdkConstants.version;

    /**
     * A single hex string assembled at compile time from fixed pieces.
     */
    public static final String encodedSecret =
            "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3"
                    + "c47eabe0be42d924936fa78c8001b1fd74b079e5"
                    + "ff9690061dacfa4768e981a526b9ca77156ca362"
                    + "51cf2f906d105481374998a7e6e6e18f75ca98b8"
                    + "ed2eaf86ff402c874cca0a263053f22237858206"
                    + "867d210020daa38c48b20cc9dfd82b44a51aeb5d"
                    + "b459b22794e2d649";

    /**
     * 32 colon-separated hex byte pairs, kept as one constant string.
     */
    public static final String certFingerprint =
            "DF:EB:19:0B:BC:A8:7E:F9:EC:8D:6A:D8:FF:17:59:2F:66:17:B4:8B:6C:3B:A4:9A:14:F7:E7:9D:09:88:5A:B3";

    public static final String schemeStartApp = "alipays://platformapi/startApp?";

    /**
     * Ends in "result=" so a value is appended directly; quitScheme below is the same scheme
     * without the query.
     */
    public static final String quitResultScheme = "sdklite://h5quit?result=";
    public static final String intentStartApp = "intent://platformapi/startapp?";

    public static final String quitScheme = "sdklite://h5quit";
    public static final String quitUrl = "http://m.alipay.com/?action=h5quit";

    /**
     * Opens a double quote, so a closing quote has to follow the value, unlike returnUrlParam.
     */
    public static final String returnUrlQuotedParam = "&return_url=\"";

    public static final String endCodeParam = "&end_code=";
    public static final String returnUrlParam = "&return_url=";

    /**
     * The same "mspl" tag that ClientInfo passes literally to AppLogger.logDebug.
     */
    public static final String mspLogTag = "mspl";

    /**
     * A plain static boolean, so it is false until assigned.
     */
    public static boolean enabledFlag;

    public static final String createAndPayService = "service=alipay.acquire.mr.ord.createandpay";
    public static final String wapPayGateway = "https://wappaygw.alipay.com/home/exterfaceAssign.htm?";

    public static final String clientPayGateway = "https://mclient.alipay.com/home/exterfaceAssign.htm?";
    public static final String alipayNetDomain = "alipay.net";
    public static final String alipayComDomain = "alipay.com";
}

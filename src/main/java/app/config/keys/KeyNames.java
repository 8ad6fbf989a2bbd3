/*
 * Holds key strings for stored settings and request fields. tridesKeyName is the preference key
 * that ClientInfo.setTriDesKey writes. tidKey and utdidKey label the map ClientInfo passes to the
 * security SDK.
 */
package app.config.keys;

/** 配置文件Key */
public class KeyNames {

    // 简单DES密钥名字
    public static final String tridesKeyName = "trideskey";

    // SSL
    public static final String httpsScheme = "https";

    public static final String userAgentKey = "user_agent";

    public static final String tidKey = "tid";

    public static final String externalInfoKey = "external_info";

    public static final String hasMspAppKey = "has_msp_app";
    public static final String hasAlipayKey = "has_alipay";

    public static final String utdidKey = "utdid";

    public static final String appKeyKey = "app_key";

    public static final String newClientKeyKey = "new_client_key";

    public static final String paKey = "pa";
}

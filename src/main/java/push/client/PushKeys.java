package push.client;

/**
 * PushKeys描述 : 常量定义，向外暴露的Action和Key定义
 *
 */
public final class PushKeys {
    /**
     * 类名Key
     */
    public static final String KEY_CLASS_NAME = "className";
    /**
     * 包名Key
     */
    public static final String KEY_PKG_NAME = "pkgName";
    /**
     * 参数值Key
     */
    public static final String KEY_PARAM_VALS = "paramVals";
    /**
     * 参数类型Key
     */
    public static final String KEY_PARAM_TYPES = "paramTypes";
    /**
     * 参数名Key
     */
    public static final String KEY_PARAM_KEYS = "paramKeys";
    /**
     * Alias广播绑定Action
     */
    public static final String ALIAS_ACTION = "com.vivo.pushservice.app.alias";
    /**
     * 标签响应广播Action
     */
    public static final String TAGS_ACTION = "com.vivo.pushservice.app.tags";
}

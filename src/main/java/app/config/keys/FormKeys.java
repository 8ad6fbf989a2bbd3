/*
 * Collects string constants naming JSON keys for request parameters, response status and message,
 * and form descriptions such as host, params, enctype, onload and validate. Each value is the key
 * text itself, so renaming a constant leaves the keys unchanged but editing a value changes them.
 */
package app.config.keys;

/**
 * 参数常量
 */
public class FormKeys {

    public static final String requestParamKey = "request_param";
    public static final String statusKey = "status";
    public static final String msgKey = "msg";
    public static final String formKey = "form";
    public static final String onloadKey = "onload";
    public static final String hostKey = "host";
    public static final String nameKey = "name";
    public static final String paramsKey = "params";
    public static final String enctypeKey = "enctype";
    public static final String validateKey = "validate";
    public static final String formSubmitKey = "formSubmit";
    public static final String namespaceKey = "namespace";
    public static final String apiNameKey = "apiName";
    public static final String apiVersionKey = "apiVersion";
}

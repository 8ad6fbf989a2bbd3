/*
 * Holds receipt error codes; Codes defines one value, 1030.
 */
package push.client;

/**
 * 描述：回执错误码定义
 */
public final class PushErrorCodes {

    /**
     * 错误码定义
     */
    public static interface Codes{
        int ERROR_CODE = 1030;
    }
}

package app.push.notify;

/**
 * 推送异常<br/>
 */
public class PushException extends Exception {
    /**
     * 默认错误码
     */
    public static final int DEFAULT_ERROR_CODE = 10000;

    private int errorCode;

    /**
     * Uses DEFAULT_ERROR_CODE, 10000, as the code for this exception.
     */
    public PushException(String desc) {
        this(DEFAULT_ERROR_CODE, desc);
    }

    public PushException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
    }

    /**
     * Returns the code given at construction, which is separate from the message text.
     */
    public int getErrorCode() {
        return this.errorCode;
    }

}

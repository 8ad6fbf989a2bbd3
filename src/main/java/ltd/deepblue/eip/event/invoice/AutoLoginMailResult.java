package ltd.deepblue.eip.event.invoice;

/**
 * The state of a mailbox auto-login: message is the mail account; code -1 failed, 0 running,
 * 1 logged in.
 */
public class AutoLoginMailResult {
    public int code;
    public String message;
    private boolean success;

    public AutoLoginMailResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

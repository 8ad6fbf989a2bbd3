/*
 * Holds a message, an int code and a success flag, each private with a getter and setter. There is
 * only the default constructor, so the fields start as null, 0 and false.
 */
package ltd.deepblue.eip.invoice.data;

public class TaskStatusInfo {
    private String message;
    private int code;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

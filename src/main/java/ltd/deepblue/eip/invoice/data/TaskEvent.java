/*
 * Carries one of five event types together with an int code. The type-only constructor leaves
 * eventCode at 0. The two-argument form takes the code first and the type second.
 */
package ltd.deepblue.eip.invoice.data;

public class TaskEvent {

    public enum TaskEventType {
        INVOICE_COUNT,
        COMPUTER_DISCONNECT,
        PHONE_DISCONNECT,
        NOT_INVOICE_CODE,
        DISMISS_DIALOG
    }

    public TaskEventType type;
    /**
     * Remains 0 unless it is set through the two-argument constructor or the setter.
     */
    public int eventCode;


    public TaskEventType getType() {
        return type;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setType(TaskEventType type) {
        this.type = type;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public TaskEvent(TaskEventType type) {
        this.type = type;
    }

    public TaskEvent(int eventCode, TaskEventType type) {
        this.eventCode = eventCode;
        this.type = type;
    }

}

/*
 * Pairs a queued event with an int status; StateMachine uses -1 when no status is given.
 */
package ltd.deepblue.eip.push.fsm;

public class EventInfo <EventType>{
    private EventType messageId;
    private int status;

    /**
     * Package-private, so only code in this package builds events.
     */
    EventInfo(EventType messageId, int status) {
        setMessageId(messageId);
        setStatus(status);
    }
    public  EventType getMessageId(){
        return messageId;
    }

    public int getStatus() {
        return status;
    }

    public void setMessageId(EventType messageId) {
        this.messageId = messageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

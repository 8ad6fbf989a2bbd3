package ltd.deepblue.eip.event.bus;

public class TaskSyncEvent extends EventPayload {
}

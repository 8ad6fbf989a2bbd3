package ltd.deepblue.eip.event.task;

/** An EventBus event without data. */
public class TaskListEvent {
}

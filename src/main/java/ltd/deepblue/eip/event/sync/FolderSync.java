package ltd.deepblue.eip.event.sync;

/** An EventBus event without data. */
public class FolderSync {
}

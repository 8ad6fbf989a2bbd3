package ltd.deepblue.eip.event.miniprogram;

/** An EventBus event without data. */
public class MiniProgramEvent {
}

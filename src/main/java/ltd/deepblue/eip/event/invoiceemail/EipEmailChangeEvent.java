package ltd.deepblue.eip.event.invoiceemail;

/** An EventBus event without data. */
public class EipEmailChangeEvent {
}

package ltd.deepblue.eip.event.crawl;

/** An EventBus event without data. */
public class DetailPlaceholder {
}

package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the CrawlAccount table changed.
 */
public class LineHolder {
}

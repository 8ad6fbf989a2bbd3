package ltd.deepblue.eip.holder.general;

/**
 * Event value (inside an ExtraHolder): the InvoiceEmailAccount table changed.
 */
public class RecordHolder {
}

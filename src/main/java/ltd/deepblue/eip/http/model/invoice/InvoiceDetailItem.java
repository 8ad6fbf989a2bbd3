/*
 * Subclass of `InvoiceItem` that adds no members, so its state and behaviour are only what it
 * inherits.
 */
package ltd.deepblue.eip.http.model.invoice;

public class InvoiceDetailItem extends InvoiceItem
{
}

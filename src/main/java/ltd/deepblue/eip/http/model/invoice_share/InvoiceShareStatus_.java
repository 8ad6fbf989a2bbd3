/*
 * Subclass of InvoiceShareStatus that adds no members and inherits everything unchanged.
 */
package ltd.deepblue.eip.http.model.invoice_share;

import ltd.deepblue.eip.http.model.invoice.InvoiceShareStatus;

public class InvoiceShareStatus_ extends InvoiceShareStatus
{
}

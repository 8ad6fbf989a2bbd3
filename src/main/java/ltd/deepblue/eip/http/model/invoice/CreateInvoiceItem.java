/*
 * Invoice model for creation whose `HasRecognition` flag starts as true.
 */
package ltd.deepblue.eip.http.model.invoice;

public class CreateInvoiceItem extends InvoiceItemModel {
    public Boolean HasRecognition = true;
}

/*
 * Response to creating an invoice title: the base response plus the created InvoiceTitleModel.
 */
package ltd.deepblue.eip.http.response.invoicetitle;

import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class CreateInvoiceTitleResponse extends ApiResponseBase {
    /**
     * The class declares no accessors, so Data is read and written only as a public field.
     */
    public InvoiceTitleModel Data;

}

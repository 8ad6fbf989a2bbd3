/*
 * Serializable response holding one InvoiceItemModel; unlike in UpdateInvoiceResponse, Data is
 * private here, so it is reached only through getData and setData.
 */
package ltd.deepblue.eip.http.response.invoice;

import java.io.Serializable;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class InvoiceResult extends ApiResponseBase implements Serializable {
    private InvoiceItemModel Data;

    public InvoiceItemModel getData() {
        return Data;
    }

    public void setData(InvoiceItemModel data) {
        Data = data;
    }
}

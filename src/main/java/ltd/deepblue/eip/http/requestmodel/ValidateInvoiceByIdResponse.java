/*
 * Response carrying one CreateInvoiceItem in Data, beside whatever ApiResponseBase holds for the
 * validate-by-id call.
 */
package ltd.deepblue.eip.http.requestmodel;

import ltd.deepblue.eip.http.model.invoice.CreateInvoiceItem;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class ValidateInvoiceByIdResponse extends ApiResponseBase {
	public CreateInvoiceItem getData() {
		return Data;
	}

	public void setData(CreateInvoiceItem data) {
		Data = data;
	}

	public CreateInvoiceItem Data;
}

/*
 * Serializable response holding an InvoiceTitlesModel, with a getter but no setter; the field is
 * public for writing.
 */
package ltd.deepblue.eip.http.response;

import java.io.Serializable;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetInvoiceTitlesResult extends ApiResponseBase implements Serializable {
	public InvoiceTitlesModel getInvoiceTitles() {
		return InvoiceTitles;
	}

	public InvoiceTitlesModel InvoiceTitles;
}

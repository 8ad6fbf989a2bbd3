/*
 * API response carrying two string lists, hot words and invoice search entries, beside the base
 * response fields.
 */
package ltd.deepblue.eip.http.model.invoice;

import java.util.List;

import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class HotWordAndInvoiceSearch extends ApiResponseBase
{
    public List<String> hotWord;

    public List<String> invoiceSearch;

}

/*
 * Carries one code string used to look up an invoice title's details; null until set.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SearchInvoiceTitleDetailRequest extends BaseRequest {
    public String Code;

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }
}

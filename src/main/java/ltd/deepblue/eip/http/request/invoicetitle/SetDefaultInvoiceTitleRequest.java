/*
 * Names the invoice title to make default by Id.
 */
package ltd.deepblue.eip.http.request.invoicetitle;

import java.io.Serializable;

/**
 * Implements Serializable directly instead of extending BaseRequest.
 */
public class SetDefaultInvoiceTitleRequest implements Serializable {
    public String Id;

    public String getId() {
        return this.Id;
    }

    public void setId(String id) {
        this.Id = id;
    }
}

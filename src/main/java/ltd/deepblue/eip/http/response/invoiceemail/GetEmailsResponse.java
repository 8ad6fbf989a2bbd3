/*
 * Response listing emails: the base response plus a list of EmailBodyInfo entries in Data.
 */
package ltd.deepblue.eip.http.response.invoiceemail;

import java.util.List;

import ltd.deepblue.eip.http.model.email.EmailBodyInfo;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;

public class GetEmailsResponse extends ApiResponseBase {

    public List<EmailBodyInfo> Data;

    public List<EmailBodyInfo> getData() {
        return Data;
    }

    /**
     * Assigns the list reference directly; null and empty lists pass through untouched.
     */
    public void setData(List<EmailBodyInfo> data) {
        Data = data;
    }
}

/*
 * Request body holding a list of strings, EmailIds; the field is private, so only the getter and
 * setter reach it.
 */
package ltd.deepblue.eip.http.requestmodel;

import java.util.List;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class ReParseEmailInvoicesRequest extends BaseRequest {

    private List<String> EmailIds;

    public List<String> getEmailIds() {
        return EmailIds;
    }

    public void setEmailIds(List<String> emailIds) {
        EmailIds = emailIds;
    }

}

/*
 * Pairs a reimbursement Id with the Email address to send its print copy to.
 */
package ltd.deepblue.eip.http.request.reimburse;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class SendReimbursePrintEmailRequest extends BaseRequest {
    /**
     * Both strings are stored as given, with no address format check, and are null until set.
     */
    public String Email;
    public String Id;

    public String getEmail() {
        return this.Email;
    }

    public String getId() {
        return this.Id;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setId(String id) {
        this.Id = id;
    }
}

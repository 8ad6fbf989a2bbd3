/*
 * Request extending BaseRequest with an account string and an integer account type. Both are
 * public fields that also have matching getters and setters.
 */
package ltd.deepblue.eip.http.request.invoiceemail;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class CreateEmailAccountRequest extends BaseRequest {
    public String getAccount() {
        return Account;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String Account;
    public int AccountType;
}

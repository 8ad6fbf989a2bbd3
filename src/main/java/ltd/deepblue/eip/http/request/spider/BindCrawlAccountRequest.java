/*
 * Request body carrying an account, a password, a code and an int check frequency. Each is a
 * public field with a plain getter and setter, so callers may set it either way.
 */
package ltd.deepblue.eip.http.request.spider;

import ltd.deepblue.eip.http.request.base.BaseRequest;

public class BindCrawlAccountRequest extends BaseRequest {
    public String Account;
    /**
     * Defaults to 0 when never set, since an int field cannot be null.
     */
    public int CheckFrequency ;
    public String Code;
    public String Password;

    public String getAccount() {
        return Account;
    }

    public int getCheckFrequency() {
        return CheckFrequency;
    }

    public String getCode() {
        return Code;
    }

    public String getPassword() {
        return Password;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setCheckFrequency(int checkFrequency) {
        CheckFrequency = checkFrequency;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setPassword(String password) {
        Password = password;
    }
}

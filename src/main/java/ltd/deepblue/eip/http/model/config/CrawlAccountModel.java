/*
 * Holds an account id, a password and a platform name as plain strings for a crawl login.
 */
package ltd.deepblue.eip.http.model.config;

import java.io.Serializable;

public class CrawlAccountModel implements Serializable {
    public String AccountId;
    public String Password;
    public String Platform;

    public String getAccountId() {
        return AccountId;
    }

    public String getPassword() {
        return Password;
    }

    public String getPlatform() {
        return Platform;
    }

    /**
     * Parameter names differ from the fields only by case, so plain assignment reaches the fields
     * without needing this.
     */
    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }
}

/*
 * Describes a mail provider's crawl setup: account and account id, account and crawl type codes, a
 * code, a crawl config string, a JavaScript string, a login URL, a display name and two logos.
 * Every field is public and also has a plain getter and setter with no checks. It is Serializable,
 * so it can be serialized as part of an InvoiceEmailAccount.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;

public class InvoiceEmailProvider implements Serializable {
    public String Account;
    public String AccountId;
    public int AccountType;
    public String Code;
    /**
     * The config is held as a raw string, and nothing here parses it.
     */
    public String CrawlConfig;
    /**
     * Stored as a bare int, so setCrawlType accepts any value; the CrawlType class in this package
     * names 0, 1 and 2.
     */
    public int CrawlType;
    /**
     * The script is held as text only, and this class never runs or checks it.
     */
    public String JavaScript;
    public String LargeLogo;
    public String LoginUrl;
    public String Name;
    public String SmallLogo;

    public String getAccount() {
        return Account;
    }

    public String getAccountId() {
        return AccountId;
    }

    public int getAccountType() {
        return AccountType;
    }

    public String getCode() {
        return Code;
    }

    public String getCrawlConfig() {
        return CrawlConfig;
    }

    public int getCrawlType() {
        return CrawlType;
    }

    public String getJavaScript() {
        return JavaScript;
    }

    public String getLargeLogo() {
        return LargeLogo;
    }

    public String getLoginUrl() {
        return LoginUrl;
    }

    public String getName() {
        return Name;
    }

    public String getSmallLogo() {
        return SmallLogo;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCrawlConfig(String crawlConfig) {
        CrawlConfig = crawlConfig;
    }

    public void setCrawlType(int crawlType) {
        CrawlType = crawlType;
    }

    public void setJavaScript(String javaScript) {
        JavaScript = javaScript;
    }

    public void setLargeLogo(String largeLogo) {
        LargeLogo = largeLogo;
    }

    public void setLoginUrl(String loginUrl) {
        LoginUrl = loginUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSmallLogo(String smallLogo) {
        SmallLogo = smallLogo;
    }
}

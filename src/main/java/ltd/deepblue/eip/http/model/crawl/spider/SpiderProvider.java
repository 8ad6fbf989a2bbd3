/*
 * Describes one crawl provider as mutable data: code, name, two logos, login and invoice URLs, a
 * script, a crawl config, a crawl type, cache config and version, an account, and a min and max
 * version. Each value is a public field with a getter and setter, and nothing is checked or
 * derived. CrawlCommon's SpiderProvider constructor reads these fields directly, except MinVersion
 * and MaxVersion, which remain only here.
 */
package ltd.deepblue.eip.http.model.crawl.spider;

public class SpiderProvider {

    public String Code;
    public String getCode() {
        return Code;
    }
    public void setCode(String code) {
        Code = code;
    }

    public String Name;
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }

    public String LargeLogo;
    public String getLargeLogo() {
        return LargeLogo;
    }
    public void setLargeLogo(String largeLogo) {
        LargeLogo = largeLogo;
    }

    public String SmallLogo;
    public String getSmallLogo() {
        return SmallLogo;
    }
    public void setSmallLogo(String smallLogo) {
        SmallLogo = smallLogo;
    }

    public String LoginUrl;
    public String getLoginUrl() {
        return LoginUrl;
    }
    public void setLoginUrl(String loginUrl) {
        LoginUrl = loginUrl;
    }

    public String JavaScript;
    public String getJavaScript() {
        return JavaScript;
    }
    public void setJavaScript(String javaScript) {
        JavaScript = javaScript;
    }

    public String CrawlConfig;
    public String getCrawlConfig() {
        return CrawlConfig;
    }
    /**
     * The parameter is named crawlCode, but it is stored in CrawlConfig, not in Code.
     */
    public void setCrawlConfig(String crawlCode) {
        CrawlConfig = crawlCode;
    }

    /**
     * An int with no range check. CrawlCommon.CrawlTypeEnum defines 0, 1 and 2, and any other
     * value is stored as given.
     */
    public int CrawlType;

    public String getCacheConfig() {
        return CacheConfig;
    }
    public void setCacheConfig(String cacheConfig) { CacheConfig = cacheConfig; }

    public int getCacheVersion() {
        return CacheVersion;
    }
    public void setCacheVersion(int cacheVersion) {
        CacheVersion = cacheVersion;
    }


    /**
     * Declared after its accessors. Java allows this because field order does not affect the
     * methods.
     */
    public String CacheConfig;
    /**
     * Copied into CrawlCommon.CacheVersion. Defaults to 0 until set.
     */
    public int CacheVersion;

    public int getCrawlType() {
        return CrawlType;
    }
    public void setCrawlType(int crawlType) {
        CrawlType = crawlType;
    }

    public String getMakeInvoiceUrl() { return MakeInvoiceUrl; }
    public void setMakeInvoiceUrl(String makeInvoiceUrl) { MakeInvoiceUrl = makeInvoiceUrl; }
    public String MakeInvoiceUrl;

    public String getAccount() {
        return Account;
    }
    public void setAccount(String account) { Account = account; }
    public String Account;

    public int getMinVersion() {
        return MinVersion;
    }
    public void setMinVersion(int minVersion) {
        MinVersion = minVersion;
    }
    /**
     * No code here compares MinVersion with MaxVersion or with CacheVersion. A MinVersion greater
     * than MaxVersion is therefore accepted as is.
     */
    public int MinVersion;

    public int getMaxVersion() {
        return MaxVersion;
    }
    public void setMaxVersion(int maxVersion) {
        MaxVersion = maxVersion;
    }
    public int MaxVersion;
}

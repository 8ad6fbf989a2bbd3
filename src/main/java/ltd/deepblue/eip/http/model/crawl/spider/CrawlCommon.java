/*
 * Builds one flat crawl description from either of two sources, a SpiderProvider or an
 * InvoiceEmailAccount, by copying fields in its constructors. The SpiderProvider path copies the
 * provider's code, type, display, URL, script, config, account and cache fields. The
 * InvoiceEmailAccount path takes display and config fields from its nested InvoiceEmailProvider
 * and credentials from its AccountParam. Fields a path does not set keep their declared defaults.
 */
package ltd.deepblue.eip.http.model.crawl.spider;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;

public class CrawlCommon {

    /**
     * AccountPassWord is not copied, so it stays "".
     */
    public CrawlCommon(SpiderProvider crawl) {
        // Dereferences crawl at once, so a null provider throws NullPointerException. MinVersion
        // and MaxVersion of the provider are not copied.
        Code = crawl.Code;
        CrawlType = crawl.CrawlType;
        Name = crawl.Name;
        LargeLogo = crawl.LargeLogo;
        SmallLogo= crawl.SmallLogo;
        LoginUrl = crawl.LoginUrl;
        MakeInvoiceUrl = crawl.MakeInvoiceUrl;
        JavaScript = crawl.JavaScript;
        CrawlConfig = crawl.CrawlConfig;
        Account = crawl.Account;
        CacheConfig = crawl.CacheConfig;
        CacheVersion = crawl.CacheVersion;
    }


    /**
     * Reads the nested InvoiceEmailProvider and AccountParam with no null checks, so both must be
     * set or this throws NullPointerException. Code, MakeInvoiceUrl and CacheConfig stay null.
     * CrawlType and CacheVersion stay 0, and 0 equals CrawlTypeEnum.Crawl.
     */
    public CrawlCommon(InvoiceEmailAccount invoiceEmailAccount) {
        InvoiceEmailProvider crawl = invoiceEmailAccount.InvoiceEmailProvider;
        CrawlAccountParamModel accountParamModel = invoiceEmailAccount.AccountParam;
        Name = crawl.Name;
        LargeLogo = crawl.LargeLogo;
        SmallLogo= crawl.SmallLogo;
        LoginUrl = crawl.LoginUrl;
        JavaScript = crawl.JavaScript;
        CrawlConfig = crawl.CrawlConfig;
        Account = invoiceEmailAccount.Account;
        AccountPassWord = accountParamModel.getPassword();
        otherParam =accountParamModel.getOtherParam();
    }

    public String Code;
    public String Name;
    public String LargeLogo;
    public String SmallLogo;
    public String LoginUrl;
    public String MakeInvoiceUrl;
    public String JavaScript;
    public int CrawlType;
    public String CrawlConfig;
    public String Account ;
    public String AccountPassWord ="";
    public String CacheConfig;
    public int CacheVersion;
    /**
     * Starts as "". Only the InvoiceEmailAccount constructor replaces it.
     */
    public String otherParam ="";


    /**
     * Plain int constants that CrawlType can be compared with. Because the field is an int, any
     * other value can still be stored in it.
     */
    public static class CrawlTypeEnum {
        public static final int Crawl =0;
        public static final int Simplify =1;
        public static final int OpenInvoice =2;
    }
}

/*
 * Describes one linked email account: its address, owner user id, type codes, creation and update
 * times, and running totals of count and amount. It nests a CrawlAccountParamModel with login and
 * polling settings and an InvoiceEmailProvider with the provider's crawl setup. Each field is
 * public, and every field except CrawlType also has a getter and setter.
 */
package ltd.deepblue.eip.http.model.crawl.invoiceemail;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceEmailAccount implements Serializable {
    public String Account;
    public CrawlAccountParamModel AccountParam;
    public int AccountType;
    /**
     * This field can be reached only directly as a public field, because unlike the others it has
     * no getter or setter.
     */
    public int CrawlType;
    /**
     * Both timestamps are plain strings, and nothing here parses them.
     */
    public String CreateTime;
    public String FAccount;
    public String Id;
    /**
     * The field shares its name with its type, so inside this class a bare InvoiceEmailProvider in
     * an expression means the field. The getter and setter still compile because their return and
     * parameter types resolve as types.
     */
    public InvoiceEmailProvider InvoiceEmailProvider;
    public boolean IsAutoImport;
    public String LastUpdateTime;
    /**
     * BigDecimal keeps the amount exact in decimal, unlike the int count beside it; it stays null
     * until set.
     */
    public BigDecimal TotalAmount;
    public int TotalCount;
    public String UserId;

    public String getAccount() {
        return Account;
    }

    public CrawlAccountParamModel getAccountParam() {
        return AccountParam;
    }

    public int getAccountType() {
        return AccountType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getFAccount() {
        return FAccount;
    }

    public String getId() {
        return Id;
    }

    public InvoiceEmailProvider getInvoiceEmailProvider() {
        return InvoiceEmailProvider;
    }

    public boolean getIsAutoImport() {
        return IsAutoImport;
    }

    public String getLastUpdateTime() {
        return LastUpdateTime;
    }

    public BigDecimal getTotalAmount() {
        return TotalAmount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAccountParam(CrawlAccountParamModel accountParam) {
        AccountParam = accountParam;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setFAccount(String FAccount) {
        this.FAccount = FAccount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceEmailProvider(InvoiceEmailProvider invoiceEmailProvider) {
        InvoiceEmailProvider = invoiceEmailProvider;
    }

    public void setIsAutoImport(boolean isAutoImport) {
        IsAutoImport = isAutoImport;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

/*
 * Section entry for an account list: either a header built from a title or a row that wraps a UI
 * action item. Either kind can also carry the crawl account parameters, the email account and a
 * crawl state. These are set through setters after construction and stay null until then.
 */
package ltd.deepblue.eip.ui.adapter.invoice.section;

import app.entity.CrawlStateInfo;

import com.chad.library.adapter.base.entity.SectionEntity;

import ltd.deepblue.eip.http.model.config.UIActionItem;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;

public class AccountSection extends SectionEntity<UIActionItem> {
    private CrawlAccountParamModel accountParams;
    private CrawlStateInfo optionItem;

    private InvoiceEmailAccount emailAccount;
    public InvoiceEmailAccount getEmailAccount() {
        return emailAccount;
    }
    public CrawlStateInfo getOptionItem() {
        return optionItem;
    }

    public CrawlAccountParamModel getAccountParams() {
        return accountParams;
    }

    public void setEmailAccount(InvoiceEmailAccount emailAccount) {
        this.emailAccount = emailAccount;
    }

    public void setOptionItem(CrawlStateInfo optionItem) {
        this.optionItem = optionItem;
    }

    public void setAccountParams(CrawlAccountParamModel accountParams) {
        this.accountParams = accountParams;
    }

    public AccountSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Row constructor; the section library marks entries built this way as non-headers.
     */
    public AccountSection(UIActionItem item) {
        super(item);
    }
}

package ltd.deepblue.eip.ui.adapter.entity.setting;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider;

/**
 * One row of the receive-invoice settings: a mailbox provider or a third-party platform, with the
 * account the user has bound to it (empty when none).
 */
public class ProviderAccountItem {
    private InvoiceEmailProvider invoiceEmailProvider;
    private SpiderProvider spiderProvider;
    private String account;
    private boolean checked;

    public boolean isEmailAccount() {
        return invoiceEmailProvider != null;
    }

    public InvoiceEmailProvider getInvoiceEmailProvider() {
        return invoiceEmailProvider;
    }

    public void setInvoiceEmailProvider(InvoiceEmailProvider invoiceEmailProvider) {
        this.invoiceEmailProvider = invoiceEmailProvider;
    }

    public SpiderProvider getSpiderProvider() {
        return spiderProvider;
    }

    public void setSpiderProvider(SpiderProvider spiderProvider) {
        this.spiderProvider = spiderProvider;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

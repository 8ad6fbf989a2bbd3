/*
 * Type 2 account row that keeps an email account in a private final field; the class offers no
 * getter for it.
 */
package ltd.deepblue.eip.ui.adapter.multitype.account;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;

public class AccountInfoItem extends AccountBaseItem {
    private final InvoiceEmailAccount account;

    public AccountInfoItem(InvoiceEmailAccount account) {
        this.account = account;
        itemType = AccountBaseItem.ITEM_TYPE_2;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

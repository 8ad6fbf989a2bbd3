/*
 * Type 4 account row holding an email account; its getItemType override returns the same field as
 * the base class.
 */
package ltd.deepblue.eip.ui.adapter.multitype.account;

import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;

public class AccountEmailItem extends AccountBaseItem {
    public InvoiceEmailAccount account;

    public  AccountEmailItem(InvoiceEmailAccount account){
        this.account = account;
        itemType = AccountBaseItem.ITEM_TYPE_4;
    }

    @Override
    public int getItemType(){
        return itemType;
    }

}

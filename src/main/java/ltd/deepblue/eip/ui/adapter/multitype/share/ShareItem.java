/*
 * Wraps an invoice share; because itemType is static, all instances report one shared type, 0
 * until some code assigns it.
 */
package ltd.deepblue.eip.ui.adapter.multitype.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare;

public class ShareItem implements MultiItemEntity {
    public InvoiceShare share;
    public static int itemType;

    public ShareItem(InvoiceShare share){
        this.share = share;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}

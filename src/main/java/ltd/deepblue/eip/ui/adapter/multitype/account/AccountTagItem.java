/*
 * Type 3 account row with an optional tag; both constructors set type 3, and the no-arg one leaves
 * tag null.
 */
package ltd.deepblue.eip.ui.adapter.multitype.account;

public class AccountTagItem extends AccountBaseItem {
    private String tag;

    public AccountTagItem() {
        itemType = AccountBaseItem.ITEM_TYPE_3;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public AccountTagItem(String tag) {
        this.tag = tag;
        itemType = AccountBaseItem.ITEM_TYPE_3;
    }
}

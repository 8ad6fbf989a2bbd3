/*
 * Type 1 account row with optional text; both constructors set type 1, and the no-arg one leaves
 * text null.
 */
package ltd.deepblue.eip.ui.adapter.multitype.account;

public class AccountTextItem extends AccountBaseItem {
    private String text;

    public AccountTextItem() {
        itemType = AccountBaseItem.ITEM_TYPE_1;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public AccountTextItem(String text) {
        this.text = text;
        itemType = AccountBaseItem.ITEM_TYPE_1;
    }


}

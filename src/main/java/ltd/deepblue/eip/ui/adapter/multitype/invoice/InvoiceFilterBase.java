/*
 * Key/value filter entry for the invoice list, where the key is one of the string constants here
 * and the value is its setting.
 */
package ltd.deepblue.eip.ui.adapter.multitype.invoice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InvoiceFilterBase implements MultiItemEntity {
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;

    public final static String INVOICE_DATE_KEY = "invoiceDate";
    public final static String HAD_PRINTED_KEY = "hadPrinted";
    public final static String RECORD_DATE_KEY = "recordDate";
    public final static String INVOICE_PROPERTY_KEY = "invoiceProperty";
    public final static String INVOICE_STATUS_KEY = "invoiceStatus";

    public final static String DATE_KEY = "date";
    public final static String KEYWORD_KEY = "keyWord";

    String key, value;
    int type = TYPE_1;

    /**
     * Stores key and value as given, with no check for null or empty.
     */
    public InvoiceFilterBase(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }


    public String getKey() {
        return key;
    }

    /**
     * Value and key can be changed after creation, so one entry can be updated in place.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }


    /**
     * Always returns TYPE_1; subclasses such as InvoiceFilterItem change the row type by
     * overriding this method.
     */
    @Override
    public int getItemType() {
        return InvoiceFilterBase.TYPE_1;
    }
}

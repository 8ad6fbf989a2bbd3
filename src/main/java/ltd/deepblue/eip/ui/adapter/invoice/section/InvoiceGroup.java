/*
 * Group of invoice section entries with a type code and a title, whose getters substitute defaults
 * for missing values.
 */
package ltd.deepblue.eip.ui.adapter.invoice.section;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceGroup {
    private List<InvoiceItemSection> items;
    private int type;
    private String title;

    public List<InvoiceItemSection> getItems() {
        // A null list returns a new empty list on each call, so additions to it are not kept.
        return items == null ? new ArrayList<>(): items;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        // A null or empty title returns a fixed default message; setTitle turns null into empty,
        // which also ends up here.
        return TextUtils.isEmpty(title) ? "可退出此页面,后台会继续为您收票" : title;
    }

    public void setItems(List<InvoiceItemSection> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(int type) {
        this.type = type;
    }
}

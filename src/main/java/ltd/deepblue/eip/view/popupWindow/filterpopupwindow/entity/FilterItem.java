/*
 * Shared base for the filter groups and options handed to the quick adapter, which reads
 * getItemType to pick a row layout. Subclasses supply an id, a name and a selected value; title,
 * children, description and checked default to null or false. The price strings live here so the
 * price row can read and store its range on any item.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public abstract class FilterItem<T extends FilterItem> implements MultiItemEntity, Serializable{
    /**
     * PopupMulAdapter registers these to the select and price-edit row layouts.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_PRICE_EDIT = 2;

    protected int itemType;
    protected String minPrice;
    protected String maxPrice;

    public abstract int getId();
    public abstract String getDisplayName();
    public abstract int getSelected();
    public  abstract void setSelected(int selected);

    public String getTitle() {
        return null;
    }
    public List<T> getChildren() {
        return null;
    }
    public String getMinPrice(){
        return minPrice;
    }
    public String getMaxPrice(){
        return maxPrice;
    }
    public void setMaxPrice(String maxPrice){
        this.maxPrice=maxPrice;
    }
    public void setMinPrice(String minPrice){
        this.minPrice=minPrice;
    }
    public String getDescription(){
        return null;
    }
    public boolean isChecked(){
        return false;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

}

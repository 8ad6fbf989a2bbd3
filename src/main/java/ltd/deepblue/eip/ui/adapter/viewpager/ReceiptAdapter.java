/*
 * Backs a ViewPager of receipt image previews with two parallel lists, photo items and one
 * ReceiptFragment per item, and every method here keeps them at the same indices. setItems,
 * addItem, removeItem and clearItems change both lists together, while updateItem finds pages by
 * the item's Position field. getItemPosition always returns POSITION_NONE and item ids follow
 * fragment identity, so a notifyDataSetChanged call from the owner rebuilds the pages after any
 * change.
 */
package ltd.deepblue.eip.ui.adapter.viewpager;

import base.util.log.Logger;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.PhotoInvoiceItemModel;
import ltd.deepblue.eip.ui.fragment.ReceiptFragment;

/**
 * 票夹图片预览
 * */
public class ReceiptAdapter extends FragmentPagerAdapter {

    private List<PhotoInvoiceItemModel> photoItems = new CopyOnWriteArrayList<>();
    private final List<ReceiptFragment> fragments = new CopyOnWriteArrayList<>();

    public ReceiptAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The given list becomes the backing list itself, so later changes made through the caller's
     * reference show up in getCount and getItems.
     */
    public void setItems(CopyOnWriteArrayList<PhotoInvoiceItemModel> items) {
        this.photoItems = items;
        fragments.clear();
        for (InvoiceItemModel item : items) {
            fragments.add(ReceiptFragment.Companion.newInstance(item));
        }
    }

    public void addItem(PhotoInvoiceItemModel item) {
        photoItems.add(item);
        fragments.add(ReceiptFragment.Companion.newInstance(item));
    }

    public void clearItems () {
        photoItems.clear();
        fragments.clear();
    }

    public List<PhotoInvoiceItemModel> getItems() {
        return photoItems;
    }

    /**
     * Removal is by index on both lists. A position outside 0 to size-1 makes the first remove
     * throw before either list has changed.
     */
    public void removeItem(int position) {
        Logger.debug("removeItem", position);
        photoItems.remove(position);
        fragments.remove(position);
    }

    public List<ReceiptFragment> getFragments() {
        return fragments;
    }

    /**
     * Every page whose current model has the same Position is updated, so duplicate Position
     * values update all of them, and each updated page has its dialog flag switched off.
     */
    public void updateItem(PhotoInvoiceItemModel item) {
        for (int i = 0; i < getCount(); i++) {
            if (fragments.get(i).getPhotoInvoiceItemModel().Position == item.Position) {
                photoItems.set(i, item);
                fragments.get(i).setData(item);
                fragments.get(i).setShowDialog(false);
            }
        }
    }

    @Override
    public int getCount() {
        return photoItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        return position >= fragments.size()||position<0?null:
                fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;

    }

    /**
     * FragmentPagerAdapter builds each fragment's tag from this id, so a hash of the fragment ties
     * the tag to the instance rather than to its index after removals.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
}

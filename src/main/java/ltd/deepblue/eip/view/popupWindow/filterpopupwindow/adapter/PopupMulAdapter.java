/*
 * Renders filter rows of two kinds, chosen by each FilterItem's item type. A select row gets a
 * nested four-column grid of ItemSelectAdapter cells over the item's children, which edit the
 * children's selected values in place. A price row stores its item and its two text fields in
 * adapter fields and prefills them from saved prices. applyPriceRange later reads those fields
 * back into that item, so a price row must be bound first, and only the last bound price row is
 * kept.
 */
package ltd.deepblue.eip.view.popupWindow.filterpopupwindow.adapter;

import org.apache.commons.lang3.StringUtils;

import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.popupWindow.filterpopupwindow.entity.FilterItem;

public class PopupMulAdapter extends BaseMultiItemQuickAdapter<FilterItem, BaseViewHolder> {
    private EditText maxPriceEdit;
    private EditText minPriceEdit;
    private FilterItem currentItem;
    public PopupMulAdapter(List<FilterItem> items) {
        super(items);
        addItemType(FilterItem.TYPE_SELECT, R.layout.item_mul_select);
        addItemType(FilterItem.TYPE_PRICE_EDIT, R.layout.item_mul_select_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_classify_name, item.getTitle());
        switch (item.getItemType()) {
            case FilterItem.TYPE_SELECT:
                RecyclerView selectView = helper.getView(R.id.rv_select);
                // The group's isChecked value turns on single-select mode for the nested list.
                ItemSelectAdapter adapter = new ItemSelectAdapter(mContext, item.getChildren(), item.isChecked());
                selectView.setLayoutManager(new GridLayoutManager(mContext, 4));
                selectView.setAdapter(adapter);
                break;
            case FilterItem.TYPE_PRICE_EDIT:

                currentItem=item;
                minPriceEdit = helper.getView(R.id.et_min_price);
                maxPriceEdit = helper.getView(R.id.et_max_price);
                // Empty or null saved prices leave the fields as they are.
                if (!StringUtils.isEmpty(currentItem.getMinPrice())) {
                    minPriceEdit.setText(currentItem.getMinPrice());
                }
                if (!StringUtils.isEmpty(currentItem.getMaxPrice())){
                    maxPriceEdit.setText(currentItem.getMaxPrice());
                }

                break;
        }
    }


    public FilterItem applyPriceRange() {

        try {
            // When both fields hold text, the values are compared as floats but stored as the
            // typed strings, with the smaller one as min. Example: min 50 and max 20 give 50 < 20
            // false, so min becomes 20 and max 50; equal values take the same swap with no change.
            if (!StringUtils.isEmpty(minPriceEdit.getText())&&!StringUtils.isEmpty(maxPriceEdit.getText())){
                float f1 = Float.valueOf(minPriceEdit.getText().toString());
                float  f2= Float.valueOf(maxPriceEdit.getText().toString());
                if (f1<f2) {
                    currentItem.setMaxPrice(maxPriceEdit.getText().toString());
                    currentItem.setMinPrice(minPriceEdit.getText().toString());
                }else{
                    currentItem.setMinPrice(maxPriceEdit.getText().toString());
                    currentItem.setMaxPrice(minPriceEdit.getText().toString());
                }
            }else {
                // If either field is empty, both are stored as typed, so the empty side is saved
                // as an empty string.
                currentItem.setMaxPrice(maxPriceEdit.getText().toString());
                currentItem.setMinPrice(minPriceEdit.getText().toString());
            }

        } catch (NumberFormatException e) {
            // Non-numeric text such as abc is printed, and the item's prices stay unchanged.
            e.printStackTrace();
        }
        return currentItem;
    }

}

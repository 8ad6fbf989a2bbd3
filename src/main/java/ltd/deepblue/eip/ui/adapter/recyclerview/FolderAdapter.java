/*
 * Shows the invoice folders as a single-selection menu and reports the chosen folder to
 * InvoiceManageFragment3. Each row gets an icon chosen by its position, the folder name, and text
 * styling that depends on the folder's Type. selectPosition is the path that changes the
 * selection: it stores the index, passes that folder to the fragment's setFolder, and redraws all
 * rows so that convert marks only the selected one.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.folder.InvoiceFolderModel;
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3;

public class FolderAdapter extends BaseQuickAdapter<InvoiceFolderModel, BaseViewHolder> {
    private final InvoiceManageFragment3 fragment;
    /**
     * Index of the highlighted row, compared against each row's layout position in convert; it
     * starts at the first row.
     */
    private int selectedPosition = 0;

    public FolderAdapter(List<InvoiceFolderModel> layoutResId, InvoiceManageFragment3 fragment) {
        super(R.layout.item_recyclerview_folder_menu, layoutResId);
        this.fragment = fragment;
    }

    /**
     * Recolours and shrinks the text from index 4 to the end, e.g. a 10-character name styles
     * characters 4 to 9. A name of 4 characters or fewer is returned unstyled.
     */
    private SpannableStringBuilder highlightName(String name) {
        int atLocation = 4;
        int black = ContextCompat.getColor(mContext, R.color.eip_text_color_1);
        int small = DensityUtils.dp2px(mContext, 12f);
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        if (name.length() <= atLocation) {
            return style;
        }
        style.setSpan(new ForegroundColorSpan(black), atLocation, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//部分变色
        style.setSpan(new AbsoluteSizeSpan(small), atLocation, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//部分变大
        return style;
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceFolderModel item) {
        int position = holder.getLayoutPosition();
        // Row 0 and row 1 get their own icons, and every later row shares the third icon.
        switch (position) {
            case 0:
                holder.setBackgroundRes(R.id.iv_icon, R.drawable.ico_all__invoice);
                break;
            case 1:
                holder.setBackgroundRes(R.id.iv_icon, R.drawable.ico_invoice_clip4__invoice);
                break;
            default:
                holder.setBackgroundRes(R.id.iv_icon, R.drawable.ico_invoice_clip3__invoice);
                break;
        }
        TextView tvName = holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name, item.getName());
        // The layout's text size is cached on the TextView under the tv_name tag the first time
        // the view is bound. It is restored on each bind, so a size set for one folder does not
        // stay on a recycled row.
        Float layoutSize = (Float) tvName.getTag(R.id.tv_name);
        if (layoutSize == null) {
            layoutSize = tvName.getTextSize();
            tvName.setTag(R.id.tv_name, layoutSize);
        }
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutSize);
        // Type "email" replaces the text with the highlighted name. Any other non-empty Type sets
        // the size to 15dp, and an empty Type keeps the layout size.
        if (!TextUtils.isEmpty(item.Type)) {
            if (item.Type.equals("email")) {
                tvName.setText(highlightName(item.Name));
            } else {
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            }
        }
        holder.getView(R.id.rl_folder).setSelected(selectedPosition == position);
    }

    /**
     * 选中position位置的item
     *
     * @param position 位置
     */
    public void selectPosition(int position) {
        if (this.mData == null) return;
        // A position equal to the list size is moved back to the last row; for example, with 5
        // items, position 5 selects index 4.
        if (this.mData.size() == position) {
            position--;
        }
        selectedPosition = position;
        fragment.setFolder(this.mData.get(position));
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}

package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.util.DensityUtils;

/**
 * A wrapping row of choices on the advanced search screen (date mode, property, state, print
 * state, invoice date). Each choice is a TextView with the id btn_content; one of them is
 * selected at a time, and a tap selects it and tells the listener.
 */
public class SearchLayout extends FlexboxLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, android.view.View view, String title);
    }

    private OnItemClickListener mOnItemClickListener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setMOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setItems(List<String> titles) {
        removeAllViews();
        int padding = DensityUtils.dp2px(getContext(), 12f);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            final String title = titles.get(i);
            TextView item = new TextView(getContext());
            item.setId(R.id.btn_content);
            item.setText(title);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            item.setBackgroundResource(R.color.eip_bg_color1);
            item.setOnClickListener(v -> {
                selectItem(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v, title);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding / 2, padding / 2);
            addView(item, params);
        }
    }

    /** Marks the choice at index; -1 (or any index outside the row) clears the mark. */
    public void selectItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean selected = i == index;
            item.setSelected(selected);
            item.setTextColor(getResources().getColor(selected ? R.color.eip_blue : R.color.eip_text_color_3));
        }
    }
}

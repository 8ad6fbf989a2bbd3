/*
 * Shows a horizontally scrolling row of tabs, one inflated view per title, held in a single
 * LinearLayout. Clicking a tab restyles every tab as unselected, highlights the clicked one,
 * stores its index and passes it to the listener. setCheckItem only stores an index, so it affects
 * the highlight only when setTabs runs after it.
 */
package ltd.deepblue.eip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ltd.deepblue.eip.R;

public class TabHorizontalScrollView extends HorizontalScrollView {

	public interface OnTabClickListener {
		void onTabClick(View v, int position);
	}

	private final Context context;
	private final LinearLayout contaienr;
	private OnTabClickListener itemClickListener;
	private List<String> titles;
	private int checkItem = 0;

	public TabHorizontalScrollView(Context context) {
		this(context, null);
	}

	public TabHorizontalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		contaienr = new LinearLayout(context);
		this.addView(contaienr);
	}

	private void reset() {
		for (int i = 0; i < contaienr.getChildCount(); i++) {
			View vChild = contaienr.getChildAt(i);
			// Every tab layout must contain tv_tab_title for this restyling to work.
			TextView title = vChild.findViewById(R.id.tv_tab_title);
			title.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
			title.setBackgroundResource(R.drawable.down_menu_uncheck_bg_tab4);
		}
	}

	public void setTabs(List<String> list) {
		// Clears earlier tabs so that a second call replaces the row rather than appending to it.
		contaienr.removeAllViews();
		this.titles = list;
		for (int i = 0; i < list.size(); i++) {
			String text = list.get(i);
			View convertView = View.inflate(context, R.layout.layout_dron_menu_tab, null);
			final TextView title = convertView.findViewById(R.id.tv_tab_title);
			title.setText(text);
			contaienr.addView(convertView);
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					reset();
					// The index comes from the view's current position in the row, not from the
					// loop variable.
					checkItem = contaienr.indexOfChild(v);
					title.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
					title.setBackgroundResource(R.drawable.down_menu_check_bg);
					if (itemClickListener != null) {
						itemClickListener.onTabClick(v, checkItem);
					}
				}
			});
			// An out-of-range selection, such as 5 with three titles or -1, highlights the first
			// tab, though checkItem keeps its stored value.
			if (i == 0 && (checkItem < 0 || checkItem >= list.size())) {
				title.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				title.setBackgroundResource(R.drawable.down_menu_check_bg);
			}
			if (i == checkItem) {
				title.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
				title.setBackgroundResource(R.drawable.down_menu_check_bg);
			}
		}
	}

	public void setCheckItem(int position){
		checkItem=position;
	}

	public void setOnItemClickListener(OnTabClickListener listener) {
		this.itemClickListener = listener;
	}

}

/*
 * Shows hot search words as clickable rows. A tapped word is reported through onHistoryClick on
 * the SearchHistoryListener type declared by InvoiceSearchHistoryAdapter.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import ltd.deepblue.eip.R;

public class HotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final InvoiceSearchHistoryAdapter.SearchHistoryListener listener;

    public HotWordAdapter(List<String> listItem, InvoiceSearchHistoryAdapter.SearchHistoryListener listener) {
        super(R.layout.layout_invoice_search_history_hot_word, listItem);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The word string itself is passed, the same value shown in the tv text view.
                 listener.onHistoryClick(item);
            }
        });
    }
}

/*
 * Renders a search-screen list that mixes five row kinds, chosen by each item's type: 1 for date
 * headings, 2 for a wrapping grid of hot words, 3 for a past keyword with a delete button, 4 for a
 * clear-history row and 5 for an invoice result. Rows of types 2, 3 and 4 send taps to the
 * SearchHistoryListener passed in. Invoice rows open the details screen with the item's index and
 * the search activity's class name. setHighlightKeyword only stores the term used when invoice
 * rows are bound; it does not refresh rows that are already shown.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity;
import ltd.deepblue.eip.ui.activity.SearchActivity;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceBaseItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceKeywordItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceDateItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceListItem2;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceItemModelItem;

public class InvoiceSearchHistoryAdapter extends BaseMultiItemQuickAdapter<InvoiceBaseItem, BaseViewHolder> {

    private String highlightKeyword = null;
    private final SearchHistoryListener listener;

    public InvoiceSearchHistoryAdapter(List<InvoiceBaseItem> data, SearchHistoryListener listener) {
        super(data);
        // Each number must equal getItemType of the class that convert casts to for it: 1
        // InvoiceDateItem, 2 InvoiceListItem2, 3 InvoiceKeywordItem, 5 InvoiceItemModelItem. Type
        // 4 needs no cast.
        addItemType(1, R.layout.layout_invoice_search_history_title);
        addItemType(2, R.layout.layout_invoice_search_history_recycler_view);
        addItemType(3, R.layout.layout_invoice_search_history_invoice);
        addItemType(4, R.layout.layout_invoice_search_history_invoice_clean);
        addItemType(5, R.layout.item_recyclerview_invoice2);
        this.listener = listener;
    }

    /**
     * Returns null for null or empty text. Otherwise it colors only the first occurrence of
     * highlightKeyword: for the value "ABCAB" and the keyword "AB", characters 0 and 1 are colored
     * and the second match stays plain.
     */
    private SpannableStringBuilder highlight(String value){
        if(TextUtils.isEmpty(value))
            return null;
        int color = ContextCompat.getColor(mContext, R.color.third_blue);

        SpannableStringBuilder style = new SpannableStringBuilder(value);
        if(value.contains(highlightKeyword)){
            style.setSpan(new ForegroundColorSpan(color), value.indexOf(highlightKeyword), value.indexOf(highlightKeyword) + highlightKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceBaseItem item) {

        switch (item.getItemType()) {
            case 1:
                InvoiceDateItem dateItem = (InvoiceDateItem)item;
                holder.setText(R.id.textview, dateItem.date);
                break;
            case 2:
                InvoiceListItem2 invoiceList2Item = (InvoiceListItem2) item;
                RecyclerView recyclerView = holder.getView(R.id.RecyclerView);
                // A new layout manager and HotWordAdapter are built on every bind, so a recycled
                // row's nested list always shows this item's values. WRAP lets the words flow onto
                // further lines.
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                recyclerView.setLayoutManager(flexboxLayoutManager);
                HotWordAdapter adapter = new HotWordAdapter(invoiceList2Item.values, listener);
                recyclerView.setAdapter(adapter);
                break;
            case 3:
                InvoiceKeywordItem keywordItem = (InvoiceKeywordItem)item;
                holder.setText(R.id.textview, keywordItem.keyword);
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyword is captured from this bind's item, so delete and reuse act
                        // on the keyword the row currently shows.
                        listener.onDeleteHistory(keywordItem.keyword);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHistoryClick(keywordItem.keyword);
                    }
                });
                break;
            case 4:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClearHistory();
                    }
                });
                break;
            case 5:
                InvoiceItemModelItem invoiceItem = (InvoiceItemModelItem) item;
                InvoiceItemModel invoiceItemModel = invoiceItem.model;
                final int index = invoiceItem.index;

                // Rows bound before setHighlightKeyword keep the previous keyword until they are
                // bound again.
                InvoiceUtils.INSTANCE.bindInvoiceManageModelData(holder, invoiceItemModel, highlightKeyword);

                 int shareStatus = invoiceItemModel.ShareStatus;
                 // In this library's BaseViewHolder, true shows the view and false hides it. Share
                 // status 1 or 2 therefore shows the disabled overlay, any other value hides it,
                 // and the select button is always hidden in search results.
                 holder.setGone(R.id.root_invoice_disable, shareStatus == 1 || shareStatus == 2);
                 holder.setGone(R.id.btn_select, false);

                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the item's stored index and the search activity's simple class name
                        // are passed, not the model itself.
                        InvoiceDetailsActivity.startFromList(v.getContext(),
                                SearchActivity.class.getSimpleName(), index);
                    }
                });

                break;
        }
    }

    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }

    /**
     * Receives the history actions: clear-all from type 4 rows, and delete or reuse of a keyword
     * from type 3 rows. It is also handed to HotWordAdapter for type 2 rows.
     */
    public interface SearchHistoryListener{
        void onClearHistory();
        void onDeleteHistory(String keyword);
        void onHistoryClick(String keyword);
    }
}

/*
 * Runs an invoice search screen whose single list has two modes: a hot-word view with quick-type
 * words and saved search history, and a result view of the invoices that match a keyword. Both
 * modes clear and refill the same items list, which the adapter holds from onPreInit onward, so
 * whichever response arrives last decides what is on screen. loadHotWords fills the first mode.
 * searchInvoices fills the second and is reached from the keyboard's search action, a history tap
 * or an ExtraHolder event. History edits made through the adapter's listener callbacks are written
 * through InvoiceQueries and then followed by a hot-word reload, so the list reflects them.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivitySearch1Binding;
import ltd.deepblue.eip.http.model.invoice.HotWordAndInvoiceSearch;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceSearchHistoryDecoration;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceBaseItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceFooterItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceKeywordItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceDateItem;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceListItem2;
import ltd.deepblue.eip.ui.adapter.multitype.invoice.InvoiceItemModelItem;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceSearchHistoryAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/Search")
public class SearchActivity extends DataBindingActivity<ActivitySearch1Binding>
        implements InvoiceSearchHistoryAdapter.SearchHistoryListener {

    private RecyclerView    recyclerView;
    private EditText        searchInput;
    private ImageButton     clearButton;

    /**
     * This list is shared with historyAdapter, which is built on it; both loaders clear it and
     * refill it in place.
     */
    private List<InvoiceBaseItem>       items;
    private InvoiceSearchHistoryAdapter historyAdapter;


    @Override
    protected void onPreInit() {
        super.onPreInit();
        // items must exist before the adapter is built on it. The first hot-word load starts here,
        // before initView2 binds the views.
        items       = new ArrayList<>();
        historyAdapter = new InvoiceSearchHistoryAdapter(items, this);
        loadHotWords();
    }

    @Override
    protected void initTopBar(String title) {
        super.initTopBar(title);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView2() {
        recyclerView    = binding.recyclerView;
        searchInput     = binding.searchEditText;
        Button backButton    = binding.backButton;
        clearButton     = binding.clearButton;

        // Clearing empties the field, which makes the text watcher hide this button. It then hides
        // the keyboard and returns the list to the hot-word view.
        clearButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                searchInput.setText(null);
                hideKeyboard();
                loadHotWords();
            }
        });

        backButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                finish();
            }
        });

        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.addItemDecoration(new InvoiceSearchHistoryDecoration());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds at least one character.
                if (s.length() > 0) clearButton.setVisibility(View.VISIBLE);
                else clearButton.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Touching the list hides the keyboard. Returning false leaves the touch to the list, so
        // scrolling and item taps still work.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(v);
            return false;
        });

        binding.topbar.setTitle("搜索");
        binding.topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // The empty view is set once. The adapter shows it whenever the list is empty, for example
        // after a search with no matches.
        showEmptyView();
    }

    private void showEmptyView(){
        View view = View.inflate(this, R.layout.view_no_invoice_data, null);
        TextView textView = view.findViewById(R.id.textview);
        ImageView imageView = view.findViewById(R.id.iv_tip_image);
        imageView.setBackgroundResource(R.drawable.ic_no_data);
        textView.setText("未找到匹配的发票");
        historyAdapter.setEmptyView(view);
        historyAdapter.notifyDataSetChanged();


    }

    private void searchInvoices(String keyword) {
        // The request carries the keyword and this screen's tag. InvoiceStatus is set to -1 on the
        // built request rather than through the builder.
        GetInvoicesRequest request  = new GetInvoicesRequest.Builder().Keyword(keyword).PageName(tag).build();
        request.InvoiceStatus       = -1;
        addSubscription(
                InvoiceQueries.queryInvoices(request)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new ApiObserver<GetInvoicesResponse>() {
                        @Override
                        public void onSuccess(GetInvoicesResponse response) {
                            // Results replace the whole list, and each invoice is wrapped together
                            // with its position (0, 1, 2, ...).
                            items.clear();
                            List<InvoiceItemModel> list = response.Data.DataList;
                            for (int i = 0; i < list.size(); i++) {
                                InvoiceItemModelItem item = new InvoiceItemModelItem(list.get(i), i);
                                items.add(item);
                            }
                            // The keyword is handed to the adapter for highlighting. The
                            // bg_invoice background marks the result view, in contrast to the
                            // white hot-word view.
                            historyAdapter.setHighlightKeyword(keyword);
                            historyAdapter.setNewData(items);
                            int color = ContextCompat.getColor(getActivityContext(), R.color.bg_invoice);
                            recyclerView.setBackgroundColor(color);
                        }
                    }));
    }

    private void loadHotWords() {
        addSubscription(InvoiceQueries.getHotWordAndSearch()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<HotWordAndInvoiceSearch>() {
                    @Override
                    public void onSuccess(HotWordAndInvoiceSearch response) {
                        // The layout is built as follows: a quick-type header, one item holding
                        // all hot words, a history header only if history exists, one item per
                        // history entry, and a footer only when there are two or more entries. For
                        // example, 2 entries give 6 items, 1 entry gives 4 items, and no entries
                        // give 2 items.
                        items.clear();
                        List<String> hotWord      = response.hotWord;
                        List<String> invoiceSearch = response.invoiceSearch;

                        items.add(new InvoiceDateItem("快捷类型搜索"));
                        items.add(new InvoiceListItem2(hotWord));
                        if (invoiceSearch.size() > 0)
                            items.add(new InvoiceDateItem("搜索历史"));

                        for (int i = 0; i < invoiceSearch.size(); i++) {
                            items.add(new InvoiceKeywordItem(invoiceSearch.get(i)));
                        }

                        if (invoiceSearch.size() > 1) {
                            items.add(new InvoiceFooterItem());
                        }

                        recyclerView.setBackgroundColor(Color.WHITE);
                        historyAdapter.setNewData(items);
                    }
                }));
    }

    public void searchByInput() {
        // The input is trimmed before searching, so "  taxi " becomes "taxi". History is not saved
        // here; callers that want the term saved, such as onHistoryClick, save it first.
        searchInvoices(searchInput.getText().toString().trim());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled: it hides the keyboard, saves the untrimmed
        // text as history and searches with it. Other actions return false and are left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(v);
            InvoiceQueries.saveSearchHistory(searchInput.getText().toString());
            searchInvoices(searchInput.getText().toString());
            return true;

        }
        return false;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onHistoryClick(String item) {
        // A null entry is ignored, so nothing is saved or searched.
        if (item == null) {
            return;
        }
        // setText fires the text watcher, which shows the clear button. The selection puts the
        // cursor at the end, for example at position 4 for "taxi".
        searchInput.setText(item);
        searchInput.setSelection(item.length());
        InvoiceQueries.saveSearchHistory(searchInput.getText().toString());
        searchByInput();
    }

    @Override
    public void onClearHistory() {
        // After the stored history changes, the hot-word view is reloaded so its history section
        // is rebuilt from storage.
        InvoiceQueries.clearSearchHistory();
        loadHotWords();
    }

    @Override
    public void onDeleteHistory(String item) {
        InvoiceQueries.deleteSearchHistory(item);
        // The deletion is written to storage first, then the list is reloaded so the removed entry
        // disappears from the history section.
        loadHotWords();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder slotHold){
        // Only events whose value is a SlotHolder re-run the search, using the current input; any
        // other event is ignored.
        if (slotHold.value instanceof SlotHolder   ){
            searchByInput();
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search1;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}

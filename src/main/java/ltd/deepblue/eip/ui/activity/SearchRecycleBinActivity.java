/*
 * Searches the recycle bin of deleted invoices as the user types and shows the matches through an
 * InvoiceAdapter built over a shared items list. Each change that leaves the input non-empty fires
 * searchDeletedInvoices, while clearing the input empties the list at once. Several requests can
 * be in flight at the same time, so each response is checked against the current input and dropped
 * if the text has changed since it was sent. An ExtraHolder event carrying a SlotHolder re-runs
 * the search for the current text.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.OnClickCheckLogin;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityRecycleBinSearchBinding;
import ltd.deepblue.eip.http.request.invoice.builder.GetDeleteInvoicesRequestBuilder;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.ui.adapter.entity.invoice.InvoiceDetailItem2;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/RecyclerBinSearch")
public class SearchRecycleBinActivity extends DataBindingActivity<ActivityRecycleBinSearchBinding> {

    private RecyclerView        recyclerView;
    private ImageButton         clearButton;
    private EditText            searchInput;
    private Button              backButton;
    private InvoiceAdapter      adapter;
    private List<ExpandableItemBase> items;


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        items   = new ArrayList<>();
        // The adapter shares the items list that searchDeletedInvoices refills. Its empty view,
        // showing eip_no_data_str, appears whenever that list is empty.
        adapter = new InvoiceAdapter(items);
        View emptyView = View.inflate(this, R.layout.view_no_invoice_data, null);
        TextView textView = emptyView.findViewById(R.id.textview);
        textView.setText(R.string.eip_no_data_str);
        emptyView.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) { }
        });
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void initView2() {
        recyclerView    = binding.recyclerView;
        searchInput     = binding.edContent;
        backButton      = binding.btnCancel;
        clearButton     = binding.btnClear;

        clearButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                // Setting null text triggers the watcher's empty branch, which hides this button
                // and clears the results.
                searchInput.setText(null);
            }
        });

        backButton.setOnClickListener(new OnClickCheckLogin() {
            @Override
            public void onLoggedInClick(View v) {
                finish();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.addItemDecoration(new InvoiceItemDecoration());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A request is sent on every change that leaves the text non-empty, with no delay
                // between keystrokes.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    searchDeletedInvoices();
                }
                else {
                    clearButton.setVisibility(View.GONE);
                    // Emptying the field clears the displayed results without sending a request.
                    adapter.setNewData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void searchDeletedInvoices() {
        // The keyword is captured here so the callback can compare it with the text the field
        // holds when the response arrives.
        final String keyword = searchInput.getText().toString();
        addSubscription(
                InvoiceQueries.queryDeletedInvoices(
                        new GetDeleteInvoicesRequestBuilder().PageName(tag).Keyword(keyword).build()
                    )
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new ApiObserver<GetInvoicesResponse>() {
                        @Override
                        public void onSuccess(GetInvoicesResponse response) {
                            // Stale replies are dropped. Typing "a" and then "ab" sends two
                            // requests; if the reply for "a" arrives while the field reads "ab",
                            // it is discarded, whatever order the replies come in.
                            if (!keyword.equals(searchInput.getText().toString())) {
                                return;
                            }
                            // The list is rebuilt from scratch, and each deleted invoice is
                            // wrapped together with its position (0, 1, 2, ...).
                            items.clear();
                            for (int i = 0; i < response.Data.DataList.size(); i++) {
                                InvoiceDetailItem2 item = new InvoiceDetailItem2(response.Data.DataList.get(i),i);
                                items.add(item);
                            }
                            adapter.setNewData(items);
                        }
                    }));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder slotHold){
        // A SlotHolder event re-runs the search for the current text, and unlike the text watcher
        // it sends a request even when the field is empty.
        if (slotHold.value instanceof SlotHolder   ) {
            searchDeletedInvoices();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_bin_search;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}

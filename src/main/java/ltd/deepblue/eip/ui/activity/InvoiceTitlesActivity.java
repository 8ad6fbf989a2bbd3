/*
 * Lists the user's invoice titles, with any default title placed first, and shows a progress view,
 * the list or an empty-state layout. loadInvoiceTitles clears the shared list, fetches titles
 * through InvoiceTitleDao with a default request, reorders the results and passes them to
 * showInvoiceTitles. The list is reloaded on creation and whenever an ExtraHolder event carrying
 * an EventMessage arrives. The add button and the empty layout both open AddInvoiceHeaderActivity.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.cache2.InvoiceTitleDao;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.GetInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.GetInvoiceTitlesResult;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.InvoiceTitleAdapter2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发票抬头列表
 * ltd.deepblue.eip.ui.activity
 */
@Deprecated
public class InvoiceTitlesActivity extends BasicAnimActivity {

    private LinearLayout emptyLayout;
    private ListView invoiceListView;
    private View progressView;
    private Button addButton;
    private ImageButton backButton;

    private InvoiceTitleAdapter2 invoiceAdapter;

    /**
     * The same list instance goes to the adapter's constructor and later to setInvoiceTitles. It
     * is cleared and refilled on each load.
     */
    private final List<InvoiceTitleModel> invoiceTitles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_header);
        initViews();
        bindClickListeners();
        loadInvoiceTitles();
    }

    private void initViews() {
        addButton = findViewById(R.id.btn_add);
        backButton = findViewById(R.id.btn_back);
        invoiceListView = findViewById(R.id.lv_invoice_header);
        invoiceAdapter = new InvoiceTitleAdapter2(this, invoiceTitles);
        invoiceListView.setAdapter(invoiceAdapter);
        emptyLayout = findViewById(R.id.ll_no_data);
        progressView = findViewById(R.id.rl_progress);
    }

    /**
     * Turns on EventBus handling, which the subscriber below depends on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because reloading touches views. Only an ExtraHolder whose value is
     * an EventMessage triggers a reload; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExtraHolder extra) {
        if (extra.value instanceof EventMessage) {
            loadInvoiceTitles();
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceTitlesActivity.this, AddInvoiceHeaderActivity.class);
                AppHelper.launchFromContext(InvoiceTitlesActivity.this, intent);
            }
        });

        // Tapping the empty-state layout does the same as the add button.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceTitlesActivity.this, AddInvoiceHeaderActivity.class);
                AppHelper.launchFromContext(InvoiceTitlesActivity.this, intent);
            }
        });
    }

    private void loadInvoiceTitles() {
        // Clearing first keeps a reload from appending to earlier entries. The empty list briefly
        // shows the empty state until onStart switches to the progress view.
        invoiceTitles.clear();
        showInvoiceTitles(invoiceTitles);

        InvoiceTitleDao.getInvoiceTitles(
                new GetInvoiceTitlesRequest.Builder().build()
        ).compose(
                RxTransformers.ioToMainTransformer()
        ).subscribe(
                new ApiObserver<GetInvoiceTitlesResult>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onSuccess(GetInvoiceTitlesResult result) {
                        // When the result has no data list or an empty one, the list stays empty
                        // and showInvoiceTitles shows the empty layout.
                        if (result.getInvoiceTitles() != null && result.getInvoiceTitles().getDataList() != null && result.getInvoiceTitles().getDataList().size() > 0) {
                            invoiceTitles.addAll(result.getInvoiceTitles().getDataList());
                            // move the default title to the top of the list
                            for (int i = 0; i < invoiceTitles.size(); i++) {
                                if (invoiceTitles.get(i).isDefault()) {
                                    InvoiceTitleModel defaultInvoiceTitle = invoiceTitles.get(i);
                                    invoiceTitles.remove(i);
                                    invoiceTitles.add(0, defaultInvoiceTitle);
                                }
                            }
                        }
                        showInvoiceTitles(invoiceTitles);
                    }
                }
        );
    }

    /**
     * The progress view is hidden in both branches. A null or empty list shows the empty layout,
     * and the adapter is not updated.
     */
    private void showInvoiceTitles(List<InvoiceTitleModel> invoiceTitles) {
        progressView.setVisibility(View.GONE);
        if (invoiceTitles != null && invoiceTitles.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            invoiceListView.setVisibility(View.VISIBLE);
            invoiceAdapter.setInvoiceTitles(invoiceTitles);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            invoiceListView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the list and the empty layout, so only the progress view is visible while the
     * request runs.
     */
    private void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        invoiceListView.setVisibility(View.GONE);
    }
}

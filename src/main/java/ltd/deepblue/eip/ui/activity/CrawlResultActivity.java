/*
 * Shows the invoices found by a crawl as a sectioned list with headers, plus a tip about the
 * user's invoice-receiving email. ARouter injects the list and the count in initView2; the count
 * goes into the title and the adapter displays the sections. The non-header items are copied into
 * invoiceItems and stored in SessionCache under TAG, so InvoiceDetailsActivity can open one by its
 * index in that list. Both back paths remove the stored items before finishing.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityCrawlResultBinding;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.CrawlResultAdapter;
import ltd.deepblue.eip.ui.adapter.invoice.section.InvoiceItemSection;
import ltd.deepblue.eip.util.SpanUtils;
import ltd.deepblue.eip.session.SessionCache;

@Route(path = "/App/CrawlResultActivity")
public class CrawlResultActivity extends DataBindingActivity<ActivityCrawlResultBinding> {
    /**
     * Also serves as the key for the invoice list kept in SessionCache.
     */
    public static final String TAG = "CrawlResultActivity";

    @Autowired
    public List<InvoiceItemSection> mCrawlResultList;

    @Autowired
    public int mCount;

    private void onBackClicked(View v) {
        SessionCache.getInstance().removeInvoiceItems(TAG);
        finish();
    }

    /**
     * Holds only the non-header items, in list order, so indexes here differ from adapter
     * positions.
     */
    private final List<InvoiceItemModel> invoiceItems = new ArrayList<>();

    /**
     * These hold the same strings as the extra keys the injector reads.
     */
    public static final String CRAWL_RESULT_LIST_KEY = "mCrawlResultList";
    public static final String COUNT_KEY = "mCount";

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        topBar.findViewById(R.id.qmui_topbar_item_left_back).setOnClickListener((v) -> onBackClicked(v));
    }

    @Override
    public void initView2() {
        // Runs first because every later step reads the injected fields.
        ARouter.getInstance().inject(this);

        final UserItem userItem = SessionCache.getInstance().getUserInfo();

        // Without an email, the generic sentence is shown with "专属收票邮箱" highlighted; otherwise the
        // address is inserted into the sentence and highlighted.
        if (TextUtils.isEmpty(userItem.getEmail())) {
            final SpannableString span = SpanUtils.highlightSubstring(this,
                    "如发现漏收发票，建议去第三方APP将发票发送至专属收票邮箱,发票会自动收到票税宝",
                    "专属收票邮箱");
            binding.tvTips.setText(span);
        } else {
            final SpannableString span = SpanUtils.highlightSubstring(this,
                    String.format("如发现漏收发票，建议去第三方APP将发票发送至专属收票邮箱%s,发票会自动收到票税宝", userItem.getEmail()),
                    userItem.getEmail());

            binding.tvTips.setText(span);
        }

        binding.topBar.setTitle(String.format("收票结果(%s)", mCount));

        final BaseQuickAdapter<InvoiceItemSection, BaseViewHolder> adapter = new CrawlResultAdapter(R.layout.item_recyclerview_invoice2,
                R.layout.item_recyclerview_sms_invoice_group, mCrawlResultList);

        final LinearLayoutManager linearManager = new LinearLayoutManager(CrawlResultActivity.this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                // Header rows are ignored. For sections [header, A, B, header, C], tapping
                // position 4 (C) gives index 2 in invoiceItems. indexOf matches by equals, so
                // equal models resolve to the first one.
                if (!mCrawlResultList.get(position).isHeader) {
                    final SectionEntity<InvoiceItemModel> entity = mCrawlResultList.get(position);
                    final InvoiceItemModel itemModel = entity.t;

                    final int index = invoiceItems.indexOf(itemModel);

                    InvoiceDetailsActivity.startFromList(CrawlResultActivity.this,
                            TAG, index);
                }

            }
        });

        // An empty result shows the empty view and stores nothing in SessionCache.
        if (mCrawlResultList.size() <= 0) {
            adapter.setEmptyView(View.inflate(this, R.layout.view_no_invoice_data_crawl_result, null));
        } else {
            for (final InvoiceItemSection invoiceItemSection : mCrawlResultList) {
                if (invoiceItemSection.isHeader) {
                    continue;
                }

                invoiceItems.add(invoiceItemSection.t);
            }

            SessionCache.getInstance().putInvoiceItems(TAG, invoiceItems);
        }

    }

    @Override
    public void onBackPressed() {
        // Does the same cleanup as the top-bar back button, so the stored items are removed on
        // either exit.
        SessionCache.getInstance().removeInvoiceItems(TAG);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crawl_result;
    }
}

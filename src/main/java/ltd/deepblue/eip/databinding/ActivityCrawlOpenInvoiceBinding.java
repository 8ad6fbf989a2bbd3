package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_crawl_open_invoice; each is non-null once constructed.
 */
public abstract class ActivityCrawlOpenInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnNoSelect;
    @NonNull
    public final android.widget.Button btnSelect;
    @NonNull
    public final android.widget.Button btnSelectedDone;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;
    @NonNull
    public final android.widget.TextView tvSum;

    protected ActivityCrawlOpenInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNoSelect, android.widget.Button btnSelect, android.widget.Button btnSelectedDone, androidx.recyclerview.widget.RecyclerView recyclerView, com.qmuiteam.qmui.widget.QMUITopBar topbar, android.widget.TextView tvSum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoSelect = btnNoSelect;
        this.btnSelect = btnSelect;
        this.btnSelectedDone = btnSelectedDone;
        this.recyclerView = recyclerView;
        this.topbar = topbar;
        this.tvSum = tvSum;
    }

    @NonNull
    public static ActivityCrawlOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCrawlOpenInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_open_invoice, null, false, component);
    }

    @NonNull
    public static ActivityCrawlOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCrawlOpenInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_open_invoice, root, attachToRoot, component);
    }

    public static ActivityCrawlOpenInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCrawlOpenInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrawlOpenInvoiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_crawl_open_invoice);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_crawl_invoice_mail_result; each is non-null once constructed.
 */
public abstract class ActivityCrawlInvoiceMailResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textViewFirst;
    @NonNull
    public final android.widget.TextView textViewSecond;
    @NonNull
    public final android.widget.TextView textViewThird;

    protected ActivityCrawlInvoiceMailResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textViewFirst, android.widget.TextView textViewSecond, android.widget.TextView textViewThird
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.recyclerView = recyclerView;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
    }

    @NonNull
    public static ActivityCrawlInvoiceMailResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlInvoiceMailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCrawlInvoiceMailResultBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_invoice_mail_result, null, false, component);
    }

    @NonNull
    public static ActivityCrawlInvoiceMailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlInvoiceMailResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCrawlInvoiceMailResultBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_invoice_mail_result, root, attachToRoot, component);
    }

    public static ActivityCrawlInvoiceMailResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCrawlInvoiceMailResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrawlInvoiceMailResultBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_crawl_invoice_mail_result);
    }
}

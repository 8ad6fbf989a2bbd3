package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_crawl_result; each is non-null once constructed.
 */
public abstract class ActivityCrawlResultBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView tvTips;

    protected ActivityCrawlResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView tvTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityCrawlResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCrawlResultBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_result, null, false, component);
    }

    @NonNull
    public static ActivityCrawlResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCrawlResultBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_result, root, attachToRoot, component);
    }

    public static ActivityCrawlResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCrawlResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrawlResultBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_crawl_result);
    }
}

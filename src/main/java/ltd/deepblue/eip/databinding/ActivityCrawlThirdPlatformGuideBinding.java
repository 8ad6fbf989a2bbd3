package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_crawl_third_platform_guide; each is non-null once constructed.
 */
public abstract class ActivityCrawlThirdPlatformGuideBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnReceiveInvoice;
    @NonNull
    public final android.widget.Button btnSkip;
    @NonNull
    public final android.widget.LinearLayout llDots;
    @NonNull
    public final android.widget.TextView tvTipsContent;
    @NonNull
    public final android.widget.TextView tvTitleTips;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityCrawlThirdPlatformGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnReceiveInvoice, android.widget.Button btnSkip, android.widget.LinearLayout llDots, android.widget.TextView tvTipsContent, android.widget.TextView tvTitleTips, androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReceiveInvoice = btnReceiveInvoice;
        this.btnSkip = btnSkip;
        this.llDots = llDots;
        this.tvTipsContent = tvTipsContent;
        this.tvTitleTips = tvTitleTips;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityCrawlThirdPlatformGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlThirdPlatformGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCrawlThirdPlatformGuideBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_guide, null, false, component);
    }

    @NonNull
    public static ActivityCrawlThirdPlatformGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCrawlThirdPlatformGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCrawlThirdPlatformGuideBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_guide, root, attachToRoot, component);
    }

    public static ActivityCrawlThirdPlatformGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCrawlThirdPlatformGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCrawlThirdPlatformGuideBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_guide);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in fragment_revice_invoice; each is non-null once constructed.
 */
public abstract class FragmentReviceInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected FragmentReviceInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentReviceInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReviceInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentReviceInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_revice_invoice, null, false, component);
    }

    @NonNull
    public static FragmentReviceInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReviceInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentReviceInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_revice_invoice, root, attachToRoot, component);
    }

    public static FragmentReviceInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReviceInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReviceInvoiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.fragment_revice_invoice);
    }
}

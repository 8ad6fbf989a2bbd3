package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in fragment_invoice_manage2; each is non-null once constructed.
 */
public abstract class FragmentInvoiceManage2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final ltd.deepblue.eip.view.TabHorizontalScrollView fifthTab;
    @NonNull
    public final android.widget.ImageButton filterButton;
    @NonNull
    public final ltd.deepblue.eip.view.TabHorizontalScrollView firstTab;
    @NonNull
    public final ltd.deepblue.eip.view.TabHorizontalScrollView fourthTab;
    @NonNull
    public final android.widget.ImageButton multiselectButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final ltd.deepblue.eip.view.TabHorizontalScrollView secondTab;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ltd.deepblue.eip.view.TabHorizontalScrollView thirdTab;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected FragmentInvoiceManage2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionLayout, ltd.deepblue.eip.view.TabHorizontalScrollView fifthTab, android.widget.ImageButton filterButton, ltd.deepblue.eip.view.TabHorizontalScrollView firstTab, ltd.deepblue.eip.view.TabHorizontalScrollView fourthTab, android.widget.ImageButton multiselectButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout searchLayout, ltd.deepblue.eip.view.TabHorizontalScrollView secondTab, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, ltd.deepblue.eip.view.TabHorizontalScrollView thirdTab, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.fifthTab = fifthTab;
        this.filterButton = filterButton;
        this.firstTab = firstTab;
        this.fourthTab = fourthTab;
        this.multiselectButton = multiselectButton;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.secondTab = secondTab;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.thirdTab = thirdTab;
        this.topBar = topBar;
    }

    @NonNull
    public static FragmentInvoiceManage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInvoiceManage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentInvoiceManage2Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_invoice_manage2, null, false, component);
    }

    @NonNull
    public static FragmentInvoiceManage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInvoiceManage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInvoiceManage2Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_invoice_manage2, root, attachToRoot, component);
    }

    public static FragmentInvoiceManage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInvoiceManage2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoiceManage2Binding)bind(component, view, ltd.deepblue.eip.R.layout.fragment_invoice_manage2);
    }
}

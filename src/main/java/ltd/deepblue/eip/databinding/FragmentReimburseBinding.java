/*
 * Declares the typed view fields of the reimburse layout and the static ways to get a binding for
 * it, either by inflating the layout or by binding a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_reimburse, and the bind
 * overloads go through ViewDataBinding.bind with the same layout; each casts the result to this
 * type. A concrete subclass such as FragmentReimburseBindingImpl supplies the four views to the
 * protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class FragmentReimburseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Assigns the four views in parameter order. The two LinearLayout parameters share a type, so
     * swapping them in a subclass compiles but exchanges actionLayout and searchLayout.
     */
    protected FragmentReimburseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout actionLayout
            , android.widget.LinearLayout searchLayout
            , com.qmuiteam.qmui.widget.QMUITopBar topBar
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.searchLayout = searchLayout;
        this.topBar = topBar;
        this.webView = webView;
    }

    @NonNull
    public static FragmentReimburseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReimburseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentReimburseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reimburse, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReimburseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReimburseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentReimburseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reimburse, root, attachToRoot, bindingComponent);
    }

    public static FragmentReimburseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReimburseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentReimburseBinding)bind(bindingComponent, view, R.layout.fragment_reimburse);
    }
}

/*
 * Presents the activity_alipay_invoice layout's six views as final fields: an update-tips panel
 * with its icon and count text, a RecyclerView, a WebView and a top bar. Static inflate overloads
 * create the layout, and bind overloads attach to one that is already inflated. Overloads without
 * a component pass DataBindingUtil's default component to those that take one. Those overloads
 * delegate to ViewDataBinding and cast the result.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityAlipayInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout updateTipsLayout;

    @NonNull
    public final ImageView updateIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView updateCountText;

    /**
     * The parameters follow the field order and are assigned directly. _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityAlipayInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout updateTipsLayout, ImageView updateIcon, RecyclerView recyclerView,
            WebView webView, QMUITopBar topBar, TextView updateCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateTipsLayout = updateTipsLayout;
        this.updateIcon = updateIcon;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.topBar = topBar;
        this.updateCountText = updateCountText;
    }

    @NonNull
    public static ActivityAlipayInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must place getRoot() in a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets its layout params apply, and attachToRoot true also adds the
        // inflated view to that parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlipayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAlipayInvoiceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_alipay_invoice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlipayInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAlipayInvoiceBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_alipay_invoice, null, false, component);
    }

    public static ActivityAlipayInvoiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlipayInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view tree already inflated from activity_alipay_invoice. The cast assumes the
        // library maps that layout to this type.
        return (ActivityAlipayInvoiceBinding) bind(component, view, R.layout.activity_alipay_invoice);
    }
}

/*
 * Holds typed references to four views of the invoice-export layout and offers static inflate and
 * bind entry points for it. Every overload ends in the library's inflateInternal or bind with
 * R.layout.activity_invoice_export, and the overloads without a component use DataBindingUtil's
 * default one. A concrete subclass passes the views to the protected constructor, which keeps them
 * in final fields.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

/**
 * Abstract, so instances are obtained only through the static inflate or bind methods.
 */
public abstract class ActivityInvoiceExportBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final QMUITopBar topBar;

    /**
     * The views must be passed in this order (textView, editText, imageView, topBar), which is not
     * sorted by name.
     */
    protected ActivityInvoiceExportBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textView, EditText editText, ImageView imageView,
        QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.editText = editText;
        this.imageView = imageView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityInvoiceExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; the binding is returned either
     * way.
     */
    @NonNull
    public static ActivityInvoiceExportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceExportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceExportBinding>inflateInternal(inflater, R.layout.activity_invoice_export, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityInvoiceExportBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceExportBinding>inflateInternal(inflater, R.layout.activity_invoice_export, null, false, component);
    }

    /**
     * Expects the root of a view tree already inflated from this layout and uses the default
     * component.
     */
    public static ActivityInvoiceExportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceExportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceExportBinding)bind(component, view, R.layout.activity_invoice_export);
    }
}

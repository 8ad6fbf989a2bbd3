package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invoice_validate_detail; each is non-null once constructed.
 */
public abstract class ActivityInvoiceValidateDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout scrollView;

    protected ActivityInvoiceValidateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, android.widget.LinearLayout scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static ActivityInvoiceValidateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceValidateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoiceValidateDetailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_validate_detail, null, false, component);
    }

    @NonNull
    public static ActivityInvoiceValidateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceValidateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoiceValidateDetailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_validate_detail, root, attachToRoot, component);
    }

    public static ActivityInvoiceValidateDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceValidateDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceValidateDetailBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invoice_validate_detail);
    }
}

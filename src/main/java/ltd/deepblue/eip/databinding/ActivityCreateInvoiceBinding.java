package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_create_invoice; each is non-null once constructed.
 */
public abstract class ActivityCreateInvoiceBinding extends ViewDataBinding {


    protected ActivityCreateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCreateInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_create_invoice, null, false, component);
    }

    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCreateInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_create_invoice, root, attachToRoot, component);
    }

    public static ActivityCreateInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateInvoiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_create_invoice);
    }
}

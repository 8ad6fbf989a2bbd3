package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_invoice_manage_filter_reset; each is non-null once constructed.
 */
public abstract class ItemInvoiceManageFilterResetBinding extends ViewDataBinding {


    protected ItemInvoiceManageFilterResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemInvoiceManageFilterResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvoiceManageFilterResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemInvoiceManageFilterResetBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_invoice_manage_filter_reset, null, false, component);
    }

    @NonNull
    public static ItemInvoiceManageFilterResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvoiceManageFilterResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemInvoiceManageFilterResetBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_invoice_manage_filter_reset, root, attachToRoot, component);
    }

    public static ItemInvoiceManageFilterResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvoiceManageFilterResetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInvoiceManageFilterResetBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_invoice_manage_filter_reset);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_invoice_title_detail; each is non-null once constructed.
 */
public abstract class ItemInvoiceTitleDetailBinding extends ViewDataBinding {


    protected ItemInvoiceTitleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemInvoiceTitleDetailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_invoice_title_detail, null, false, component);
    }

    @NonNull
    public static ItemInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemInvoiceTitleDetailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_invoice_title_detail, root, attachToRoot, component);
    }

    public static ItemInvoiceTitleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInvoiceTitleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInvoiceTitleDetailBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_invoice_title_detail);
    }
}

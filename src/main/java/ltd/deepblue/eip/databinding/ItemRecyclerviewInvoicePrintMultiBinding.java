package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_recyclerview_invoice_print_multi; each is non-null once constructed.
 */
public abstract class ItemRecyclerviewInvoicePrintMultiBinding extends ViewDataBinding {


    protected ItemRecyclerviewInvoicePrintMultiBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRecyclerviewInvoicePrintMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecyclerviewInvoicePrintMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRecyclerviewInvoicePrintMultiBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_recyclerview_invoice_print_multi, null, false, component);
    }

    @NonNull
    public static ItemRecyclerviewInvoicePrintMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecyclerviewInvoicePrintMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRecyclerviewInvoicePrintMultiBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_recyclerview_invoice_print_multi, root, attachToRoot, component);
    }

    public static ItemRecyclerviewInvoicePrintMultiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerviewInvoicePrintMultiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecyclerviewInvoicePrintMultiBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_recyclerview_invoice_print_multi);
    }
}

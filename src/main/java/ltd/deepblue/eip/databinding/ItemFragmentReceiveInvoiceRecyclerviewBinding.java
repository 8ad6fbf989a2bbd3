package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_fragment_receive_invoice_recyclerview; each is non-null once constructed.
 */
public abstract class ItemFragmentReceiveInvoiceRecyclerviewBinding extends ViewDataBinding {


    protected ItemFragmentReceiveInvoiceRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemFragmentReceiveInvoiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFragmentReceiveInvoiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFragmentReceiveInvoiceRecyclerviewBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_fragment_receive_invoice_recyclerview, null, false, component);
    }

    @NonNull
    public static ItemFragmentReceiveInvoiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFragmentReceiveInvoiceRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFragmentReceiveInvoiceRecyclerviewBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_fragment_receive_invoice_recyclerview, root, attachToRoot, component);
    }

    public static ItemFragmentReceiveInvoiceRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFragmentReceiveInvoiceRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFragmentReceiveInvoiceRecyclerviewBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_fragment_receive_invoice_recyclerview);
    }
}

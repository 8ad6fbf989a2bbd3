package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_open_invoice_success; each is non-null once constructed.
 */
public abstract class ActivityOpenInvoiceSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnBackHome;
    @NonNull
    public final android.widget.Button btnOpenInvoice;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityOpenInvoiceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBackHome, android.widget.Button btnOpenInvoice, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackHome = btnBackHome;
        this.btnOpenInvoice = btnOpenInvoice;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityOpenInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpenInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOpenInvoiceSuccessBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_open_invoice_success, null, false, component);
    }

    @NonNull
    public static ActivityOpenInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpenInvoiceSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOpenInvoiceSuccessBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_open_invoice_success, root, attachToRoot, component);
    }

    public static ActivityOpenInvoiceSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenInvoiceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOpenInvoiceSuccessBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_open_invoice_success);
    }
}

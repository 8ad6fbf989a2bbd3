package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_scanned_invoice_details; each is non-null once constructed.
 */
public abstract class ActivityScannedInvoiceDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnOpenGuide;
    @NonNull
    public final android.widget.TextView tvCheckCode;
    @NonNull
    public final android.widget.TextView tvInvoiceCode;
    @NonNull
    public final android.widget.TextView tvInvoiceDate;
    @NonNull
    public final android.widget.TextView tvInvoiceNumber;
    @NonNull
    public final android.widget.TextView tvInvoiceSum;

    protected ActivityScannedInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnOpenGuide, android.widget.TextView tvCheckCode, android.widget.TextView tvInvoiceCode, android.widget.TextView tvInvoiceDate, android.widget.TextView tvInvoiceNumber, android.widget.TextView tvInvoiceSum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenGuide = btnOpenGuide;
        this.tvCheckCode = tvCheckCode;
        this.tvInvoiceCode = tvInvoiceCode;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvInvoiceSum = tvInvoiceSum;
    }

    @NonNull
    public static ActivityScannedInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityScannedInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityScannedInvoiceDetailsBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_scanned_invoice_details, null, false, component);
    }

    @NonNull
    public static ActivityScannedInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityScannedInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityScannedInvoiceDetailsBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_scanned_invoice_details, root, attachToRoot, component);
    }

    public static ActivityScannedInvoiceDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScannedInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScannedInvoiceDetailsBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_scanned_invoice_details);
    }
}

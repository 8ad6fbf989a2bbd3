package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invoice_detail_bottom; each is non-null once constructed.
 */
public abstract class ActivityInvoiceDetailBottomBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout mLayoutInvoiceDetailBottom;
    @NonNull
    public final android.widget.TextView mTvInvoiceProperty;
    @NonNull
    public final android.widget.TextView mTvInvoicePurpose;
    @NonNull
    public final android.widget.TextView mTvInvoiceStatus;
    @NonNull
    public final android.widget.TextView mTvInvoiceType;
    @NonNull
    public final android.widget.TextView mTvInvoiceValidate;
    @NonNull
    public final android.widget.TextView mTvRecordDate;

    protected ActivityInvoiceDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mLayoutInvoiceDetailBottom, android.widget.TextView mTvInvoiceProperty, android.widget.TextView mTvInvoicePurpose, android.widget.TextView mTvInvoiceStatus, android.widget.TextView mTvInvoiceType, android.widget.TextView mTvInvoiceValidate, android.widget.TextView mTvRecordDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayoutInvoiceDetailBottom = mLayoutInvoiceDetailBottom;
        this.mTvInvoiceProperty = mTvInvoiceProperty;
        this.mTvInvoicePurpose = mTvInvoicePurpose;
        this.mTvInvoiceStatus = mTvInvoiceStatus;
        this.mTvInvoiceType = mTvInvoiceType;
        this.mTvInvoiceValidate = mTvInvoiceValidate;
        this.mTvRecordDate = mTvRecordDate;
    }

    @NonNull
    public static ActivityInvoiceDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoiceDetailBottomBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_detail_bottom, null, false, component);
    }

    @NonNull
    public static ActivityInvoiceDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoiceDetailBottomBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_detail_bottom, root, attachToRoot, component);
    }

    public static ActivityInvoiceDetailBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceDetailBottomBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invoice_detail_bottom);
    }
}

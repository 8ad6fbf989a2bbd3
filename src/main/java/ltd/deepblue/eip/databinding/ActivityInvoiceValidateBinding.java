package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invoice_validate; each is non-null once constructed.
 */
public abstract class ActivityInvoiceValidateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView manualInputText;
    @NonNull
    public final android.widget.ImageView scanImage;
    @NonNull
    public final android.widget.TextView scanText;

    protected ActivityInvoiceValidateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView manualInputText, android.widget.ImageView scanImage, android.widget.TextView scanText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manualInputText = manualInputText;
        this.scanImage = scanImage;
        this.scanText = scanText;
    }

    @NonNull
    public static ActivityInvoiceValidateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoiceValidateBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_validate, null, false, component);
    }

    @NonNull
    public static ActivityInvoiceValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoiceValidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoiceValidateBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoice_validate, root, attachToRoot, component);
    }

    public static ActivityInvoiceValidateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceValidateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceValidateBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invoice_validate);
    }
}

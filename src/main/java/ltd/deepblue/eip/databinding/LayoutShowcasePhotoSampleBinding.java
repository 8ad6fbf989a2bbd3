package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in layout_showcase_photo_sample; each is non-null once constructed.
 */
public abstract class LayoutShowcasePhotoSampleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView flightTicket;
    @NonNull
    public final android.widget.Button gotItButton;
    @NonNull
    public final android.widget.TextView taxiTicket;
    @NonNull
    public final android.widget.TextView trainTicket;
    @NonNull
    public final android.widget.TextView vatInvoice;

    protected LayoutShowcasePhotoSampleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView flightTicket, android.widget.Button gotItButton, android.widget.TextView taxiTicket, android.widget.TextView trainTicket, android.widget.TextView vatInvoice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flightTicket = flightTicket;
        this.gotItButton = gotItButton;
        this.taxiTicket = taxiTicket;
        this.trainTicket = trainTicket;
        this.vatInvoice = vatInvoice;
    }

    @NonNull
    public static LayoutShowcasePhotoSampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutShowcasePhotoSampleBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_sample, null, false, component);
    }

    @NonNull
    public static LayoutShowcasePhotoSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutShowcasePhotoSampleBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_sample, root, attachToRoot, component);
    }

    public static LayoutShowcasePhotoSampleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShowcasePhotoSampleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShowcasePhotoSampleBinding)bind(component, view, ltd.deepblue.eip.R.layout.layout_showcase_photo_sample);
    }
}

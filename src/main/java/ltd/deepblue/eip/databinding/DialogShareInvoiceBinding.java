package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in dialog_share_invoice; each is non-null once constructed.
 */
public abstract class DialogShareInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.RelativeLayout rlCopyLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlMoreLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlQqLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlWeChatLinkShare;
    @NonNull
    public final android.widget.TextView tvShareTitle;

    protected DialogShareInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel, android.widget.RelativeLayout rlCopyLinkShare, android.widget.RelativeLayout rlMoreLinkShare, android.widget.RelativeLayout rlQqLinkShare, android.widget.RelativeLayout rlWeChatLinkShare, android.widget.TextView tvShareTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.rlCopyLinkShare = rlCopyLinkShare;
        this.rlMoreLinkShare = rlMoreLinkShare;
        this.rlQqLinkShare = rlQqLinkShare;
        this.rlWeChatLinkShare = rlWeChatLinkShare;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    public static DialogShareInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogShareInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogShareInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.dialog_share_invoice, null, false, component);
    }

    @NonNull
    public static DialogShareInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogShareInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShareInvoiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.dialog_share_invoice, root, attachToRoot, component);
    }

    public static DialogShareInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogShareInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShareInvoiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.dialog_share_invoice);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in dialog_share_invoice_print_file; each is non-null once constructed.
 */
public abstract class DialogShareInvoicePrintFileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.RelativeLayout rlCopyLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlEmailFileShare;
    @NonNull
    public final android.widget.RelativeLayout rlMoreFileShare;
    @NonNull
    public final android.widget.RelativeLayout rlMoreLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlQqFileShare;
    @NonNull
    public final android.widget.RelativeLayout rlQqLinkShare;
    @NonNull
    public final android.widget.RelativeLayout rlWeChatFileShare;
    @NonNull
    public final android.widget.RelativeLayout rlWeChatLinkShare;
    @NonNull
    public final android.widget.TextView tvShareTitle;

    protected DialogShareInvoicePrintFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel, android.widget.RelativeLayout rlCopyLinkShare, android.widget.RelativeLayout rlEmailFileShare, android.widget.RelativeLayout rlMoreFileShare, android.widget.RelativeLayout rlMoreLinkShare, android.widget.RelativeLayout rlQqFileShare, android.widget.RelativeLayout rlQqLinkShare, android.widget.RelativeLayout rlWeChatFileShare, android.widget.RelativeLayout rlWeChatLinkShare, android.widget.TextView tvShareTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.rlCopyLinkShare = rlCopyLinkShare;
        this.rlEmailFileShare = rlEmailFileShare;
        this.rlMoreFileShare = rlMoreFileShare;
        this.rlMoreLinkShare = rlMoreLinkShare;
        this.rlQqFileShare = rlQqFileShare;
        this.rlQqLinkShare = rlQqLinkShare;
        this.rlWeChatFileShare = rlWeChatFileShare;
        this.rlWeChatLinkShare = rlWeChatLinkShare;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    public static DialogShareInvoicePrintFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogShareInvoicePrintFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogShareInvoicePrintFileBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.dialog_share_invoice_print_file, null, false, component);
    }

    @NonNull
    public static DialogShareInvoicePrintFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogShareInvoicePrintFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShareInvoicePrintFileBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.dialog_share_invoice_print_file, root, attachToRoot, component);
    }

    public static DialogShareInvoicePrintFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogShareInvoicePrintFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShareInvoicePrintFileBinding)bind(component, view, ltd.deepblue.eip.R.layout.dialog_share_invoice_print_file);
    }
}

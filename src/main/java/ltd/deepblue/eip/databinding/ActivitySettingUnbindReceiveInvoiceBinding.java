/*
 * Gives typed access to six views of the activity_setting_unbind_receive_invoice layout: a top
 * bar, two relative layouts, an icon and two text views. The static factories either attach to an
 * already inflated view tree through ViewDataBinding.bind or inflate the layout through
 * inflateInternal. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the matching WithComponent variant. The
 * constructor is protected, so a subclass must resolve the views from the layout and pass them in
 * the order the parameters list them.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivitySettingUnbindReceiveInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnUnBind;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout rlReceive;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView tvLeftName;
    @NonNull
    public final TextView tvRight;

    /**
     * Keeps the view references a subclass resolved; _localFieldCount goes to ViewDataBinding
     * unchanged and sets how many observable fields the binding will track.
     */
    protected ActivitySettingUnbindReceiveInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         RelativeLayout btnUnBind, ImageView ivIcon, RelativeLayout rlReceive, QMUITopBar topBar, TextView tvLeftName, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUnBind = btnUnBind;
        this.ivIcon = ivIcon;
        this.rlReceive = rlReceive;
        this.topBar = topBar;
        this.tvLeftName = tvLeftName;
        this.tvRight = tvRight;
    }


    public static ActivitySettingUnbindReceiveInvoiceBinding bindView(@NonNull View view) {
        // Chains to the two-argument bind form with the default component, so both paths end in
        // the same bind call for this layout id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivitySettingUnbindReceiveInvoiceBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind returns the general ViewDataBinding type for the given layout id, so the result is
        // cast down to this class.
        return (ActivitySettingUnbindReceiveInvoiceBinding) bind(component, view, R.layout.activity_setting_unbind_receive_invoice);
    }


    @NonNull
    public static ActivitySettingUnbindReceiveInvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Chains to the component form with a null parent, so the root is returned unattached.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingUnbindReceiveInvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // Hands viewGroup and z to inflateInternal unchanged, together with this layout's resource
        // id.
        return inflateInternal(layoutInflater, R.layout.activity_setting_unbind_receive_invoice, viewGroup, z, component);
    }

    @NonNull
    public static ActivitySettingUnbindReceiveInvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the default component filled in.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingUnbindReceiveInvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is not added to any view group and
        // the caller must attach it.
        return inflateInternal(layoutInflater, R.layout.activity_setting_unbind_receive_invoice, null, false, component);
    }
}

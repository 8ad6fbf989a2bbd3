/*
 * Holds typed references to the views of the activity_member_invoice layout. A binding is created
 * either by inflating that layout or by binding an existing view tree. Each inflate and bind
 * overload without a component argument forwards to the one that takes DataBindingUtil's default
 * component. That overload hands the layout id to ViewDataBinding, which builds the concrete
 * binding. The concrete binding's constructor supplies every view, so the fields are final and set
 * once; this type declares no variables or setters and only exposes views.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

/**
 * Abstract base: the concrete subclass finds each view and passes it in, in the order of this
 * constructor's parameters.
 */
public abstract class ActivityMemberInvoiceBinding extends ViewDataBinding {

    /**
     * Each field here is the view with the matching id in the layout and is marked non-null once
     * the binding exists.
     */
    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final ConstraintLayout clOrder;

    @NonNull
    public final ConstraintLayout clOrderBak;

    @NonNull
    public final ConstraintLayout clOrderContent;

    @NonNull
    public final ConstraintLayout clQrcode;

    @NonNull
    public final ConstraintLayout clQrcodeBak;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imageView29;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    @NonNull
    public final LinearLayout line3;

    @NonNull
    public final LinearLayout line4;

    @NonNull
    public final ListView listviewOrder;

    @NonNull
    public final LinearLayout llSelectOrder;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView62;

    @NonNull
    public final TextView textView63;

    @NonNull
    public final TextView textView64;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView textView66;

    @NonNull
    public final TextView textView67;

    @NonNull
    public final TextView textView70;

    @NonNull
    public final TextView textView71;

    @NonNull
    public final TextView textView78;

    @NonNull
    public final QMUITopBar topbar;

    @NonNull
    public final EditText tvAddress;

    @NonNull
    public final EditText tvBankAccount;

    @NonNull
    public final EditText tvBankName;

    @NonNull
    public final EditText tvName;

    @NonNull
    public final EditText tvPhone;

    @NonNull
    public final EditText tvTax;

    @NonNull
    public final View view11;

    /**
     * _localFieldCount is the number of observable fields the binding watches; every view argument
     * is stored unchanged in the field of the same name.
     */
    protected ActivityMemberInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button7, Button button8, ConstraintLayout clOrder, ConstraintLayout clOrderBak,
        ConstraintLayout clOrderContent, ConstraintLayout clQrcode, ConstraintLayout clQrcodeBak,
        ConstraintLayout constraintLayout6, ImageView imageView25, ImageView imageView29,
        LinearLayout line1, LinearLayout line2, LinearLayout line3, LinearLayout line4,
        ListView listviewOrder, LinearLayout llSelectOrder, ScrollView scrollView2,
        TextView textView61, TextView textView62, TextView textView63, TextView textView64,
        TextView textView65, TextView textView66, TextView textView67, TextView textView70,
        TextView textView71, TextView textView78, QMUITopBar topbar, EditText tvAddress,
        EditText tvBankAccount, EditText tvBankName, EditText tvName, EditText tvPhone,
        EditText tvTax, View view11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button7 = button7;
        this.button8 = button8;
        this.clOrder = clOrder;
        this.clOrderBak = clOrderBak;
        this.clOrderContent = clOrderContent;
        this.clQrcode = clQrcode;
        this.clQrcodeBak = clQrcodeBak;
        this.constraintLayout6 = constraintLayout6;
        this.imageView25 = imageView25;
        this.imageView29 = imageView29;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.listviewOrder = listviewOrder;
        this.llSelectOrder = llSelectOrder;
        this.scrollView2 = scrollView2;
        this.textView61 = textView61;
        this.textView62 = textView62;
        this.textView63 = textView63;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.textView66 = textView66;
        this.textView67 = textView67;
        this.textView70 = textView70;
        this.textView71 = textView71;
        this.textView78 = textView78;
        this.topbar = topbar;
        this.tvAddress = tvAddress;
        this.tvBankAccount = tvBankAccount;
        this.tvBankName = tvBankName;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTax = tvTax;
        this.view11 = view11;
    }

    @NonNull
    public static ActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent set globally through DataBindingUtil, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the layout root's layout parameters
        // are not resolved against any parent.
        return ViewDataBinding.<ActivityMemberInvoiceBinding>inflateInternal(inflater, R.layout.activity_member_invoice, null, false, component);
    }

    @NonNull
    public static ActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberInvoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root as well as returned.
        return ViewDataBinding.<ActivityMemberInvoiceBinding>inflateInternal(inflater, R.layout.activity_member_invoice, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from activity_member_invoice instead of inflating a new one.
     */
    public static ActivityMemberInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberInvoiceBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The base bind call builds the binding registered for this layout id; the cast holds
        // because that layout maps to a subclass of this type.
        return (ActivityMemberInvoiceBinding)bind(component, view, R.layout.activity_member_invoice);
    }
}

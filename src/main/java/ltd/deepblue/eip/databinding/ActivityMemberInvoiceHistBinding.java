/*
 * Holds the list, text and top bar views of the activity_member_invoice_hist layout. A binding is
 * created by inflating that layout or by binding an existing view tree. Overloads without a
 * component argument forward to the ones that take DataBindingUtil's default component. Those pass
 * the layout id to ViewDataBinding, which returns the concrete subclass.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMemberInvoiceHistBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * The subclass passes the three views found in the layout; each is stored once in a final
     * field.
     */
    protected ActivityMemberInvoiceHistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ListView listView, TextView textView, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.textView = textView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityMemberInvoiceHistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberInvoiceHistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching to one.
        return ViewDataBinding.<ActivityMemberInvoiceHistBinding>inflateInternal(inflater, R.layout.activity_member_invoice_hist, null, false, component);
    }

    @NonNull
    public static ActivityMemberInvoiceHistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMemberInvoiceHistBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root as well as returned.
        return ViewDataBinding.<ActivityMemberInvoiceHistBinding>inflateInternal(inflater, R.layout.activity_member_invoice_hist, root, attachToRoot, component);
    }

    public static ActivityMemberInvoiceHistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberInvoiceHistBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because this layout id maps to a subclass of this type.
        return (ActivityMemberInvoiceHistBinding)bind(component, view, R.layout.activity_member_invoice_hist);
    }
}

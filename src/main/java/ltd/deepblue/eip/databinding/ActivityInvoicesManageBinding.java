package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invoices_manage; each is non-null once constructed.
 */
public abstract class ActivityInvoicesManageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    protected ActivityInvoicesManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

    @NonNull
    public static ActivityInvoicesManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoicesManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoicesManageBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoices_manage, null, false, component);
    }

    @NonNull
    public static ActivityInvoicesManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInvoicesManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoicesManageBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invoices_manage, root, attachToRoot, component);
    }

    public static ActivityInvoicesManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoicesManageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoicesManageBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invoices_manage);
    }
}

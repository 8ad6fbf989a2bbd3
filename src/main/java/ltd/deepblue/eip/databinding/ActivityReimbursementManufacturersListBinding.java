package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_reimbursement_manufacturers_list; each is non-null once constructed.
 */
public abstract class ActivityReimbursementManufacturersListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView manufacturersList;
    @NonNull
    public final android.widget.LinearLayout noDataLayout;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityReimbursementManufacturersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView manufacturersList, android.widget.LinearLayout noDataLayout, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.manufacturersList = manufacturersList;
        this.noDataLayout = noDataLayout;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityReimbursementManufacturersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReimbursementManufacturersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityReimbursementManufacturersListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_reimbursement_manufacturers_list, null, false, component);
    }

    @NonNull
    public static ActivityReimbursementManufacturersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityReimbursementManufacturersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReimbursementManufacturersListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_reimbursement_manufacturers_list, root, attachToRoot, component);
    }

    public static ActivityReimbursementManufacturersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReimbursementManufacturersListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReimbursementManufacturersListBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_reimbursement_manufacturers_list);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_personal_mail_list; each is non-null once constructed.
 */
public abstract class ActivityPersonalMailListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAddEmailAccount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    protected ActivityPersonalMailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clAddEmailAccount, androidx.recyclerview.widget.RecyclerView rvList, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddEmailAccount = clAddEmailAccount;
        this.rvList = rvList;
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public static ActivityPersonalMailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalMailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPersonalMailListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_personal_mail_list, null, false, component);
    }

    @NonNull
    public static ActivityPersonalMailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPersonalMailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPersonalMailListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_personal_mail_list, root, attachToRoot, component);
    }

    public static ActivityPersonalMailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPersonalMailListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPersonalMailListBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_personal_mail_list);
    }
}

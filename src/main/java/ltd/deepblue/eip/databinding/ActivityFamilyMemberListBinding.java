/*
 * Exposes the member list screen's RecyclerView, top bar and two text views as public final
 * fields. It also offers static inflate and bind factories for the activity_family_member_list
 * layout. Every factory ends in the base class's inflateInternal or bind with that layout id and
 * casts the result to this type. Overloads without a component pass DataBindingUtil's default
 * component. ActivityFamilyMemberListBindingImpl looks the views up and hands them to the
 * protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFamilyMemberListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView txtAdd;
    @NonNull
    public final android.widget.TextView txtExit;

    /**
     * Views are stored in the order given. _localFieldCount arrives as 0 from the subclass, since
     * no field is observed.
     */
    protected ActivityFamilyMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView txtAdd, android.widget.TextView txtExit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.txtAdd = txtAdd;
        this.txtExit = txtExit;
    }
    // Inflate

    @NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root view is returned detached.
        return (ActivityFamilyMemberListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_member_list, null, false, component);
    }

    @NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a non-null root with attachToRoot true also adds the view to root.
        return (ActivityFamilyMemberListBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_member_list, root, attachToRoot, component);
    }

    public static ActivityFamilyMemberListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFamilyMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind takes the component before the view and the layout id.
        return (ActivityFamilyMemberListBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_family_member_list);
    }
}

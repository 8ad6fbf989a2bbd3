/*
 * Exposes the activity_ali_department_app layout's button and top bar as final fields. It supplies
 * static inflate and bind overloads, where the ones without a component use DataBindingUtil's
 * default component. Those with a component call ViewDataBinding and cast the result to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityAliDepartmentAppBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOpenAli;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * The two views are stored as passed, and _localFieldCount is forwarded to ViewDataBinding
     * unchanged.
     */
    protected ActivityAliDepartmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnOpenAli, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenAli = btnOpenAli;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityAliDepartmentAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the caller adds getRoot() to the view
        // hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAliDepartmentAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot decides whether the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAliDepartmentAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAliDepartmentAppBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_ali_department_app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAliDepartmentAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAliDepartmentAppBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_ali_department_app, null, false, component);
    }

    public static ActivityAliDepartmentAppBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAliDepartmentAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from activity_ali_department_app. The cast relies on the
        // library mapping that layout to this type.
        return (ActivityAliDepartmentAppBinding) bind(component, view, R.layout.activity_ali_department_app);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_change_password; each is non-null once constructed.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {


    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChangePasswordBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_change_password, null, false, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangePasswordBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_change_password, root, attachToRoot, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangePasswordBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_change_password);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_safe_setting; each is non-null once constructed.
 */
public abstract class ActivitySafeSettingBinding extends ViewDataBinding {


    protected ActivitySafeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySafeSettingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_safe_setting, null, false, component);
    }

    @NonNull
    public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySafeSettingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_safe_setting, root, attachToRoot, component);
    }

    public static ActivitySafeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySafeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySafeSettingBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_safe_setting);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_auth_setting; each is non-null once constructed.
 */
public abstract class ActivityAuthSettingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActivityAuthSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthSettingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_auth_setting, null, false, component);
    }

    @NonNull
    public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAuthSettingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_auth_setting, root, attachToRoot, component);
    }

    public static ActivityAuthSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthSettingBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_auth_setting);
    }
}

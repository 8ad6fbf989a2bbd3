package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_sdk_login; each is non-null once constructed.
 */
public abstract class ActivitySdkLoginBinding extends ViewDataBinding {

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;
    @NonNull
    public final android.widget.TextView tvLoginInfo;

    protected ActivitySdkLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUITopBar topbar, android.widget.TextView tvLoginInfo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbar = topbar;
        this.tvLoginInfo = tvLoginInfo;
    }

    @NonNull
    public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySdkLoginBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_sdk_login, null, false, component);
    }

    @NonNull
    public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySdkLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySdkLoginBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_sdk_login, root, attachToRoot, component);
    }

    public static ActivitySdkLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySdkLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySdkLoginBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_sdk_login);
    }
}

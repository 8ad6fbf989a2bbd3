package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in fragment_service; each is non-null once constructed.
 */
public abstract class FragmentServiceBinding extends ViewDataBinding {

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;

    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUITopBar topbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentServiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_service, null, false, component);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentServiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_service, root, attachToRoot, component);
    }

    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentServiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.fragment_service);
    }
}

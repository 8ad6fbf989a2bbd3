package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in view_ali_topbar_search1; each is non-null once constructed.
 */
public abstract class ViewAliTopbarSearch1Binding extends ViewDataBinding {


    protected ViewAliTopbarSearch1Binding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewAliTopbarSearch1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAliTopbarSearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewAliTopbarSearch1Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.view_ali_topbar_search1, null, false, component);
    }

    @NonNull
    public static ViewAliTopbarSearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAliTopbarSearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewAliTopbarSearch1Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.view_ali_topbar_search1, root, attachToRoot, component);
    }

    public static ViewAliTopbarSearch1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAliTopbarSearch1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAliTopbarSearch1Binding)bind(component, view, ltd.deepblue.eip.R.layout.view_ali_topbar_search1);
    }
}

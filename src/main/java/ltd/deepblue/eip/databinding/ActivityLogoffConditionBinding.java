package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_logoff_condition; each is non-null once constructed.
 */
public abstract class ActivityLogoffConditionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected ActivityLogoffConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton, android.widget.LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ActivityLogoffConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLogoffConditionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_condition, null, false, component);
    }

    @NonNull
    public static ActivityLogoffConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLogoffConditionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_condition, root, attachToRoot, component);
    }

    public static ActivityLogoffConditionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoffConditionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogoffConditionBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_logoff_condition);
    }
}

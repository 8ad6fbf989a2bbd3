package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_dev; each is non-null once constructed.
 */
public abstract class ActivityDevBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText apiUrlEdit;
    @NonNull
    public final android.widget.Button recoveryButton;
    @NonNull
    public final android.widget.Button saveButton;

    protected ActivityDevBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText apiUrlEdit, android.widget.Button recoveryButton, android.widget.Button saveButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiUrlEdit = apiUrlEdit;
        this.recoveryButton = recoveryButton;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDevBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_dev, null, false, component);
    }

    @NonNull
    public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDevBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_dev, root, attachToRoot, component);
    }

    public static ActivityDevBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDevBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDevBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_dev);
    }
}

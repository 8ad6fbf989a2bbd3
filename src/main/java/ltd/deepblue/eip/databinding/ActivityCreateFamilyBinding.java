package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_create_family; each is non-null once constructed.
 */
public abstract class ActivityCreateFamilyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView txtComplete;

    protected ActivityCreateFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editName, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView txtComplete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editName = editName;
        this.topBar = topBar;
        this.txtComplete = txtComplete;
    }

    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCreateFamilyBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_create_family, null, false, component);
    }

    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCreateFamilyBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_create_family, root, attachToRoot, component);
    }

    public static ActivityCreateFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreateFamilyBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_create_family);
    }
}

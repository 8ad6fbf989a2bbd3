package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_folder_edit_name; each is non-null once constructed.
 */
public abstract class ActivityFolderEditNameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button clearButton;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityFolderEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button clearButton, android.widget.TextView countText, android.widget.EditText editText, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.countText = countText;
        this.editText = editText;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityFolderEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFolderEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFolderEditNameBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_folder_edit_name, null, false, component);
    }

    @NonNull
    public static ActivityFolderEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFolderEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFolderEditNameBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_folder_edit_name, root, attachToRoot, component);
    }

    public static ActivityFolderEditNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFolderEditNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFolderEditNameBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_folder_edit_name);
    }
}

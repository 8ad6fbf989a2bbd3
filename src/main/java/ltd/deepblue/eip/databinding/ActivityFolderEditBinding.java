package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_folder_edit; each is non-null once constructed.
 */
public abstract class ActivityFolderEditBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityFolderEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityFolderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFolderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFolderEditBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_folder_edit, null, false, component);
    }

    @NonNull
    public static ActivityFolderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFolderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFolderEditBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_folder_edit, root, attachToRoot, component);
    }

    public static ActivityFolderEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFolderEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFolderEditBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_folder_edit);
    }
}

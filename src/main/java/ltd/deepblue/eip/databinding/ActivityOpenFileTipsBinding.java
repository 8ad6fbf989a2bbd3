package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_open_file_tips; each is non-null once constructed.
 */
public abstract class ActivityOpenFileTipsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView fileIcon;
    @NonNull
    public final android.widget.TextView fileName;
    @NonNull
    public final android.widget.TextView openTips;

    protected ActivityOpenFileTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView fileIcon, android.widget.TextView fileName, android.widget.TextView openTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.openTips = openTips;
    }

    @NonNull
    public static ActivityOpenFileTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpenFileTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOpenFileTipsBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_open_file_tips, null, false, component);
    }

    @NonNull
    public static ActivityOpenFileTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOpenFileTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOpenFileTipsBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_open_file_tips, root, attachToRoot, component);
    }

    public static ActivityOpenFileTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenFileTipsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOpenFileTipsBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_open_file_tips);
    }
}

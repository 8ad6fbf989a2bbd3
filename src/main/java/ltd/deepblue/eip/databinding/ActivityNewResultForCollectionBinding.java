package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_new_result_for_collection; each is non-null once constructed.
 */
public abstract class ActivityNewResultForCollectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;

    protected ActivityNewResultForCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.qmuiteam.qmui.widget.QMUITopBar topBar, com.qmuiteam.qmui.widget.QMUITopBar topbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityNewResultForCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewResultForCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNewResultForCollectionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_new_result_for_collection, null, false, component);
    }

    @NonNull
    public static ActivityNewResultForCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewResultForCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNewResultForCollectionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_new_result_for_collection, root, attachToRoot, component);
    }

    public static ActivityNewResultForCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewResultForCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewResultForCollectionBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_new_result_for_collection);
    }
}

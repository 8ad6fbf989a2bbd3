/*
 * Offers typed access to the activity_all_tasks layout's task RecyclerView and top bar. It also
 * provides static overloads to inflate that layout or bind an existing view tree. Overloads
 * without a component fetch DataBindingUtil's default component. The component-taking overloads
 * call ViewDataBinding and cast the result to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityAllTasksBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tasksList;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * Both views are stored as given, and _localFieldCount is forwarded to ViewDataBinding.
     */
    protected ActivityAllTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView tasksList, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tasksList = tasksList;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root provides layout params, and attachToRoot true also adds the view to that
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this type holds only if the library maps activity_all_tasks to it.
        return (ActivityAllTasksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_tasks,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAllTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAllTasksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_tasks,
                null, false, component);
    }

    public static ActivityAllTasksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllTasksBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_all_tasks, using the given component.
        return (ActivityAllTasksBinding) bind(component, view, R.layout.activity_all_tasks);
    }
}

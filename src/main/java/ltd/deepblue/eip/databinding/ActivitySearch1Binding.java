package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_search1; each is non-null once constructed.
 */
public abstract class ActivitySearch1Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;

    protected ActivitySearch1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton, android.widget.ImageButton clearButton, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText searchEditText, com.qmuiteam.qmui.widget.QMUITopBar topbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySearch1Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_search1, null, false, component);
    }

    @NonNull
    public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySearch1Binding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_search1, root, attachToRoot, component);
    }

    public static ActivitySearch1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearch1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearch1Binding)bind(component, view, ltd.deepblue.eip.R.layout.activity_search1);
    }
}

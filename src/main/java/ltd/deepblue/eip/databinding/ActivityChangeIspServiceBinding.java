package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_change_isp_service; each is non-null once constructed.
 */
public abstract class ActivityChangeIspServiceBinding extends ViewDataBinding {

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView tvChangeIspServiceTips;

    protected ActivityChangeIspServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView tvChangeIspServiceTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tvChangeIspServiceTips = tvChangeIspServiceTips;
    }

    @NonNull
    public static ActivityChangeIspServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangeIspServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChangeIspServiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_change_isp_service, null, false, component);
    }

    @NonNull
    public static ActivityChangeIspServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangeIspServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChangeIspServiceBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_change_isp_service, root, attachToRoot, component);
    }

    public static ActivityChangeIspServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangeIspServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityChangeIspServiceBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_change_isp_service);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_join_enterprise; each is non-null once constructed.
 */
public abstract class ActivityJoinEnterpriseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView companyNameText;
    @NonNull
    public final android.widget.Button finishButton;
    @NonNull
    public final android.widget.LinearLayout joinFailLayout;
    @NonNull
    public final android.widget.LinearLayout joinSuccessLayout;
    @NonNull
    public final android.widget.Button retryButton;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityJoinEnterpriseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView companyNameText, android.widget.Button finishButton, android.widget.LinearLayout joinFailLayout, android.widget.LinearLayout joinSuccessLayout, android.widget.Button retryButton, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameText = companyNameText;
        this.finishButton = finishButton;
        this.joinFailLayout = joinFailLayout;
        this.joinSuccessLayout = joinSuccessLayout;
        this.retryButton = retryButton;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityJoinEnterpriseBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_join_enterprise, null, false, component);
    }

    @NonNull
    public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityJoinEnterpriseBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_join_enterprise, root, attachToRoot, component);
    }

    public static ActivityJoinEnterpriseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJoinEnterpriseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityJoinEnterpriseBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_join_enterprise);
    }
}

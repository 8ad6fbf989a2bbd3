package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_logoff_apply; each is non-null once constructed.
 */
public abstract class ActivityLogoffApplyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView noticeText;
    @NonNull
    public final android.widget.Button submitButton;

    protected ActivityLogoffApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout, android.widget.ImageView iconImage, android.widget.TextView noticeText, android.widget.Button submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.noticeText = noticeText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityLogoffApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLogoffApplyBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_apply, null, false, component);
    }

    @NonNull
    public static ActivityLogoffApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLogoffApplyBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_apply, root, attachToRoot, component);
    }

    public static ActivityLogoffApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoffApplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogoffApplyBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_logoff_apply);
    }
}

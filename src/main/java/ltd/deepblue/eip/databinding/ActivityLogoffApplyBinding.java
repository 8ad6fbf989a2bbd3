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
    public final android.widget.TextView contentLabel;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView indexLabel;
    @NonNull
    public final android.widget.TextView noticeText;
    @NonNull
    public final android.widget.ImageView stateImage;
    @NonNull
    public final android.widget.TextView stateLabel;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView titleLabel;

    protected ActivityLogoffApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentLabel, android.widget.ImageView iconImage, android.widget.TextView indexLabel, android.widget.TextView noticeText, android.widget.ImageView stateImage, android.widget.TextView stateLabel, android.widget.Button submitButton, android.widget.TextView titleLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLabel = contentLabel;
        this.iconImage = iconImage;
        this.indexLabel = indexLabel;
        this.noticeText = noticeText;
        this.stateImage = stateImage;
        this.stateLabel = stateLabel;
        this.submitButton = submitButton;
        this.titleLabel = titleLabel;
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

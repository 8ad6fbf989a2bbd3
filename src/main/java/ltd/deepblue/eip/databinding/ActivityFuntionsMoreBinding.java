package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_funtions_more; each is non-null once constructed.
 */
public abstract class ActivityFuntionsMoreBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout topFrame;

    protected ActivityFuntionsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton, android.widget.FrameLayout bottomFrame, android.widget.LinearLayout searchLayout, android.widget.TextView titleText, android.widget.FrameLayout topFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomFrame = bottomFrame;
        this.searchLayout = searchLayout;
        this.titleText = titleText;
        this.topFrame = topFrame;
    }

    @NonNull
    public static ActivityFuntionsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFuntionsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFuntionsMoreBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_funtions_more, null, false, component);
    }

    @NonNull
    public static ActivityFuntionsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFuntionsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFuntionsMoreBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_funtions_more, root, attachToRoot, component);
    }

    public static ActivityFuntionsMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFuntionsMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFuntionsMoreBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_funtions_more);
    }
}

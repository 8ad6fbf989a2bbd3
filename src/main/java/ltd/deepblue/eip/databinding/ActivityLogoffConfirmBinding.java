package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_logoff_confirm; each is non-null once constructed.
 */
public abstract class ActivityLogoffConfirmBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.TextView contentLabel2;
    @NonNull
    public final android.widget.TextView contentLabel3;
    @NonNull
    public final android.widget.TextView contentLabel4;
    @NonNull
    public final android.widget.TextView textView26;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;

    protected ActivityLogoffConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton, android.widget.Button secondButton, android.widget.TextView contentLabel2, android.widget.TextView contentLabel3, android.widget.TextView contentLabel4, android.widget.TextView textView26, com.qmuiteam.qmui.widget.QMUITopBar topbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLabel2 = contentLabel2;
        this.contentLabel3 = contentLabel3;
        this.contentLabel4 = contentLabel4;
        this.textView26 = textView26;
        this.topbar = topbar;
    }

    @NonNull
    public static ActivityLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLogoffConfirmBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_confirm, null, false, component);
    }

    @NonNull
    public static ActivityLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLogoffConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLogoffConfirmBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_logoff_confirm, root, attachToRoot, component);
    }

    public static ActivityLogoffConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLogoffConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLogoffConfirmBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_logoff_confirm);
    }
}

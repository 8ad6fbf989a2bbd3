package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_invite_by_self; each is non-null once constructed.
 */
public abstract class ActivityInviteBySelfBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.EditText editNumber;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;

    protected ActivityInviteBySelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnOk, android.widget.EditText editName, android.widget.EditText editNumber, com.qmuiteam.qmui.widget.QMUITopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.editName = editName;
        this.editNumber = editNumber;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityInviteBySelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInviteBySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInviteBySelfBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invite_by_self, null, false, component);
    }

    @NonNull
    public static ActivityInviteBySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityInviteBySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInviteBySelfBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_invite_by_self, root, attachToRoot, component);
    }

    public static ActivityInviteBySelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInviteBySelfBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInviteBySelfBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_invite_by_self);
    }
}

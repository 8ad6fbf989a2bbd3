package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_register_email; each is non-null once constructed.
 */
public abstract class ActivityRegisterEmailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.EditText editPhoneNumber;
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final android.widget.TextView tvGetVerificationCode;
    @NonNull
    public final android.widget.EditText verificationCodeEdit;

    protected ActivityRegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton, android.widget.EditText editPhoneNumber, android.widget.TextView nextText, android.widget.TextView tvGetVerificationCode, android.widget.EditText verificationCodeEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editPhoneNumber = editPhoneNumber;
        this.nextText = nextText;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.verificationCodeEdit = verificationCodeEdit;
    }

    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRegisterEmailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_register_email, null, false, component);
    }

    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRegisterEmailBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_register_email, root, attachToRoot, component);
    }

    public static ActivityRegisterEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterEmailBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_register_email);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_bind_phone; each is non-null once constructed.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnGetCode;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhoneInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView imgClear;
    @NonNull
    public final android.widget.Button mBtnGetCode;
    @NonNull
    public final android.widget.EditText mEditTextCode;
    @NonNull
    public final android.widget.EditText mEditTextPhone;
    @NonNull
    public final android.widget.TextView tvCountdown;
    @NonNull
    public final android.widget.TextView tvPhoneLabel;

    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnGetCode, android.widget.Button btnSubmit, androidx.constraintlayout.widget.ConstraintLayout clPhoneInput, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.ImageView imgClear, android.widget.Button mBtnGetCode, android.widget.EditText mEditTextCode, android.widget.EditText mEditTextPhone, android.widget.TextView tvCountdown, android.widget.TextView tvPhoneLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.clPhoneInput = clPhoneInput;
        this.clRoot = clRoot;
        this.imgClear = imgClear;
        this.mBtnGetCode = mBtnGetCode;
        this.mEditTextCode = mEditTextCode;
        this.mEditTextPhone = mEditTextPhone;
        this.tvCountdown = tvCountdown;
        this.tvPhoneLabel = tvPhoneLabel;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindPhoneBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_bind_phone, null, false, component);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBindPhoneBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_bind_phone, root, attachToRoot, component);
    }

    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindPhoneBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_bind_phone);
    }
}

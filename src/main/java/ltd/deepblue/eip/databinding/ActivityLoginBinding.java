package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_login; each is non-null once constructed.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText accountEdit;
    @NonNull
    public final android.widget.LinearLayout accountLoginLayout;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.TextView changeLoginLayoutText;
    @NonNull
    public final android.widget.LinearLayout checkCodeLoginLayout;
    @NonNull
    public final android.widget.ImageView decorImage;
    @NonNull
    public final android.widget.Button devButton;
    @NonNull
    public final android.widget.TextView forgetPasswordText;
    @NonNull
    public final android.widget.Button getCodeButton;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.EditText phoneNumberEdit;
    @NonNull
    public final android.widget.TextView privacyClauseText;
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout thirdLoginLayout;
    @NonNull
    public final android.view.View thirdLoginTipsLine;
    @NonNull
    public final android.widget.TextView usageProtocolText;
    @NonNull
    public final android.widget.EditText verificationCodeEdit;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText accountEdit, android.widget.LinearLayout accountLoginLayout, android.widget.ImageView arrowImage, android.widget.Button backButton, android.widget.TextView changeLoginLayoutText, android.widget.LinearLayout checkCodeLoginLayout, android.widget.ImageView decorImage, android.widget.Button devButton, android.widget.TextView forgetPasswordText, android.widget.Button getCodeButton, android.widget.Button loginButton, android.widget.EditText passwordEdit, android.widget.EditText phoneNumberEdit, android.widget.TextView privacyClauseText, net.cachapa.expandablelayout.ExpandableLayout thirdLoginLayout, android.view.View thirdLoginTipsLine, android.widget.TextView usageProtocolText, android.widget.EditText verificationCodeEdit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.accountLoginLayout = accountLoginLayout;
        this.arrowImage = arrowImage;
        this.backButton = backButton;
        this.changeLoginLayoutText = changeLoginLayoutText;
        this.checkCodeLoginLayout = checkCodeLoginLayout;
        this.decorImage = decorImage;
        this.devButton = devButton;
        this.forgetPasswordText = forgetPasswordText;
        this.getCodeButton = getCodeButton;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.privacyClauseText = privacyClauseText;
        this.thirdLoginLayout = thirdLoginLayout;
        this.thirdLoginTipsLine = thirdLoginTipsLine;
        this.usageProtocolText = usageProtocolText;
        this.verificationCodeEdit = verificationCodeEdit;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_login, root, attachToRoot, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_login);
    }
}

/*
 * Gives typed, never-reassigned access to the five views of the activity_add_personal_mail layout,
 * the mailbox RecyclerView among them. Callers get an instance from one of the static inflate or
 * bind overloads. The short overloads add DataBindingUtil's default component and forward to the
 * longer ones. The longer ones ask ViewDataBinding to inflate or bind the layout and cast what
 * comes back.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityAddPersonalMailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutAgreement;
    @NonNull
    public final LinearLayout layoutSafeTips;
    @NonNull
    public final RecyclerView mailboxList;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView agreementText;

    /**
     * The parameters arrive in the order the field list declares them, and each one is assigned
     * without checks. _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected ActivityAddPersonalMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutAgreement, LinearLayout layoutSafeTips, RecyclerView mailboxList,
            QMUITopBar topBar, TextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAgreement = layoutAgreement;
        this.layoutSafeTips = layoutSafeTips;
        this.mailboxList = mailboxList;
        this.topBar = topBar;
        this.agreementText = agreementText;
    }

    @NonNull
    public static ActivityAddPersonalMailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used and nothing is attached, so placing the returned root in a container
        // is the caller's job.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddPersonalMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent given as root supplies layout params, and attachToRoot true also makes the
        // inflated view its child.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddPersonalMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddPersonalMailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_add_personal_mail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddPersonalMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAddPersonalMailBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_add_personal_mail, null, false, component);
    }

    public static ActivityAddPersonalMailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddPersonalMailBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that was already inflated from activity_add_personal_mail. The cast
        // depends on the library mapping that layout to this type.
        return (ActivityAddPersonalMailBinding) bind(component, view, R.layout.activity_add_personal_mail);
    }
}

/*
 * Holds typed references to the views of the activity_add_family_member layout and offers static
 * factories that either inflate that layout or bind a view tree that already exists. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the overloads that
 * take one. Those overloads call the data binding library and cast the result back to this type. A
 * subclass supplies the six views once, through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityAddFamilyMemberBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ConstraintLayout layoutAdd;

    @NonNull
    public final ConstraintLayout layoutWeChat;

    @NonNull
    public final TextView textView;

    @NonNull
    public final QMUITopBar topBar;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding listens to. Each view argument is stored as given, so the caller must pass them in
     * this parameter order.
     */
    protected ActivityAddFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView3, ImageView imageView4, ConstraintLayout layoutAdd,
            ConstraintLayout layoutWeChat, TextView textView, QMUITopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.layoutAdd = layoutAdd;
        this.layoutWeChat = layoutWeChat;
        this.textView = textView;
        this.topBar = topBar;
    }

    @NonNull
    public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot true also
        // adds that view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddFamilyMemberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_add_family_member, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAddFamilyMemberBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_add_family_member, null, false, component);
    }

    public static ActivityAddFamilyMemberBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFamilyMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_add_family_member. The cast holds
        // only if the library maps that layout to a subclass of this type.
        return (ActivityAddFamilyMemberBinding) bind(component, view, R.layout.activity_add_family_member);
    }
}

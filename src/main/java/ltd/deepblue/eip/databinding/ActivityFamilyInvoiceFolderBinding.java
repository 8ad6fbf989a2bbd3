/*
 * Holds typed references to the family invoice folder layout's views, plus static factories for
 * the binding. Each inflate overload and each bind overload resolves to the base class's
 * inflateInternal or bind with the activity_family_invoice_folder layout id, then casts the result
 * to this type. The overloads without a component pass DataBindingUtil's default one.
 * ActivityFamilyInvoiceFolderBindingImpl supplies the views to the protected constructor, which
 * stores each in its final field.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFamilyInvoiceFolderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFirstEnterGuide;
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    public final android.widget.ImageView ivFamily;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView tvFamily;
    @NonNull
    public final android.widget.TextView tvFamily2;
    @NonNull
    public final android.widget.TextView tvFamily3;

    /**
     * A subclass must pass views in exactly this parameter order. _localFieldCount is handed to
     * ViewDataBinding, and the subclass passes 0 because nothing is observed.
     */
    protected ActivityFamilyInvoiceFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clFirstEnterGuide, android.widget.FrameLayout fragmentContent, android.widget.ImageView ivFamily, android.widget.Button btnClose, android.widget.Button btnMore, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView tvFamily, android.widget.TextView tvFamily2, android.widget.TextView tvFamily3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFirstEnterGuide = clFirstEnterGuide;
        this.fragmentContent = fragmentContent;
        this.ivFamily = ivFamily;
        this.btnClose = btnClose;
        this.btnMore = btnMore;
        this.topBar = topBar;
        this.tvFamily = tvFamily;
        this.tvFamily2 = tvFamily2;
        this.tvFamily3 = tvFamily3;
    }
    // Inflate

    @NonNull
    public static ActivityFamilyInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; add getRoot() to a container yourself.
        return (ActivityFamilyInvoiceFolderBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_invoice_folder, null, false, component);
    }

    @NonNull
    public static ActivityFamilyInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFamilyInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the new view is added to root as well as
        // returned in the binding.
        return (ActivityFamilyInvoiceFolderBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_family_invoice_folder, root, attachToRoot, component);
    }

    public static ActivityFamilyInvoiceFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFamilyInvoiceFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first in the base bind, followed by the view and this layout's id.
        return (ActivityFamilyInvoiceFolderBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_family_invoice_folder);
    }
}

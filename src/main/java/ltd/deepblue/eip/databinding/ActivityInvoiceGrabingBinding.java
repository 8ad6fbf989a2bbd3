/*
 * Abstract binding for the activity_invoice_grabing layout. It exposes five views as final fields:
 * the root ConstraintLayout, a circular progress bar, a top bar and two text views. Static
 * bindView and inflateLayout methods create instances. Each form without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to its deprecated overload. That
 * overload calls ViewDataBinding.bind or inflateInternal with this layout's id and casts the
 * result to this type. A concrete subclass supplies the views through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgress.CircularProgressBar;

public abstract class ActivityInvoiceGrabingBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView importStatusText;
    @NonNull
    public final TextView importTipsText;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter names differ from the field names: clMainView becomes rootLayout,
     * cpImportInvoice becomes progressBar, and so on. Callers must pass the views in exactly this
     * order. The two TextViews can be swapped without a compile error, which would silently mix up
     * the status and tips fields.
     */
    protected ActivityInvoiceGrabingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clMainView
        , CircularProgressBar cpImportInvoice
        , QMUITopBar topbar
        , TextView tvImportInvoiceStatus
        , TextView tvImportTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clMainView;
        this.progressBar = cpImportInvoice;
        this.topBar = topbar;
        this.importStatusText = tvImportInvoiceStatus;
        this.importTipsText = tvImportTips;
    }
    /**
     * Expects a view already inflated from activity_invoice_grabing. The default component is used
     * because none is given.
     */
    public static ActivityInvoiceGrabingBinding bindView(@NonNull View matchParent) {
        return bindView(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceGrabingBinding bindView(@NonNull View matchParent,
        @Nullable Object bindingComponent) {
        // The layout id decides which binding class bind creates. The cast assumes that class
        // extends this one.
        return (ActivityInvoiceGrabingBinding)ViewDataBinding.bind(bindingComponent, matchParent,
            R.layout.activity_invoice_grabing);
    }
    @NonNull
    public static ActivityInvoiceGrabingBinding inflateLayout(@NonNull LayoutInflater matchParent
            ) {
        return inflateLayout(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceGrabingBinding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable  Object bindingComponent) {
        // Inflates with a null parent and false, so the new view is not attached to anything and
        // has no parent layout params. The caller adds the binding's root itself.
        return (ActivityInvoiceGrabingBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_grabing,
            null, false, bindingComponent
        );
    }
    @NonNull
    public static ActivityInvoiceGrabingBinding inflateLayout(@NonNull LayoutInflater matchParent
            , @Nullable ViewGroup create, boolean attachToRoot) {
        return inflateLayout(matchParent, create, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceGrabingBinding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // When root is non-null and attachToRoot is true, the inflated view is added to root, as
        // with LayoutInflater.inflate.
        return (ActivityInvoiceGrabingBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_grabing,
            root,  attachToRoot, bindingComponent
        );
    }


}

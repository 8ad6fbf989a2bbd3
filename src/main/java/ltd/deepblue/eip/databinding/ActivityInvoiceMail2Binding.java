/*
 * Abstract binding for the activity_invoice_mail2 layout. It exposes nine views as final fields:
 * an import text view, a circular progress button, an icon, a last-time text view, a LinearLayout
 * content area, a RecyclerView, a SwipeRefreshLayout, a top bar and a plain divider View.
 * Instances come from the static bindView and inflateLayout methods. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated overloads. Those
 * overloads call ViewDataBinding.bind or inflateInternal with R.layout.activity_invoice_mail2 and
 * cast the result. A concrete subclass provides the views through the protected constructor in a
 * fixed order.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton;

public abstract class ActivityInvoiceMail2Binding extends ViewDataBinding {
    @NonNull
    public final TextView importMailButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CircleProgressButton importProgressButton;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView lastTimeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final View horizontalLine;

    /**
     * There are nine view parameters, and their order is the contract with subclasses.
     * btnImportMailInvoice and tvImportLasttime are both TextViews, so swapping them would
     * compile. viewHorizontalLine is typed only as View, so any view type fits there.
     */
    protected ActivityInvoiceMail2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnImportMailInvoice
        , CircleProgressButton cpImportInvoice
        , ImageView ivIcon
        , LinearLayout clContentLayout
        , RecyclerView mRecyclerView
        , SwipeRefreshLayout mSwipeRefreshLayout
        , QMUITopBar topbar
        , TextView tvImportLasttime
        , View viewHorizontalLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importMailButton = btnImportMailInvoice;
        this.importProgressButton = cpImportInvoice;
        this.iconImage = ivIcon;
        this.contentLayout = clContentLayout;
        this.recyclerView = mRecyclerView;
        this.swipeRefreshLayout = mSwipeRefreshLayout;
        this.topBar = topbar;
        this.lastTimeText = tvImportLasttime;
        this.horizontalLine = viewHorizontalLine;
    }
    /**
     * Expects a view inflated from activity_invoice_mail2. The process-wide default component is
     * used.
     */
    public static ActivityInvoiceMail2Binding bindView(@NonNull View matchParent) {
        return bindView(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceMail2Binding bindView(@NonNull View matchParent,
        @Nullable Object bindingComponent) {
        // The layout id tells bind which binding class to build for this view. The cast assumes it
        // is this type or a subclass.
        return (ActivityInvoiceMail2Binding)ViewDataBinding.bind(bindingComponent, matchParent,
            R.layout.activity_invoice_mail2);
    }
    @NonNull
    public static ActivityInvoiceMail2Binding inflateLayout(@NonNull LayoutInflater matchParent
            ) {
        return inflateLayout(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceMail2Binding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable  Object bindingComponent) {
        // A null parent and false mean the view is created detached and without parent layout
        // params. The caller must add the root to a hierarchy.
        return (ActivityInvoiceMail2Binding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_mail2,
            null, false, bindingComponent
        );
    }
    @NonNull
    public static ActivityInvoiceMail2Binding inflateLayout(@NonNull LayoutInflater matchParent
            , @Nullable ViewGroup create, boolean attachToRoot) {
        // The parameter names matchParent and create refer to the inflater and the optional parent
        // ViewGroup.
        return inflateLayout(matchParent, create, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceMail2Binding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // If root is non-null and attachToRoot is true, the view is added to root. If attachToRoot
        // is false, root only supplies layout params.
        return (ActivityInvoiceMail2Binding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_mail2,
            root,  attachToRoot, bindingComponent
        );
    }


}

/*
 * Abstract binding for the activity_invoice_multi_select layout. It exposes nine views as final
 * fields: a RecyclerView, a select-all ImageView inside a select-all ConstraintLayout, a
 * select-all text view and a selection-sum text view, a bottom InvoiceMenuView, a LinearLayout
 * content area, a top bar and a plain divider View. Static bindView and inflateLayout methods
 * create instances. Each form without a component fills in DataBindingUtil.getDefaultComponent()
 * and delegates to its deprecated overload. That overload calls ViewDataBinding.bind or
 * inflateInternal with this layout's id and casts the result. The protected constructor receives
 * the views from a concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView;

public abstract class ActivityInvoiceMultiSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final ImageView selectAllButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final InvoiceMenuView bottomMenuView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final ConstraintLayout selectAllLayout;
    @NonNull
    public final TextView selectSumText;
    @NonNull
    public final View horizontalLine;

    /**
     * The parameter order is fixed for subclasses. tvAllSelect and tvSelectSum are both TextViews,
     * so swapping them compiles but exchanges the select-all label and the sum text.
     * viewHorizontalLine accepts any View.
     */
    protected ActivityInvoiceMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ImageView btnAllSelect
        , ConstraintLayout clAllSelect
        , InvoiceMenuView layoutBottomNavigationMenuView
        , LinearLayout mainView
        , QMUITopBar topbar
        , TextView tvAllSelect
        , TextView tvSelectSum
        , View viewHorizontalLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The recyclerView parameter shadows the field, so the this qualifier is what makes the
        // assignment reach the field.
        this.recyclerView = recyclerView;
        this.selectAllButton = btnAllSelect;
        this.selectAllLayout = clAllSelect;
        this.bottomMenuView = layoutBottomNavigationMenuView;
        this.contentLayout = mainView;
        this.topBar = topbar;
        this.selectAllText = tvAllSelect;
        this.selectSumText = tvSelectSum;
        this.horizontalLine = viewHorizontalLine;
    }
    /**
     * Expects a view already inflated from activity_invoice_multi_select. The default component is
     * used.
     */
    public static ActivityInvoiceMultiSelectBinding bindView(@NonNull View matchParent) {
        return bindView(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvoiceMultiSelectBinding bindView(@NonNull View matchParent,
        @Nullable Object bindingComponent) {
        // bind chooses the binding class from the layout id. The cast relies on that class
        // extending this one.
        return (ActivityInvoiceMultiSelectBinding)ViewDataBinding.bind(bindingComponent, matchParent,
            R.layout.activity_invoice_multi_select);
    }
    @NonNull
    public static ActivityInvoiceMultiSelectBinding inflateLayout(@NonNull LayoutInflater matchParent
            ) {
        return inflateLayout(matchParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceMultiSelectBinding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable  Object bindingComponent) {
        // The view is inflated detached, with a null parent and no attachment. The caller adds the
        // binding's root to its hierarchy.
        return (ActivityInvoiceMultiSelectBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_multi_select,
            null, false, bindingComponent
        );
    }
    @NonNull
    public static ActivityInvoiceMultiSelectBinding inflateLayout(@NonNull LayoutInflater matchParent
            , @Nullable ViewGroup create, boolean attachToRoot) {
        // matchParent is the inflater and create is the optional parent.
        return inflateLayout(matchParent, create, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvoiceMultiSelectBinding inflateLayout(@NonNull  LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable  Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        // Otherwise root, if given, only supplies layout params.
        return (ActivityInvoiceMultiSelectBinding)ViewDataBinding.inflateInternal(
            inflater, R.layout.activity_invoice_multi_select,
            root,  attachToRoot, bindingComponent
        );
    }


}

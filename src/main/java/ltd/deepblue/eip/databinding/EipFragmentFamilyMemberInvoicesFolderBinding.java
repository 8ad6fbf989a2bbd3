/*
 * Gives typed access to the invoices folder layout, which is a RecyclerView inside a
 * SwipeRefreshLayout. Static helpers create the binding either by inflating that layout or by
 * attaching to a view already inflated from it. Each helper without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. Those twins call
 * ViewDataBinding.inflateInternal or bind with the same layout id, which builds the concrete
 * subclass. That subclass's constructor assigns the two fields.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class EipFragmentFamilyMemberInvoicesFolderBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView invoicesRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Takes views that a subclass has already located. _localFieldCount is the number of
     * observable fields the subclass tracks, and the Impl of this layout passes 0.
     */
    protected EipFragmentFamilyMemberInvoicesFolderBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, RecyclerView invoicesRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invoicesRecyclerView = invoicesRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static EipFragmentFamilyMemberInvoicesFolderBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must add it to a container.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EipFragmentFamilyMemberInvoicesFolderBinding inflateViewIntoGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // If attachToViewGroup is true, the root is added to viewGroup. If it is false, viewGroup
        // only supplies layout params and the root stays detached.
        return inflateViewWithComponent(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EipFragmentFamilyMemberInvoicesFolderBinding inflateViewDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EipFragmentFamilyMemberInvoicesFolderBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.eip_fragment_family_member_invoices_folder, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static EipFragmentFamilyMemberInvoicesFolderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        return (EipFragmentFamilyMemberInvoicesFolderBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.eip_fragment_family_member_invoices_folder, viewGroup, attachToViewGroup, bindingComponent);
    }
    public static EipFragmentFamilyMemberInvoicesFolderBinding bindView(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one, which
        // suits views created by other code.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EipFragmentFamilyMemberInvoicesFolderBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (EipFragmentFamilyMemberInvoicesFolderBinding)bind(bindingComponent, view, ltd.deepblue.eip.R.layout.eip_fragment_family_member_invoices_folder);
    }
}

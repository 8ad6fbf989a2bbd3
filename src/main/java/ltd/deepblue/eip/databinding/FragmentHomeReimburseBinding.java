/*
 * Gives typed access to the fragment_home_reimburse layout. It holds a QMUITopBar, a
 * SwipeRefreshLayout around a RecyclerView, and two plain View fields named headerView and
 * footerView. Static factories create the binding by inflating that layout or by binding to a view
 * already inflated from it. Each non-deprecated factory only adds DataBindingUtil's default
 * component before it reaches ViewDataBinding.inflateInternal or bind with the
 * fragment_home_reimburse layout id. The concrete subclass constructor then assigns all five
 * fields.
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

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentHomeReimburseBinding extends ViewDataBinding {

    /**
     * Typed only as View, so callers that need a specific widget must cast it.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView reimburseRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Top bar widget from the QMUI library, exposed directly so callers can set its title and
     * buttons.
     */
    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final View footerView;

    /**
     * The five views must already be resolved by the caller. Parameter order follows the field
     * declarations, not the layout.
     */
    protected FragmentHomeReimburseBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, View headerView, RecyclerView reimburseRecyclerView, SwipeRefreshLayout refreshLayout, QMUITopBar topBar, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.reimburseRecyclerView = reimburseRecyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.footerView = footerView;
    }

    @NonNull
    public static FragmentHomeReimburseBinding inflateView(@NonNull LayoutInflater inflater) {
        // The root comes back detached, because the parent is null and attachToParent is false.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeReimburseBinding inflateViewIntoGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // viewGroup supplies layout params. The root joins viewGroup only when attachToViewGroup
        // is true.
        return inflateViewWithComponent(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeReimburseBinding inflateViewDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeReimburseBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_home_reimburse, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeReimburseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // Both inflate variants share the same layout id and differ only in parent and attach
        // arguments.
        return (FragmentHomeReimburseBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_home_reimburse, viewGroup, attachToViewGroup, bindingComponent);
    }
    public static FragmentHomeReimburseBinding bindView(@NonNull View view) {
        // Use this when the view was inflated elsewhere from fragment_home_reimburse, so the
        // binding is created without inflating a second copy.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeReimburseBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeReimburseBinding)bind(bindingComponent, view, ltd.deepblue.eip.R.layout.fragment_home_reimburse);
    }
}

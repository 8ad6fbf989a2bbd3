/*
 * Gives typed access to the top bar, SwipeRefreshLayout and RecyclerView of the
 * activity_share_history layout. The static factories either bind an already inflated view tree
 * with ViewDataBinding.bind or inflate the layout with inflateInternal. Every overload without a
 * component passes DataBindingUtil.getDefaultComponent() on to the matching WithComponent form. A
 * subclass supplies the three views through the protected constructor, already cast to their
 * types.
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

import ltd.deepblue.eip.R;

public abstract class ActivityShareHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final QMUITopBar topBar;

    /**
     * Parameter order is recycler view, refresh layout, top bar, and a subclass must pass the
     * views in exactly that order.
     */
    protected ActivityShareHistoryBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView mRecyclerView, SwipeRefreshLayout mSwipeRefreshLayout, QMUITopBar topBar) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.topBar = topBar;
    }

    public static ActivityShareHistoryBinding bindView(@NonNull View view) {
        // Adds the default component and forwards to the two-argument bind form.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareHistoryBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind returns the general ViewDataBinding for this layout id, which is cast down to this
        // class.
        return (ActivityShareHistoryBinding) bind(component, view, R.layout.activity_share_history);
    }

    @NonNull
    public static ActivityShareHistoryBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Reaches the two-argument component form, so the root comes back without a parent.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareHistoryBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // viewGroup and z are handed to inflateInternal unchanged along with this layout's id.
        return inflateInternal(layoutInflater, R.layout.activity_share_history, viewGroup, z, component);
    }

    @NonNull
    public static ActivityShareHistoryBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Identical to the four-argument form except that the default component is filled in.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareHistoryBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false leave the inflated root unattached; the caller adds it to a
        // container itself.
        return inflateInternal(layoutInflater, R.layout.activity_share_history, null, false, component);
    }
}

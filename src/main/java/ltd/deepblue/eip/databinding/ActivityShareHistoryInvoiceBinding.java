/*
 * Gives typed access to the top bar, a status text, a RecyclerView and a cancel text view of the
 * activity_share_history_invoice layout. The static factories bind an existing view tree through
 * ViewDataBinding.bind or inflate the layout through inflateInternal. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the WithComponent forms, so
 * every path ends in one of those two calls. A subclass supplies the resolved views through the
 * protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityShareHistoryInvoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView mBtnCancel;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mTvStatus;
    @NonNull
    public final QMUITopBar topBar;

    /**
     * A subclass must pass the views as cancel text, recycler view, status text, top bar, which
     * differs from their order in the layout map.
     */
    protected ActivityShareHistoryInvoiceBinding(Object bindingComponent, View root, int localFieldCount, TextView mBtnCancel, RecyclerView mRecyclerView, TextView mTvStatus, QMUITopBar topBar) {
        super(bindingComponent, root, localFieldCount);
        this.mBtnCancel = mBtnCancel;
        this.mRecyclerView = mRecyclerView;
        this.mTvStatus = mTvStatus;
        this.topBar = topBar;
    }

    public static ActivityShareHistoryInvoiceBinding bindView(@NonNull View view) {
        // Supplies the default component and forwards to the two-argument bind form.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareHistoryInvoiceBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The general ViewDataBinding returned for this layout id is cast down to this class.
        return (ActivityShareHistoryInvoiceBinding) bind(component, view, R.layout.activity_share_history_invoice);
    }

    @NonNull
    public static ActivityShareHistoryInvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument component form, which inflates without a parent.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareHistoryInvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // viewGroup and z are passed to inflateInternal unchanged with this layout's id.
        return inflateInternal(layoutInflater, R.layout.activity_share_history_invoice, viewGroup, z, component);
    }

    @NonNull
    public static ActivityShareHistoryInvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the default component added.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareHistoryInvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false leave the new root detached from any view group.
        return inflateInternal(layoutInflater, R.layout.activity_share_history_invoice, null, false, component);
    }
}

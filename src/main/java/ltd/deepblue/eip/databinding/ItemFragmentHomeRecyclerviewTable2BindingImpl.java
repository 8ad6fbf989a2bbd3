/*
 * Concrete binding for the table2 item. It maps seven views with ids to slots 1 to 7 and the
 * LinearLayout root to slot 0, then passes them to the parent in its parameter order. Construction
 * ends with invalidateAll, which sets a single dirty bit and requests a rebind. executeBindings
 * clears that bit, and hasPendingBindings reports it. No view values are set during binding.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemFragmentHomeRecyclerviewTable2BindingImpl extends ItemFragmentHomeRecyclerviewTable2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table, not the field order. For example, R.id.RlLeftTvContent is slot 4
        // and becomes leftContentText, while R.id.rlLeft is slot 2 and becomes leftLayout.
        sViewsWithIds.put(R.id.tvCurrentSum, 1);
        sViewsWithIds.put(R.id.rlLeft, 2);
        sViewsWithIds.put(R.id.rlLeftIV, 3);
        sViewsWithIds.put(R.id.RlLeftTvContent, 4);
        sViewsWithIds.put(R.id.rlRight, 5);
        sViewsWithIds.put(R.id.rlRightIV, 6);
        sViewsWithIds.put(R.id.rlRightTvContent, 7);
    }
    /**
     * All bits set until invalidateAll in the constructor replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentHomeRecyclerviewTable2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 8 is the root slot 0 plus the seven entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFragmentHomeRecyclerviewTable2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot. Here slot 4 is first, and slot 0, the
        // root LinearLayout, is passed as rootLayout.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root tag is emptied before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass immediately after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit under the lock also used by hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding pass has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0 without touching any view.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the recommend-group item. It maps the RecyclerView to slot 1 and the root
 * FrameLayout to slot 0, then passes both to the parent constructor. A single dirty bit is set by
 * invalidateAll at construction and cleared by executeBindings. hasPendingBindings reads that bit
 * under the same lock.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;

public class ItemFragmentHomeRecyclerviewRecommendGroupBindingImpl extends ItemFragmentHomeRecyclerviewRecommendGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an entry. The root is always slot 0, so the table holds one
        // mapping, to slot 1.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
    }
    /**
     * All bits set at first. The constructor's invalidateAll immediately narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentHomeRecyclerviewRecommendGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 covers the root slot 0 and the RecyclerView slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFragmentHomeRecyclerviewRecommendGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes recyclerView and slot 0 becomes rootLayout, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // The tag is cleared first, so the root view can then carry this binding through
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock used by hasPendingBindings and executeBindings, so the
                // flag reads consistently across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is pending.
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
            // The pass sets nothing on views and only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}

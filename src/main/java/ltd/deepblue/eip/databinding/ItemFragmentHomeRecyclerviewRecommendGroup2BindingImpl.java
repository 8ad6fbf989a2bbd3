/*
 * Concrete binding for the recommend-group-2 item. It finds its views once through a static
 * id-to-slot table, hands them to the parent constructor, and tracks a single dirty bit.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later clears the bit, and hasPendingBindings reports whether that has happened
 * yet. No view values are set during a binding pass here.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;

public class ItemFragmentHomeRecyclerviewRecommendGroup2BindingImpl extends ItemFragmentHomeRecyclerviewRecommendGroup2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, so the five views with ids take slots 1 to 5. For example,
        // R.id.ivGroupInfoArrow maps to slot 4, which the constructor casts to ImageView for
        // infoArrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlGroupName, 1);
        sViewsWithIds.put(R.id.tvGroupName, 2);
        sViewsWithIds.put(R.id.tvGroupInfo, 3);
        sViewsWithIds.put(R.id.ivGroupInfoArrow, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentHomeRecyclerviewRecommendGroup2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root slot plus the five table entries. It must equal the highest
        // slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFragmentHomeRecyclerviewRecommendGroup2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 4 comes
        // first as infoArrow, and slot 0, the root FrameLayout, becomes rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root view's tag before setRootTag stores this binding on it, so the view can
        // later be mapped back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so a binding pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used. The lock keeps this write consistent with
                // hasPendingBindings and executeBindings running on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings call, and again after
            // each invalidateAll.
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
            // No views are updated here; the pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}

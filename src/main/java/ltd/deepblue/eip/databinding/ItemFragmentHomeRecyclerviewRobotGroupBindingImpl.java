/*
 * Concrete binding for the robot-group item. It resolves the image and button by id into slots 1
 * and 2, with the root FrameLayout in slot 0, and passes them to the parent constructor. One dirty
 * bit, set by invalidateAll at construction and cleared by executeBindings, drives
 * hasPendingBindings. No values are written to the views during binding.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemFragmentHomeRecyclerviewRobotGroupBindingImpl extends ItemFragmentHomeRecyclerviewRobotGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.mIvRot goes to slot 1 and becomes rotImage. R.id.mBtnRot goes to slot 2 and becomes
        // rotButton.
        sViewsWithIds.put(R.id.mIvRot, 1);
        sViewsWithIds.put(R.id.mBtnRot, 2);
    }
    /**
     * Initial all-ones value, replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFragmentHomeRecyclerviewRobotGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 is the root slot plus the two table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFragmentHomeRecyclerviewRobotGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes first because the parent constructor lists rotButton before rotImage,
        // so slot 2 precedes slot 1 here.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the root tag so setRootTag can store this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is written under the lock shared with hasPendingBindings
                // and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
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
            // Only the dirty flag is cleared; no views change here.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the attachment row binding from a view tree. mapBindings collects the root and seven
 * id-tagged views into an eight-slot array, and the private constructor casts the slots into the
 * base class fields and marks the binding dirty. With no binding expressions, the rebind that
 * invalidateAll requests ends with executeBindings clearing mDirtyFlags, the flag these methods
 * share under synchronized(this).
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewEipMailAttachmentBindingImpl extends ItemRecyclerviewEipMailAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot number for each id; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statGuidelin, 1);
        sViewsWithIds.put(R.id.endGuidelin, 2);
        sViewsWithIds.put(R.id.ivAttachMentIcon, 3);
        sViewsWithIds.put(R.id.btnAttachMentDown, 4);
        sViewsWithIds.put(R.id.cpDownloading, 5);
        sViewsWithIds.put(R.id.tvFileName, 6);
        sViewsWithIds.put(R.id.tvAttachMentSize, 7);
    }

    public ItemRecyclerviewEipMailAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewEipMailAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (btnAttachMentDown) goes to attachmentDownButton, slot 5
        // (cpDownloading) goes to downloadingProgress, and slot 0 goes to rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is the root, so its marker tag is cleared before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single dirty bit, then requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; the value is not kept.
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
            // There is nothing to bind, so clearing the flag is the whole job.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

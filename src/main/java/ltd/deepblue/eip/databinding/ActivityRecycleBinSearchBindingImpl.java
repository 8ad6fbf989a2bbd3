/*
 * Completes the recycle-bin search binding by pulling the input, clear, cancel and list views plus
 * the LinearLayout root out of the inflated tree. Unlike the other bindings here, it keeps no
 * separate root field. The root arrives in slot 0 and is stored as the parent's rootLayout.
 * Binding passes only clear the dirty flag, because nothing is data-bound.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityRecycleBinSearchBindingImpl extends ActivityRecycleBinSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four ids take slots 1 to 4, which gives the array size of 5 used below. RecyclerView
        // maps to 4 and so feeds recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_content, 1);
        sViewsWithIds.put(R.id.btn_clear, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.RecyclerView, 4);
    }

    public ActivityRecycleBinSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecycleBinSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The parent constructor has already assigned rootLayout, so clearing its tag here acts on
        // the root view itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

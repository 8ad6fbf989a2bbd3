/*
 * Wraps the views of a layout whose root is a LinearLayout. The public constructor has mapBindings
 * walk the view tree into an eight-slot array, and the private one casts each slot into the base
 * class and then marks the binding dirty. There are no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only move mDirtyFlags between 1 and 0
 * under the instance lock.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityLogoffConfirmBindingImpl extends ActivityLogoffConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.textView26, 2);
        sViewsWithIds.put(R.id.content_label2, 3);
        sViewsWithIds.put(R.id.content_label3, 4);
        sViewsWithIds.put(R.id.content_label4, 5);
        sViewsWithIds.put(R.id.button5, 6);
        sViewsWithIds.put(R.id.button6, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityLogoffConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 for the root plus the seven indexes put in sViewsWithIds, and
        // every index there must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogoffConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order, so
        // R.id.button5 at index 6 comes first and R.id.topbar at index 1 comes last. A layout view
        // whose class no longer matches its cast throws ClassCastException here. The 0 says no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that placed the root in slot 0; setRootTag then stores this
        // binding on root so it can be looked up from the view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

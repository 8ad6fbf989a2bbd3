/*
 * Builds the invoice details binding from a 12-slot lookup of the inflated tree. Slot 0 is the
 * root, slot 1 is a LinearLayout holding two included layouts, slots 2 and 3 are those included
 * bindings, and slots 4 to 11 are the id-mapped views. The two included bindings are its only
 * observed fields, so mDirtyFlags uses 0x1 for a change in the top one, 0x2 for the bottom one and
 * 0x4 for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and on both included ones, top before bottom.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityNewInvoiceDetails1BindingImpl extends ActivityNewInvoiceDetails1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. Only slot 1 has includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes sit inside the view at slot 1. The parallel arrays pair each layout name
        // with a slot and a layout id, so activity_invoice_detail_top fills slot 2 and
        // activity_invoice_detail_bottom fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"activity_invoice_detail_top", "activity_invoice_detail_bottom"},
            new int[] {2, 3},
            new int[] {ltd.deepblue.eip.R.layout.activity_invoice_detail_top,
            ltd.deepblue.eip.R.layout.activity_invoice_detail_bottom});
        // Ids start at slot 4, because slots 0 to 3 are taken by the root, the include container
        // and the two included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.mNestedScrollView, 5);
        sViewsWithIds.put(R.id.mTvIsShare, 6);
        sViewsWithIds.put(R.id.mBtnMoveFolde, 7);
        sViewsWithIds.put(R.id.mBtnEdit, 8);
        sViewsWithIds.put(R.id.mBtnShare, 9);
        sViewsWithIds.put(R.id.mBtnPreView, 10);
        sViewsWithIds.put(R.id.mBtnPrint, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout footerLayout;

    public ActivityNewInvoiceDetails1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 covers slots 0 through 11. Adding a view or include to the layout means
        // changing this count and the maps above together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewInvoiceDetails1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is topBinding and field 1 is bottomBinding, which matches the cases in
        // onFieldChange. The casts follow the id map: for example, mBtnEdit at slot 8 becomes
        // editLayout and mBtnPrint at slot 11 becomes printButton.
        super(bindingComponent, root, 2
            , (ltd.deepblue.eip.databinding.ActivityInvoiceDetailBottomBinding) bindings[3]
            , (ltd.deepblue.eip.databinding.ActivityInvoiceDetailTopBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[4]
            );
        // Marks both included bindings as contained in this binding before the remaining setup and
        // the first invalidateAll.
        setContainedBinding(this.bottomBinding);
        setContainedBinding(this.topBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include container at slot 1 has its tag cleared just like the root.
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, replaces any field bits with the single full-rebind
                // bit 0x4, which sits just above the two field bits.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind also covers the views of
        // both included layouts.
        topBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's flag. The included bindings are queried after it is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts; for example, a clear flag here plus
        // a pending top binding still returns true.
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the constructor's count: 0 is the top binding, 1 is the bottom
        // binding, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBinding((ltd.deepblue.eip.databinding.ActivityInvoiceDetailTopBinding) object, fieldId);
            case 1 :
                return onChangeBottomBinding((ltd.deepblue.eip.databinding.ActivityInvoiceDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBinding(ltd.deepblue.eip.databinding.ActivityInvoiceDetailTopBinding TopBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id of the top binding
        // is ignored.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeBottomBinding(ltd.deepblue.eip.databinding.ActivityInvoiceDetailBottomBinding BottomBinding, int fieldId) {
        // Same as the top case but with bit 0x2. For example, after invalidateAll leaves 0x4, a
        // bottom change makes the flags 0x6.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change they signal during
            // the pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each included binding then executes its own pending work, top first and bottom second.
        executeBindingsOn(topBinding);
        executeBindingsOn(bottomBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

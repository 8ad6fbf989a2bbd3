/*
 * Concrete binding for activity_member_ship. At construction it walks the root once, placing the
 * root and 43 id-bearing views into a 44-slot array. It casts each slot to its declared type and
 * passes them to the abstract parent, which keeps them as public fields, while this class keeps
 * its own reference to the root ConstraintLayout. With no variables or observed fields, its
 * dirty-flag methods only schedule a rebind, report it and clear it.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ActivityMemberShipBindingImpl extends ActivityMemberShipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // No included layouts are wired into this tree.
        includedLayouts = null;
        // Ids map to slots 1 through 43 and slot 0 is the root. The private constructor reads
        // these slots back by index, so adding a view means adding an id here, raising the array
        // size and inserting the cast at the right argument position.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.topbar, 1);
        viewIdMap.put(R.id.cl_my_taocan, 2);
        viewIdMap.put(R.id.imageView18, 3);
        viewIdMap.put(R.id.textView31, 4);
        viewIdMap.put(R.id.textView32, 5);
        viewIdMap.put(R.id.imageView20, 6);
        viewIdMap.put(R.id.tv_no_content, 7);
        viewIdMap.put(R.id.cl_1, 8);
        viewIdMap.put(R.id.iv_1, 9);
        viewIdMap.put(R.id.tv_1_1, 10);
        viewIdMap.put(R.id.tv_1_2, 11);
        viewIdMap.put(R.id.cl_2, 12);
        viewIdMap.put(R.id.iv_2, 13);
        viewIdMap.put(R.id.tv_2_1, 14);
        viewIdMap.put(R.id.tv_2_2, 15);
        viewIdMap.put(R.id.cl_3, 16);
        viewIdMap.put(R.id.textView35, 17);
        viewIdMap.put(R.id.textView36, 18);
        viewIdMap.put(R.id.textView37, 19);
        viewIdMap.put(R.id.imageView22, 20);
        viewIdMap.put(R.id.ll_1, 21);
        viewIdMap.put(R.id.cl_4, 22);
        // R.id.TextView38 and R.id.textView38 are different ids. They land in slots 23 and 30 and
        // become the parent fields TextView38 and textView38.
        viewIdMap.put(R.id.TextView38, 23);
        viewIdMap.put(R.id.textView39, 24);
        viewIdMap.put(R.id.imageView23, 25);
        viewIdMap.put(R.id.ll_2, 26);
        viewIdMap.put(R.id.view9, 27);
        viewIdMap.put(R.id.view7, 28);
        viewIdMap.put(R.id.textView34, 29);
        viewIdMap.put(R.id.textView38, 30);
        viewIdMap.put(R.id.view4, 31);
        viewIdMap.put(R.id.textView45, 32);
        viewIdMap.put(R.id.view6, 33);
        viewIdMap.put(R.id.textView46, 34);
        viewIdMap.put(R.id.constraintLayout4, 35);
        viewIdMap.put(R.id.view8, 36);
        viewIdMap.put(R.id.textView47, 37);
        viewIdMap.put(R.id.textView48, 38);
        viewIdMap.put(R.id.textView49, 39);
        viewIdMap.put(R.id.textView50, 40);
        viewIdMap.put(R.id.textView51, 41);
        viewIdMap.put(R.id.cl_buy, 42);
        viewIdMap.put(R.id.textView52, 43);
    }
    /**
     * Every bit is set at start, so bindings count as pending before invalidateAll; afterwards 0x1
     * is the only value set before executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMemberShipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 44 slots are one root slot plus the 43 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, includedLayouts, viewIdMap));
    }
    private ActivityMemberShipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first argument is slot 23, holding R.id.TextView38, and the second is slot 8,
        // R.id.cl_1, which become the fields TextView38 and cl1. The leading 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[27]
            );
        // Slot 0 is the root, so the layout's root must be a ConstraintLayout or this cast throws
        // ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock on this, matching the read in hasPendingBindings and the reset in
        // executeBindings.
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
        // No values are pushed into views; clearing the flags is all that ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

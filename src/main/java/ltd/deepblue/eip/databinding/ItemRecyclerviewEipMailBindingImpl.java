/*
 * Maps the mail row's view tree into the base class fields and drives the data-binding dirty-flag
 * cycle, which has no expressions to compute for this layout. mapBindings fills a 19-slot array,
 * with the root at slot 0 and the ids of sViewsWithIds at slots 1 to 18. The private constructor
 * casts each slot to its field, tags the root and calls invalidateAll, which sets mDirtyFlags and
 * requests a rebind. executeBindings then resets the flag that hasPendingBindings reads, and every
 * access to the flag is synchronized on this.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class ItemRecyclerviewEipMailBindingImpl extends ItemRecyclerviewEipMailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18, so every slot number stays below the array size of 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statGuidelin, 1);
        sViewsWithIds.put(R.id.endGuidelin, 2);
        sViewsWithIds.put(R.id.clEmailInvoiceInfo, 3);
        sViewsWithIds.put(R.id.tvEmailContent, 4);
        sViewsWithIds.put(R.id.tv_unimport_tips, 5);
        sViewsWithIds.put(R.id.view_split, 6);
        sViewsWithIds.put(R.id.tvSellerOrInvoiceCountName, 7);
        sViewsWithIds.put(R.id.tvSellerOrInvoiceCount, 8);
        sViewsWithIds.put(R.id.tvTotalTaxPriceName, 9);
        sViewsWithIds.put(R.id.tvTotalTaxPrice, 10);
        sViewsWithIds.put(R.id.img_import, 11);
        sViewsWithIds.put(R.id.textView16, 12);
        sViewsWithIds.put(R.id.ivEmailIcon, 13);
        sViewsWithIds.put(R.id.tvEmailIcon, 14);
        sViewsWithIds.put(R.id.ivUnReadIcon, 15);
        sViewsWithIds.put(R.id.tvEmailFromName, 16);
        sViewsWithIds.put(R.id.tvEmailTime, 17);
        sViewsWithIds.put(R.id.tvEmailSubject, 18);
    }

    public ItemRecyclerviewEipMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus 18 mapped ids. Adding a mapped view means growing both this
        // count and the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerviewEipMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the slot numbers jump
        // around. Slot 3 (clEmailInvoiceInfo) feeds invoiceInfoLayout, slot 18 (tvEmailSubject)
        // feeds subjectText, and slot 0 feeds rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the marker tag on the root, now held as rootLayout, then setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, and requestRebind defers the work to
                // executeBindings.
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
        // Every variable id is answered with true, and the value is discarded.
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
            // Resetting to 0 ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

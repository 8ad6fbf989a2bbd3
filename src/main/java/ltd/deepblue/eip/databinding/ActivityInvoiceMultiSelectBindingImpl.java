/*
 * Concrete binding for the invoice multi-select layout. mapBindings fills a ten-slot array: the
 * root ConstraintLayout at slot 0, the content LinearLayout at slot 1, and the eight views in
 * sViewsWithIds at slots 2 to 9. The private constructor casts these into the superclass order and
 * keeps the root in a private rootLayout field. No variables or observable fields exist. The dirty
 * flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView;

public class ActivityInvoiceMultiSelectBindingImpl extends ActivityInvoiceMultiSelectBinding {
    /**
     * Plays the same role as sIncludes in the sibling bindings. It is null because the layout
     * includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed because mapBindings finds that view by its tag, which the
        // constructor clears through contentLayout.
        sViewsWithIds.put(R.id.view_horizontal_line, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.cl_all_select, 4);
        sViewsWithIds.put(R.id.btn_all_select, 5);
        sViewsWithIds.put(R.id.tv_all_select, 6);
        sViewsWithIds.put(R.id.tv_select_sum, 7);
        // The id is literally named RecyclerView. Its view lands at slot 8 and becomes the
        // recyclerView field.
        sViewsWithIds.put(R.id.RecyclerView, 8);
        sViewsWithIds.put(R.id.layout_BottomNavigationMenuView, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityInvoiceMultiSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed because the highest index is 9, the bottom menu view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private ActivityInvoiceMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters: list 8, select-all button 5, select-all
        // layout 4, bottom menu 9, content 1, top bar 3, select-all text 6, sum text 7, divider 2.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[8]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (InvoiceMenuView) bindings[9]
                , (LinearLayout) bindings[1]
                , (QMUITopBar) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[2]
        );
        // Only slots 0 and 1 carry binding tags, so only their tags are cleared.
        contentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Resetting the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}

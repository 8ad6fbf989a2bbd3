/*
 * Concrete binding for the mail import layout. mapBindings fills a ten-slot array: the root
 * ConstraintLayout at slot 0, the content LinearLayout at slot 1, and the eight views listed in
 * sViewsWithIds at slots 2 to 9. The private constructor casts the slots into the superclass order
 * and keeps the root in a private field. No variables or observable fields are bound.
 * invalidateAll and executeBindings only set and clear the dirty flag that hasPendingBindings
 * reads.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton;

public class ActivityInvoiceMail2BindingImpl extends ActivityInvoiceMail2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed because mapBindings finds that view by its tag. The constructor
        // clears that tag through contentLayout.
        sViewsWithIds.put(R.id.view_horizontal_line, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_import_lasttime, 7);
        sViewsWithIds.put(R.id.btn_import_mail_invoice, 8);
        sViewsWithIds.put(R.id.cp_import_invoice, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityInvoiceMail2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed because the highest index is 9, cp_import_invoice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceMail2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not slot numbers: button 8, progress
        // button 9, icon 6, content 1, list 5, refresh layout 4, top bar 3, last-time text 7,
        // divider 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (CircleProgressButton) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (QMUITopBar) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[2]
            );
        // Only the tagged views, content at slot 1 and root at slot 0, need their tags cleared.
        // The id-only views carry no binding tag.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so one executeBindings pass follows
        // construction.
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
        // The layout has no variables, so any id is accepted and the value is ignored.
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

}

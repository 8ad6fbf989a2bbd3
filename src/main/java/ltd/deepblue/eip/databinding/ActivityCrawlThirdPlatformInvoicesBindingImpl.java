/*
 * Builds the concrete binding for the third-platform invoices layout. A static table maps each
 * view id to a slot, mapBindings fills the slots by walking the inflated tree, and the constructor
 * passes them to the parent in its parameter order. A dirty-flag field tracks pending rebinds.
 * Because the layout has no variables or expressions, a rebind only resets that flag.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCrawlThirdPlatformInvoicesBindingImpl extends ActivityCrawlThirdPlatformInvoicesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, with slot 0 kept for the root, so the
        // twenty-one ids use slots 1 to 21. For example, button3 maps to 19, so bindings[19]
        // becomes actionButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ltd.deepblue.eip.R.id.topbar, 1);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.cl_invoice_update_tips, 2);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.iv_update_icon, 3);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_update_invoice_count, 4);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.ll_menu, 5);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.rl_open_invoices, 6);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.mNewOrderCount, 7);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_open_invoice, 8);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.divider_line, 9);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.rl_import_invoices, 10);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.tv_import_invoice, 11);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.mRecyclerView, 12);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.mWebView, 13);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.ivHelpNotes, 14);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.cl_auth, 15);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.imageView8, 16);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.textView19, 17);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.textView20, 18);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.button3, 19);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.textView21, 20);
        sViewsWithIds.put(ltd.deepblue.eip.R.id.textView22, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCrawlThirdPlatformInvoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the root slot plus the twenty-one mapped ids. Each new id in the table
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCrawlThirdPlatformInvoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, imageView8 in
        // slot 16 becomes authImage, and textView19 in slot 17 becomes authTitle. A view whose
        // type in the layout differs from its cast makes this line throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so lookups from that view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so hasPendingBindings stays true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The all-ones starting value also counts as pending, because
                // any nonzero value does.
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
        // No variables are declared, so nothing is stored and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the unbind-receive-invoice layout. The static block maps six view ids to
 * slots 1 to 6 of the array that mapBindings fills, with slot 0 holding the root LinearLayout. The
 * private constructor casts those slots into the parent's fields. No variables or observable
 * fields are bound, so the dirty flag only records whether a rebind was asked for: invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * to 0.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public class ActivitySettingUnbindReceiveInvoiceBindingImpl extends ActivitySettingUnbindReceiveInvoiceBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.rlReceive, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tvLeftName, 4);
        sViewsWithIds.put(R.id.tvRight, 5);
        sViewsWithIds.put(R.id.btnUnBind, 6);
    }

    public ActivitySettingUnbindReceiveInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 for the root plus one for each of the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingUnbindReceiveInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: btnUnBind comes from
        // slot 6 and topBar from slot 1, as the map above assigns.
        super( bindingComponent,root,0 , (RelativeLayout) bindings[6] , (ImageView) bindings[3] , (RelativeLayout) bindings[2] , (QMUITopBar) bindings[1] , (TextView) bindings[4] , (TextView) bindings[5] );
        // -1 sets every bit; the invalidateAll call below narrows it to 1 before the constructor
        // returns.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the long flag in this class holds the object's lock, so a reader
        // never sees a half-written 64-bit value.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the parent was given 0 local fields, so there is no observed field whose
        // change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Finds the views of the main activity layout, passes them to the abstract binding and keeps the
 * rebind state. mapBindings fills five slots: the root DrawerLayout at 0 and the four id'd views
 * at the slots set in the static table. The root is itself a public field, so no separate private
 * root reference is kept. There are no variables or observable fields, so rebinding only resets
 * the dirty flag.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class EipActivityMainBindingImpl extends EipActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slots, not ids. For example, navigationBar lands in slot 1 and is read back
        // from bindings[1] as the last constructor argument.
        sViewsWithIds.put(R.id.navigationBar, 1);
        sViewsWithIds.put(R.id.FragmentNavigatorView, 2);
        sViewsWithIds.put(R.id.layout_BottomNavigationMenuView, 3);
        sViewsWithIds.put(R.id.fragment_left, 4);
    }

    public EipActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EipActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ltd.deepblue.eip.view.bottomNavigatorView.FragmentNavigatorView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView) bindings[3]
            , (com.next.easynavigation.view.EasyNavigationBar) bindings[1]
            );
        // Clears the root's layout tag through the public field, because drawerLayout is slot 0.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets dirty bit 0x1 under the lock and schedules executeBindings.
     */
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

    /**
     * Nothing to evaluate, so this only clears the dirty bits.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

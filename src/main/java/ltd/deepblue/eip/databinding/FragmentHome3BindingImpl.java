/*
 * Binds fragment_home3, which includes four search top-bar layouts inside its LinearLayout root.
 * mapBindings fills a nine-slot array: slot 0 for the root, slots 1 to 4 for the included bindings
 * and slots 5 to 8 for the identified views. The included bindings are registered as children, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all
 * four of them. The four local fields report changes from those children into separate dirty bits.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public class FragmentHome3BindingImpl extends FragmentHome3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 9 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside slot 0, the root. Each name is paired by index with a slot and a
        // layout, so view_ali_topbar_search4 goes to slot 3 with layout view_ali_topbar_search4.
        sIncludes.setIncludes(0, 
            new String[] {"view_ali_topbar_search1", "view_ali_topbar_search3", "view_ali_topbar_search4", "view_ali_topbar_search5"},
            new int[] {1, 2, 3, 4},
            new int[] {ltd.deepblue.eip.R.layout.view_ali_topbar_search1,
                ltd.deepblue.eip.R.layout.view_ali_topbar_search3,
                ltd.deepblue.eip.R.layout.view_ali_topbar_search4,
                ltd.deepblue.eip.R.layout.view_ali_topbar_search5});
        // Identified views continue after the include slots, at 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTabRecyclerView, 5);
        sViewsWithIds.put(R.id.mFlxTablayout, 6);
        sViewsWithIds.put(R.id.xTablayout, 7);
        sViewsWithIds.put(R.id.mViewPager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHome3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHome3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one for each included binding, and these are the fields
        // that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (ltd.deepblue.eip.databinding.ViewAliTopbarSearch5Binding) bindings[4]
            , (ltd.deepblue.eip.databinding.ViewAliTopbarSearch3Binding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (ltd.deepblue.eip.databinding.ViewAliTopbarSearch1Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (ltd.deepblue.eip.databinding.ViewAliTopbarSearch4Binding) bindings[3]
            , (com.androidkun.xtablayout.XTabLayout) bindings[7]
            );
        // Registers each included binding as a child of this one. This must run before
        // invalidateAll below touches the children.
        setContainedBinding(this.topbarSearch5);
        setContainedBinding(this.topbarSearch3);
        setContainedBinding(this.topbarSearch1);
        setContainedBinding(this.topbarSearch4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set here. The four children are invalidated
                // separately, so each of them also schedules its own rebind.
                mDirtyFlags = 0x10L;
        }
        topbarSearch1.invalidateAll();
        topbarSearch3.invalidateAll();
        topbarSearch4.invalidateAll();
        topbarSearch5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any child has pending work. It checks its own flag first
        // and stops at the first child that reports pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topbarSearch1.hasPendingBindings()) {
            return true;
        }
        if (topbarSearch3.hasPendingBindings()) {
            return true;
        }
        if (topbarSearch4.hasPendingBindings()) {
            return true;
        }
        if (topbarSearch5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware values inside the includes follow
        // the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        topbarSearch1.setLifecycleOwner(lifecycleOwner);
        topbarSearch3.setLifecycleOwner(lifecycleOwner);
        topbarSearch4.setLifecycleOwner(lifecycleOwner);
        topbarSearch5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in declaration order: 0 is topbarSearch4, 1 is topbarSearch3, 2
        // is topbarSearch1 and 3 is topbarSearch5. Ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopbarSearch4((ViewAliTopbarSearch4Binding) object, fieldId);
            case 1 :
                return onChangeTopbarSearch3((ViewAliTopbarSearch3Binding) object, fieldId);
            case 2 :
                return onChangeTopbarSearch1((ViewAliTopbarSearch1Binding) object, fieldId);
            case 3 :
                return onChangeTopbarSearch5((ViewAliTopbarSearch5Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopbarSearch4(ViewAliTopbarSearch4Binding object, int fieldId) {
        // Only field id 0 marks this child dirty. For example, local field 1 reporting field 0 ORs
        // 0x2 into the flags and returns true, which asks for a rebind. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopbarSearch3(ViewAliTopbarSearch3Binding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopbarSearch1(ViewAliTopbarSearch1Binding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopbarSearch5(ViewAliTopbarSearch5Binding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run. A change reported while the children
            // are executing therefore sets a fresh bit, and that change is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately, inside this pass, instead
        // of waiting for the child's own scheduled frame.
        executeBindingsOn(topbarSearch1);
        executeBindingsOn(topbarSearch3);
        executeBindingsOn(topbarSearch4);
        executeBindingsOn(topbarSearch5);
    }
    // dirty flags: 0x1 topbarSearch4, 0x2 topbarSearch3, 0x4 topbarSearch1, 0x8 topbarSearch5, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;

public class ActivityCrawlThirdPlatformProcessBindingImpl extends ActivityCrawlThirdPlatformProcessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepIcon1, 1);
        sViewsWithIds.put(R.id.stepIcon2, 2);
        sViewsWithIds.put(R.id.stepIcon3, 3);
        sViewsWithIds.put(R.id.stepIcon4, 4);
        sViewsWithIds.put(R.id.stepIcon5, 5);
        sViewsWithIds.put(R.id.stepIcon6, 6);
        sViewsWithIds.put(R.id.stepIcon7, 7);
        sViewsWithIds.put(R.id.stepLayout1, 8);
        sViewsWithIds.put(R.id.stepLayout2, 9);
        sViewsWithIds.put(R.id.stepLayout3, 10);
        sViewsWithIds.put(R.id.stepLayout4, 11);
        sViewsWithIds.put(R.id.stepLayout5, 12);
        sViewsWithIds.put(R.id.stepLayout6, 13);
        sViewsWithIds.put(R.id.stepLayout7, 14);
        sViewsWithIds.put(R.id.topbar, 15);
        sViewsWithIds.put(R.id.stepLabel1, 16);
        sViewsWithIds.put(R.id.stepLabel2, 17);
        sViewsWithIds.put(R.id.stepLabel3, 18);
        sViewsWithIds.put(R.id.stepLabel4, 19);
        sViewsWithIds.put(R.id.stepLabel5, 20);
        sViewsWithIds.put(R.id.stepLabel6, 21);
        sViewsWithIds.put(R.id.stepLabel7, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCrawlThirdPlatformProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCrawlThirdPlatformProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.qmuiteam.qmui.widget.QMUITopBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_select_picture_preview. The public constructor runs mapBindings
 * over the tree with the nine-entry id table, producing a ten-slot array with the root
 * RelativeLayout in slot 0. The private constructor casts each slot into the parent's fields.
 * Because executeBindings writes no view values, the dirty flag only records whether a requested
 * pass has run yet.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ltd.deepblue.eip.R;

public class ActivitySelectPicturePreviewBindingImpl extends ActivitySelectPicturePreviewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor. For example,
    // R.id.relative_top is slot 2 and becomes topLayout, and R.id.recyclerView is slot 9.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.relative_top, 2);
    sViewsWithIds.put(R.id.img_back, 3);
    sViewsWithIds.put(R.id.txt_position, 4);
    sViewsWithIds.put(R.id.btn_check, 5);
    sViewsWithIds.put(R.id.view1, 6);
    sViewsWithIds.put(R.id.relative_bottom, 7);
    sViewsWithIds.put(R.id.txt_complete, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Every bit is set so the binding reads as pending until the constructor's invalidateAll sets
   * the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySelectPicturePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 10 is one past the highest slot (9), since slot 0 holds the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySelectPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (View) bindings[6]
        , (ViewPager) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag links the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass.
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
    // Without any variable fields, every id is accepted and discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all the pass does, and hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }
}

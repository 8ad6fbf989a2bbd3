/*
 * Concrete binding for activity_select_pdf. mapBindings fills a five-slot array from the root and
 * the four ids in the static table, and the ViewStub found in slot 3 is wrapped in a
 * ViewStubProxy. That proxy is told this binding contains it, which links the stub's later content
 * to this binding. executeBindings clears the dirty flag and then forwards the pass to the stub's
 * binding when there is one, so the preview is refreshed together with this layout.
 */
package ltd.deepblue.eip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public class ActivitySelectPdfBindingImpl extends ActivitySelectPdfBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order ties ids to constructor arguments. For example, R.id.stub_pdf_preview is slot 3
    // and becomes previewStub, and R.id.webView is slot 4.
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.pdf_listview, 2);
    sViewsWithIds.put(R.id.stub_pdf_preview, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * All bits are set until the constructor's invalidateAll sets the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivitySelectPdfBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 covers slots 1 to 4 from the table plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySelectPdfBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (QMUITopBar) bindings[1]
        , (WebView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must run after super has assigned previewStub, because it reads that field. It lets a
    // binding created when the stub inflates be attached to this one.
    this.previewStub.setContainingBinding(this);
    setRootTag(root);
    // Marks dirty and schedules the first pass.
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
    // No variable fields exist, so any id is reported as set and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // the stub's binding exists only once the stub has been inflated
    if (previewStub.getBinding() != null) {
      // Runs the inflated preview's pending bindings as part of this binding's pass.
      executeBindingsOn(previewStub.getBinding());
    }
  }
}

/*
 * Holds the two view handles of the tax moment layout, a RecyclerView and a QMUITopBar, and offers
 * static ways to obtain a binding for that layout. The inflate methods create the tree from
 * activity_tax_moment, while the bind methods wrap a tree that already exists. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityTaxMomentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * The fields are set only here, once, from views that the subclass found in the inflated tree.
   */
  protected ActivityTaxMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityTaxMomentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both overloads share one inflation path.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaxMomentBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller decides where the root is
    // placed.
    return ViewDataBinding.<ActivityTaxMomentBinding>inflateInternal(inflater, R.layout.activity_tax_moment, null, false, component);
  }

  @NonNull
  public static ActivityTaxMomentBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaxMomentBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new tree to root; in either case the binding
    // itself is returned.
    return ViewDataBinding.<ActivityTaxMomentBinding>inflateInternal(inflater, R.layout.activity_tax_moment, root, attachToRoot, component);
  }

  public static ActivityTaxMomentBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaxMomentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Reuses the binding for this layout on an already inflated view. The cast relies on the view
    // having come from activity_tax_moment.
    return (ActivityTaxMomentBinding)bind(component, view, R.layout.activity_tax_moment);
  }
}

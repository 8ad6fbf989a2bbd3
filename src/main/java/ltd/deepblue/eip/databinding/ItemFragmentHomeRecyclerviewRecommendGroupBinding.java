/*
 * Gives typed access to the two views of the recommend-group list item, a FrameLayout root holding
 * a RecyclerView, plus static factories that inflate or bind that layout. The non-deprecated
 * factories supply DataBindingUtil's default component and forward to the deprecated ones. Those
 * call the base class with this layout's resource id and cast the result to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;

public abstract class ItemFragmentHomeRecyclerviewRecommendGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Both fields are final and set once, from views the subclass has already located. The Impl
   * passes 0 as _localFieldCount.
   */
  protected ItemFragmentHomeRecyclerviewRecommendGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  /**
   * Use this for a view already inflated from this layout, for example one a ViewHolder receives.
   * The default component may be null.
   */
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource id passed here ties the wrapped view to this binding type before the
    // cast.
    return (ItemFragmentHomeRecyclerviewRecommendGroupBinding)bind(component, view, R.layout.item_fragment_home_recyclerview_recommend_group);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload passes a null parent and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot false lets the item's root take layout params from the
    // parent without being added to it.
    return (ItemFragmentHomeRecyclerviewRecommendGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_recommend_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root-level layout params from a parent are not applied, and the view is
    // returned unattached.
    return (ItemFragmentHomeRecyclerviewRecommendGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_recommend_group, null, false, component);
  }
}

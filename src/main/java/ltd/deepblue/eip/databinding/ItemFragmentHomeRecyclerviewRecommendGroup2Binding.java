/*
 * Declares typed handles to the six views of the recommend-group-2 list item layout, together with
 * the static entry points that produce them. Callers either inflate the layout with one of the
 * inflate overloads or wrap a view that is already inflated with bind. The non-deprecated
 * overloads fill in the default binding component and delegate to the deprecated ones, which do
 * the work. Every path resolves to the same layout resource and casts the result to this type. The
 * concrete subclass fills the final view fields once, in the constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;

public abstract class ItemFragmentHomeRecyclerviewRecommendGroup2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView infoArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout groupNameLayout;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView groupInfoText;

  @NonNull
  public final TextView groupNameText;

  /**
   * The subclass passes in views it has already looked up, so each final field is assigned exactly
   * once. _localFieldCount tells the base class how many observable fields to track, and the Impl
   * passes 0.
   */
  protected ItemFragmentHomeRecyclerviewRecommendGroup2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView infoArrow, RecyclerView recyclerView,
      RelativeLayout groupNameLayout, FrameLayout rootLayout, TextView groupInfoText,
      TextView groupNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoArrow = infoArrow;
    this.recyclerView = recyclerView;
    this.groupNameLayout = groupNameLayout;
    this.rootLayout = rootLayout;
    this.groupInfoText = groupInfoText;
    this.groupNameText = groupNameText;
  }

  /**
   * Wraps a view already inflated from this layout. It uses whatever default component
   * DataBindingUtil holds, which may be null.
   */
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works against this layout resource, and its result is cast down to this type.
    return (ItemFragmentHomeRecyclerviewRecommendGroup2Binding)bind(component, view, R.layout.item_fragment_home_recyclerview_recommend_group2);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is given and attachToRoot is false, the parent only supplies layout params for the
    // item's root view. When attachToRoot is true, the inflated view is added to root.
    return (ItemFragmentHomeRecyclerviewRecommendGroup2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_recommend_group2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewRecommendGroup2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view gets no layout params from a parent, and attaching is
    // always off.
    return (ItemFragmentHomeRecyclerviewRecommendGroup2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_recommend_group2, null, false, component);
  }
}

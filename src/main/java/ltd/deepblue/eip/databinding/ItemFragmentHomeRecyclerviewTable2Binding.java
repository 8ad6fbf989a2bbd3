/*
 * Holds typed references to the eight views of the table2 list item and offers static ways to
 * inflate the layout or bind an existing view. A LinearLayout root contains a sum text and two
 * RelativeLayout sides, each with an image and an AppCompatTextView. The non-deprecated factories
 * add DataBindingUtil's default component and forward to the deprecated ones. Those call the base
 * class with this layout's resource id and cast the result.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemFragmentHomeRecyclerviewTable2Binding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView rather than TextView, as is rightContentText, while currentSumText
   * stays a plain TextView.
   */
  @NonNull
  public final AppCompatTextView leftContentText;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatTextView rightContentText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView currentSumText;

  /**
   * The parameter order here fixes the order in which the Impl must pass its looked-up views. It
   * is not the same as their slot order. _localFieldCount is 0 from the Impl.
   */
  protected ItemFragmentHomeRecyclerviewTable2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView leftContentText, RelativeLayout leftLayout,
      ImageView leftImage, RelativeLayout rightLayout, ImageView rightImage,
      AppCompatTextView rightContentText, LinearLayout rootLayout, TextView currentSumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContentText = leftContentText;
    this.leftLayout = leftLayout;
    this.leftImage = leftImage;
    this.rightLayout = rightLayout;
    this.rightImage = rightImage;
    this.rightContentText = rightContentText;
    this.rootLayout = rootLayout;
    this.currentSumText = currentSumText;
  }

  /**
   * Wraps a view already inflated from this layout, with DataBindingUtil's default component,
   * which may be null.
   */
  public static ItemFragmentHomeRecyclerviewTable2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentHomeRecyclerviewTable2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id to the base bind and casts the returned binding to this
    // type.
    return (ItemFragmentHomeRecyclerviewTable2Binding)bind(component, view, R.layout.item_fragment_home_recyclerview_table2);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewTable2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the item is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewTable2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the LinearLayout root receives layout params
    // from root without being added to it.
    return (ItemFragmentHomeRecyclerviewTable2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_table2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeRecyclerviewTable2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards all other arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFragmentHomeRecyclerviewTable2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach forced off leaves the root without parent layout params.
    return (ItemFragmentHomeRecyclerviewTable2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fragment_home_recyclerview_table2, null, false, component);
  }
}

/*
 * Declares typed access to four images, a label and the root container of the
 * item_recyclerview_folder_edit layout, with static factories to bind or inflate it. Calls without
 * a component fall back to DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those pass this layout's id to ViewDataBinding.bind or inflateInternal and cast the
 * result. The final fields are set once, in the protected constructor, by the subclass that
 * locates the views.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewFolderEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView labelText;

  /**
   * The parameter order fixes which view fills which field, and _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemRecyclerviewFolderEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView fourthImage, RelativeLayout rootLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ItemRecyclerviewFolderEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewFolderEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecyclerviewFolderEditBinding) bind(component, view, R.layout.item_recyclerview_folder_edit);
  }

  @NonNull
  public static ItemRecyclerviewFolderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecyclerviewFolderEditBinding)inflateInternal(inflater, R.layout.item_recyclerview_folder_edit, root, attachToRoot, component);
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot true also adds the new view to
   * it. Callers that add the view themselves pass false.
   */
  @NonNull
  public static ItemRecyclerviewFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, LayoutInflater ignores the layout attributes on the root element.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewFolderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecyclerviewFolderEditBinding)inflateInternal(inflater, R.layout.item_recyclerview_folder_edit, null, false, component);
  }
}

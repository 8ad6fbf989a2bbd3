/*
 * Declares the typed view holder for the folder-menu list item layout and the static entry points
 * that create it. Each inflate overload ends in inflateInternal with
 * R.layout.item_recyclerview_folder_menu, and each bind overload ends in ViewDataBinding.bind with
 * the same layout. Callers therefore get this abstract type, while the concrete subclass fills the
 * three view fields.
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

public abstract class ItemRecyclerviewFolderMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlFolder;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses must pass the views in this parameter order. Each view is stored once in a final
   * field and never reassigned.
   */
  protected ItemRecyclerviewFolderMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlFolder, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlFolder = rlFolder;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecyclerviewFolderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument deprecated overload with the default component, which inflates
    // detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerviewFolderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
    // item is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewFolderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewFolderMenuBinding>inflateInternal(inflater, R.layout.item_recyclerview_folder_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewFolderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerviewFolderMenuBinding>inflateInternal(inflater, R.layout.item_recyclerview_folder_menu, null, false, component);
  }

  public static ItemRecyclerviewFolderMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewFolderMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerviewFolderMenuBinding)bind(component, view, R.layout.item_recyclerview_folder_menu);
  }
}

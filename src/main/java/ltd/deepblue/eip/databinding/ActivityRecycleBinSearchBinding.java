/*
 * Holds the recycle-bin search screen's views: an EditText for input, a clear ImageButton, a
 * cancel Button, a RecyclerView and the LinearLayout root. Static bindView and inflateView
 * factories bind or inflate R.layout.activity_recycle_bin_search through ViewDataBinding. When the
 * caller gives no component, they supply DataBindingUtil's default one.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ltd.deepblue.eip.R;

public abstract class ActivityRecycleBinSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final EditText edContent;

  /**
   * Unlike the other views, this is the layout's root, so it is also the view that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass fills these from slots 4, 3, 2, 1 and 0 of its bindings array, in that order.
   */
  protected ActivityRecycleBinSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, Button btnCancel, ImageButton btnClear,
      EditText edContent, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.edContent = edContent;
    this.rootLayout = rootLayout;
  }

  public static ActivityRecycleBinSearchBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleBinSearchBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an activity_recycle_bin_search hierarchy, or the cast
    // will not hold.
    return (ActivityRecycleBinSearchBinding) bind(component, view, R.layout.activity_recycle_bin_search);
  }

  @NonNull
  public static ActivityRecycleBinSearchBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_recycle_bin_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBinSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBinSearchBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and no attaching, but with an explicit
    // component.
    return inflateInternal(inflater, R.layout.activity_recycle_bin_search, null, false, component);
  }
}

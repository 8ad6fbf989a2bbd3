/*
 * Exposes the medal layout's RecyclerView, QMUITopBar and TextView as public final fields that the
 * constructor sets once. Instances come in one of two ways: by inflating activity_my_medal, either
 * detached or into a given parent, or by binding an existing view inflated from that layout. The
 * one-argument and three-argument factories fill in DataBindingUtil's default component and
 * delegate to their deprecated overloads. Those overloads cast the result of ViewDataBinding's
 * inflate or bind call to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMyMedalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView contentText;

  /**
   * The parameter order is not the slot order: the subclass passes bindings[3], [1] and [2] as
   * recyclerView, topBar and contentText.
   */
  protected ActivityMyMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, QMUITopBar topBar, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.contentText = contentText;
  }

  @NonNull
  public static ActivityMyMedalBinding inflateViewDetached(@NonNull LayoutInflater inflater) {
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMedalBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false returns a detached hierarchy, which the caller attaches
    // through getRoot().
    return (ActivityMyMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_medal, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMyMedalBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean attachToParent) {
    return inflateViewAttached(inflater, _root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMedalBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean attachToParent, @Nullable Object _bindingComponent) {
    // _root supplies layout parameters. The inflated view is added to _root only when
    // attachToParent is true.
    return (ActivityMyMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_medal, _root, attachToParent, _bindingComponent);
  }

  public static ActivityMyMedalBinding bindView(@NonNull View _root) {
    // Binds a view that is already inflated, using the default component.
    return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMedalBinding bindViewWithComponent(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The root must have been inflated from activity_my_medal, since this layout id is what the
    // superclass builds the binding for.
    return (ActivityMyMedalBinding)bind(_bindingComponent, _root, R.layout.activity_my_medal);
  }
}

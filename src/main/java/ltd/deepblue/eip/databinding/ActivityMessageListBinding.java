/*
 * Gives typed access to the three views of the message list layout: a RecyclerView, a
 * SwipeRefreshLayout and a QMUITopBar, held in public final fields that the constructor fills
 * once. Callers get an instance in one of two ways: by inflating activity_message_list, either
 * detached or under a parent, or by binding a view already inflated from it. Each short factory
 * adds DataBindingUtil's default component and calls its deprecated longer overload. That overload
 * hands the layout id to ViewDataBinding and casts the result to this type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * Subclasses pass in the views they looked up from the inflated tree. _localFieldCount goes
   * straight to the superclass, and this layout's subclass passes 0 because it observes nothing.
   */
  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityMessageListBinding inflateViewDetached(@NonNull LayoutInflater inflater) {
    // Shorthand for the overload below, using the default binding component.
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflateViewDetached(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attach false leaves the new hierarchy unattached, so the caller must add
    // getRoot() to a view tree itself.
    return (ActivityMessageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_list, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityMessageListBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean attachToParent) {
    return inflateViewAttached(inflater, _root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageListBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _root, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent false, _root only supplies layout parameters. With true, the inflated
    // root is also added to _root.
    return (ActivityMessageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_list, _root, attachToParent, _bindingComponent);
  }

  public static ActivityMessageListBinding bindView(@NonNull View _root) {
    return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bindViewWithComponent(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The layout id tells the superclass which layout the existing root view must come from.
    return (ActivityMessageListBinding)bind(_bindingComponent, _root, R.layout.activity_message_list);
  }
}

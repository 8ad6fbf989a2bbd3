/*
 * Holds the single top bar of the fragment_no_login layout and offers static factories that
 * inflate that layout or bind a view that already exists. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_no_login.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class FragmentNoLoginBinding extends ViewDataBinding {
  /**
   * Found under the id topbar; the subclass passes it from binding slot 1.
   */
  @NonNull
  public final QMUITopBar topBar;

  protected FragmentNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITopBar topBar) {
    // The subclass passes 0 as the local field count, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies a parent and layout params; with attachToRoot true the view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoLoginBinding>inflateInternal(inflater, R.layout.fragment_no_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentNoLoginBinding>inflateInternal(inflater, R.layout.fragment_no_login, null, false, component);
  }

  public static FragmentNoLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_no_login.
    return (FragmentNoLoginBinding)bind(component, view, R.layout.fragment_no_login);
  }
}

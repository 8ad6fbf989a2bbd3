/*
 * Exposes the five views of the eip_activity_main layout as final typed fields: a DrawerLayout
 * root, a left FrameLayout and three navigation views. The inflate overloads create the layout,
 * and the bind overloads wrap an existing tree of it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The protected
 * constructor only stores what the concrete subclass passes in.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.next.easynavigation.view.EasyNavigationBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.bottomNavigatorView.FragmentNavigatorView;
import ltd.deepblue.eip.view.bottomNavigatorView.InvoiceMenuView;

public abstract class EipActivityMainBinding extends ViewDataBinding {
  /**
   * Named exactly like its type. Inside this class a bare use of the name in an expression
   * resolves to the field, not the class, so static members of the type need the qualified name.
   */
  @NonNull
  public final FragmentNavigatorView FragmentNavigatorView;

  /**
   * This is the layout's root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentLeft;

  @NonNull
  public final InvoiceMenuView layoutBottomNavigationMenuView;

  @NonNull
  public final EasyNavigationBar navigationBar;

  /**
   * The parameters arrive in a fixed order from the subclass, and the views are matched by
   * position.
   */
  protected EipActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentNavigatorView FragmentNavigatorView, DrawerLayout drawerLayout,
      FrameLayout fragmentLeft, InvoiceMenuView layoutBottomNavigationMenuView,
      EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FragmentNavigatorView = FragmentNavigatorView;
    this.drawerLayout = drawerLayout;
    this.fragmentLeft = fragmentLeft;
    this.layoutBottomNavigationMenuView = layoutBottomNavigationMenuView;
    this.navigationBar = navigationBar;
  }

  /**
   * Uses the default component. root, if given, supplies layout parameters, and attachToRoot
   * decides whether the inflated tree is added to it.
   */
  @NonNull
  public static EipActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EipActivityMainBinding>inflateInternal(inflater, R.layout.eip_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static EipActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<EipActivityMainBinding>inflateInternal(inflater, R.layout.eip_activity_main, null, false, component);
  }

  /**
   * The view must be the root of an eip_activity_main tree.
   */
  public static EipActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EipActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns ViewDataBinding, hence the cast to this type.
    return (EipActivityMainBinding)bind(component, view, R.layout.eip_activity_main);
  }
}

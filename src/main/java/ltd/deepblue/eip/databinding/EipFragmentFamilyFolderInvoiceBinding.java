/*
 * Gives typed access to the two id'd views of the eip_fragment_family_folder_invoice layout: a
 * SlidingTabLayout and a ViewPager. The inflate overloads create that layout, and the bind
 * overloads wrap a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The protected
 * constructor stores the two views the concrete subclass found.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import ltd.deepblue.eip.R;

public abstract class EipFragmentFamilyFolderInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * tabLayout and viewPager must arrive in this order, since the subclass matches them by
   * position.
   */
  protected EipFragmentFamilyFolderInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * root, if given, supplies layout parameters, and attachToRoot decides whether the inflated tree
   * is added to it.
   */
  @NonNull
  public static EipFragmentFamilyFolderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipFragmentFamilyFolderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and returns this layout's binding.
    return ViewDataBinding.<EipFragmentFamilyFolderInvoiceBinding>inflateInternal(inflater, R.layout.eip_fragment_family_folder_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static EipFragmentFamilyFolderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EipFragmentFamilyFolderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<EipFragmentFamilyFolderInvoiceBinding>inflateInternal(inflater, R.layout.eip_fragment_family_folder_invoice, null, false, component);
  }

  /**
   * The view must be the root of an eip_fragment_family_folder_invoice tree.
   */
  public static EipFragmentFamilyFolderInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EipFragmentFamilyFolderInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns ViewDataBinding, hence the cast.
    return (EipFragmentFamilyFolderInvoiceBinding)bind(component, view, R.layout.eip_fragment_family_folder_invoice);
  }
}

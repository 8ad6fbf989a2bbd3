/*
 * Holds typed references for the invoice details layout. These are two nested bindings for
 * included top and bottom layouts, plus LinearLayouts, TextViews, a NestedScrollView and a
 * QMUITopBar. The constructor stores each reference once in a public final field, so callers reach
 * the views inside the included layouts through topBinding and bottomBinding. Instances come from
 * the static factories, which either inflate activity_new_invoice_details1, detached or into a
 * parent, or bind a view already inflated from it. The short forms pass DataBindingUtil's default
 * component to the deprecated long forms.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityNewInvoiceDetails1Binding extends ViewDataBinding {
  /**
   * A binding object rather than a view; its own fields reach the views of the included bottom
   * layout.
   */
  @NonNull
  public final ActivityInvoiceDetailBottomBinding bottomBinding;

  /**
   * Binding of the included top layout; its views are reached through this object, not through
   * this class.
   */
  @NonNull
  public final ActivityInvoiceDetailTopBinding topBinding;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout moveFolderLayout;

  @NonNull
  public final TextView previewButton;

  @NonNull
  public final TextView printButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shareStatusText;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * _localFieldCount counts the nested bindings the subclass observes. The subclass passes 2, one
   * field each for topBinding and bottomBinding.
   */
  protected ActivityNewInvoiceDetails1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ActivityInvoiceDetailBottomBinding bottomBinding,
      ActivityInvoiceDetailTopBinding topBinding, LinearLayout editLayout,
      LinearLayout moveFolderLayout, TextView previewButton, TextView printButton,
      LinearLayout shareLayout, NestedScrollView scrollView, TextView shareStatusText,
      QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBinding = bottomBinding;
    this.topBinding = topBinding;
    this.editLayout = editLayout;
    this.moveFolderLayout = moveFolderLayout;
    this.previewButton = previewButton;
    this.printButton = printButton;
    this.shareLayout = shareLayout;
    this.scrollView = scrollView;
    this.shareStatusText = shareStatusText;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityNewInvoiceDetails1Binding inflateViewDetached(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and returns an unattached hierarchy.
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewInvoiceDetails1Binding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach false means the caller must add getRoot() to a view tree.
    return (ActivityNewInvoiceDetails1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_invoice_details1, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityNewInvoiceDetails1Binding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToParent) {
    // Forwards to the overload below with the default component.
    return inflateViewAttached(inflater, _root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewInvoiceDetails1Binding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // _root gives layout parameters. The inflated root joins _root only when attachToParent is
    // true.
    return (ActivityNewInvoiceDetails1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_invoice_details1, _root, attachToParent, _bindingComponent);
  }

  public static ActivityNewInvoiceDetails1Binding bindView(@NonNull View _root) {
    return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewInvoiceDetails1Binding bindViewWithComponent(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The existing root must have been inflated from activity_new_invoice_details1, the layout id
    // passed here.
    return (ActivityNewInvoiceDetails1Binding)bind(_bindingComponent, _root, R.layout.activity_new_invoice_details1);
  }
}

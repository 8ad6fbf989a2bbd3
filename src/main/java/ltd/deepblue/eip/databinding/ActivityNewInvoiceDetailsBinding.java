/*
 * Declares typed references to the views of activity_new_invoice_details. These are three Buttons,
 * an ImageView, a RelativeLayout, a QMUITopBar, a title TextView and a SwitchTouchViewPager. The
 * constructor sets each public final field once and never changes it afterwards. The static
 * factories either inflate the layout, detached or into a parent, or bind a view already inflated
 * from it. Short factory forms supply DataBindingUtil's default component and forward to
 * deprecated forms, which cast the result of ViewDataBinding's inflate or bind call to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.loopviewpager.SwitchTouchViewPager;

public abstract class ActivityNewInvoiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchTouchViewPager viewPager;

  /**
   * Subclasses pass the eight views in the same order as the fields above. _localFieldCount goes
   * straight to the superclass and tells it how many observed fields to track.
   */
  protected ActivityNewInvoiceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton, Button tertiaryButton,
      ImageView imageView, RelativeLayout contentLayout, QMUITopBar topBar, TextView titleText,
      SwitchTouchViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewInvoiceDetailsBinding inflateViewDetached(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewInvoiceDetailsBinding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent with attach false gives an unattached hierarchy, which the caller adds through
    // getRoot().
    return (ActivityNewInvoiceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_invoice_details, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityNewInvoiceDetailsBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToParent) {
    // Forwards to the overload below, adding the default component.
    return inflateViewAttached(inflater, _root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewInvoiceDetailsBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup _root, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // _root supplies layout parameters. The inflated root is added to _root only when
    // attachToParent is true.
    return (ActivityNewInvoiceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_invoice_details, _root, attachToParent, _bindingComponent);
  }

  public static ActivityNewInvoiceDetailsBinding bindView(@NonNull View _root) {
    // Binds an already inflated view with the default component.
    return bindViewWithComponent(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewInvoiceDetailsBinding bindViewWithComponent(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The root must come from activity_new_invoice_details, since that layout id decides which
    // binding the superclass builds.
    return (ActivityNewInvoiceDetailsBinding)bind(_bindingComponent, _root, R.layout.activity_new_invoice_details);
  }
}

/*
 * Holds typed references to the views of the invoice QR code scan layout: a DecoratedBarcodeView2,
 * a ConstraintLayout, two AppCompatImageViews and four TextViews. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to their WithComponent
 * versions. Those versions pass R.layout.activity_invoice_qrcode_scan to ViewDataBinding and cast
 * the result to this type. The subclass supplies each view once through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView2;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceQrcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInvoiceCount;

  @NonNull
  public final AppCompatImageView mBtnClosed;

  @NonNull
  public final AppCompatImageView mBtnFlash;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvInvoiceCount;

  @NonNull
  public final DecoratedBarcodeView2 viewfinderView;

  @NonNull
  public final TextView zxingTipsView;

  /**
   * Order matters: mBtnClosed and mBtnFlash share a type, as do tv1, tv2, tvInvoiceCount and
   * zxingTipsView, so swapped arguments would compile and bind the wrong views.
   */
  protected ActivityInvoiceQrcodeScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInvoiceCount, AppCompatImageView mBtnClosed,
      AppCompatImageView mBtnFlash, TextView tv1, TextView tv2, TextView tvInvoiceCount,
      DecoratedBarcodeView2 viewfinderView, TextView zxingTipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInvoiceCount = clInvoiceCount;
    this.mBtnClosed = mBtnClosed;
    this.mBtnFlash = mBtnFlash;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvInvoiceCount = tvInvoiceCount;
    this.viewfinderView = viewfinderView;
    this.zxingTipsView = zxingTipsView;
  }

  @NonNull
  public static ActivityInvoiceQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params; prefer the three-argument overload when a
    // parent exists.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceQrcodeScanBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Throws ClassCastException if the binding made for this layout id is of another type.
    return (ActivityInvoiceQrcodeScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_qrcode_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceQrcodeScanBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityInvoiceQrcodeScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_qrcode_scan, null, false, component);
  }

  /**
   * The view must come from activity_invoice_qrcode_scan, since the lookup is keyed by that layout
   * id.
   */
  public static ActivityInvoiceQrcodeScanBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityInvoiceQrcodeScanBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The component is passed first to ViewDataBinding.bind, the reverse of this method's
    // parameter order.
    return (ActivityInvoiceQrcodeScanBinding)ViewDataBinding.bind(component, view, R.layout.activity_invoice_qrcode_scan);
  }
}

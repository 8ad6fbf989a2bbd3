/*
 * Holds typed references to the QR code scan screen's QMUITopBar and DecoratedBarcodeView, and
 * offers static factories that either inflate that layout or bind a view that is already inflated.
 * Each factory hands the layout resource id to ViewDataBinding helpers. The one- and
 * three-argument forms pass DataBindingUtil's default component. The concrete subclass fills the
 * fields through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityQrcodeScanBinding extends ViewDataBinding {
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  /**
   * Subclasses pass in the views they looked up. The fields are final, so they stay fixed for the
   * lifetime of the binding.
   */
  protected ActivityQrcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUITopBar topBar, DecoratedBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.barcodeView = barcodeView;
  }

  public static ActivityQrcodeScanBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeScanBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_qrcode_scan. The default-component
    // overload above also ends up here.
    return (ActivityQrcodeScanBinding) bind(component, view, R.layout.activity_qrcode_scan);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_qrcode_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrcodeScanBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached, so the caller must
    // add it to a parent.
    return inflateInternal(inflater, R.layout.activity_qrcode_scan, null, false, component);
  }
}

/*
 * Holds typed references to the views with ids in the activity_invoice_upload_by_pdf layout. It
 * offers the same inflate and bind entry points as the image-based upload binding, each ending in
 * the data binding runtime, which returns a concrete subclass such as
 * ActivityInvoiceUploadByPdfBindingImpl. The protected constructor is the only writer of the
 * public final fields.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceUploadByPdfBinding extends ViewDataBinding {
  /**
   * btnBack is an ImageButton and btnUpload a Button. btnProperty, btnSelect and btnType are
   * layout containers.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnProperty;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final RelativeLayout btnType;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edRemarks;

  @NonNull
  public final EditText edSum;

  @NonNull
  public final RadioGroup gpInvoiceTitleProperty;

  /**
   * PDF view widget from the barteksc pdfviewer library; nothing in this class gives it a
   * document.
   */
  @NonNull
  public final PDFView ivPdfView;

  @NonNull
  public final RadioButton rbFamily;

  @NonNull
  public final RadioButton rbUnit;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final View vPropertyDivideLine;

  /**
   * The only v field besides vPropertyDivideLine; the image-based binding has no field by this
   * name.
   */
  @NonNull
  public final View vSumDivideLine;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass its casts in exactly
   * this order. Same-typed views in swapped positions would compile and be wired to the wrong
   * fields.
   */
  protected ActivityInvoiceUploadByPdfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, RelativeLayout btnProperty,
      LinearLayout btnSelect, RelativeLayout btnType, Button btnUpload, EditText edRemarks,
      EditText edSum, RadioGroup gpInvoiceTitleProperty, PDFView ivPdfView, RadioButton rbFamily,
      RadioButton rbUnit, QMUITopBar topBar, TextView tvProperty, TextView tvRemarks,
      TextView tvSum, TextView tvType, TextView tvTypeName, View vPropertyDivideLine,
      View vSumDivideLine) {
    // The subclass passes 0 here, so the base class watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnProperty = btnProperty;
    this.btnSelect = btnSelect;
    this.btnType = btnType;
    this.btnUpload = btnUpload;
    this.edRemarks = edRemarks;
    this.edSum = edSum;
    this.gpInvoiceTitleProperty = gpInvoiceTitleProperty;
    this.ivPdfView = ivPdfView;
    this.rbFamily = rbFamily;
    this.rbUnit = rbUnit;
    this.topBar = topBar;
    this.tvProperty = tvProperty;
    this.tvRemarks = tvRemarks;
    this.tvSum = tvSum;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.vPropertyDivideLine = vPropertyDivideLine;
    this.vSumDivideLine = vSumDivideLine;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityInvoiceUploadByPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceUploadByPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views join root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityInvoiceUploadByPdfBinding>inflateInternal(inflater, R.layout.activity_invoice_upload_by_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceUploadByPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceUploadByPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceUploadByPdfBinding>inflateInternal(inflater, R.layout.activity_invoice_upload_by_pdf, null, false, component);
  }

  public static ActivityInvoiceUploadByPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceUploadByPdfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view whose layout maps to another binding type fails this cast with ClassCastException.
    return (ActivityInvoiceUploadByPdfBinding)bind(component, view, R.layout.activity_invoice_upload_by_pdf);
  }
}

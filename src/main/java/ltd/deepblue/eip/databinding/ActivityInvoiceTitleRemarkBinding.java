/*
 * Holds typed references to the nine views of layout activity_invoice_title_remark and supplies
 * static inflate and bind factories. The fields include an EditText named remarks, a save
 * TextView, the topbar and three plain View lines. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those overloads pass
 * R.layout.activity_invoice_title_remark to ViewDataBinding.inflateInternal or bind.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceTitleRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView invoiceTitleName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final View lineThree;

  /**
   * Positional parameters; the subclass casts must list the slots in exactly this order.
   */
  protected ActivityInvoiceTitleRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView btnSave, TextView invoiceTitleName,
      View viewBg, QMUITopBar topBar, EditText remarks, View lineOne, View lineTwo,
      View lineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.btnSave = btnSave;
    this.invoiceTitleName = invoiceTitleName;
    this.viewBg = viewBg;
    this.topBar = topBar;
    this.remarks = remarks;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
  }

  @NonNull
  public static ActivityInvoiceTitleRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root and attachToRoot pass straight to inflation; with attachToRoot true the tree is added
    // to root.
    return ViewDataBinding.<ActivityInvoiceTitleRemarkBinding>inflateInternal(inflater, R.layout.activity_invoice_title_remark, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityInvoiceTitleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The returned root has no parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityInvoiceTitleRemarkBinding>inflateInternal(inflater, R.layout.activity_invoice_title_remark, null, false, _bindingComponent);
  }

  public static ActivityInvoiceTitleRemarkBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceTitleRemarkBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Checked against this layout id, then cast from the base result.
    return (ActivityInvoiceTitleRemarkBinding) bind(_bindingComponent, view, R.layout.activity_invoice_title_remark);
  }
}

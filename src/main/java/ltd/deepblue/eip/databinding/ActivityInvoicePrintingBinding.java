/*
 * Holds typed references to the views of the invoice printing layout and offers static ways to get
 * one, either by inflating the layout or by binding a view that is already inflated. Each overload
 * without a component fetches DataBindingUtil's default component and forwards to its
 * WithComponent counterpart. That counterpart passes R.layout.activity_invoice_printing to
 * ViewDataBinding and casts the result to this type. The concrete subclass supplies every view
 * through the protected constructor, and since all fields are final they are set exactly once.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoicePrintingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAllSelect;

  @NonNull
  public final ImageView btnNoSelect;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final ConstraintLayout clAllSelect;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelectSum;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Argument order must match the declaration because several parameters share a type (four
   * TextViews, three ImageViews), so a swapped pair would compile and silently wire the wrong
   * view; _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityInvoicePrintingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAllSelect, ImageView btnNoSelect, TextView btnOk, ImageView btnSelect,
      ConstraintLayout clAllSelect, LinearLayout layoutContent, RecyclerView mRecyclerView,
      QMUITopBar topbar, TextView tvAllSelect, TextView tvMoney, TextView tvSelectSum,
      View viewHorizontalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllSelect = btnAllSelect;
    this.btnNoSelect = btnNoSelect;
    this.btnOk = btnOk;
    this.btnSelect = btnSelect;
    this.clAllSelect = clAllSelect;
    this.layoutContent = layoutContent;
    this.mRecyclerView = mRecyclerView;
    this.topbar = topbar;
    this.tvAllSelect = tvAllSelect;
    this.tvMoney = tvMoney;
    this.tvSelectSum = tvSelectSum;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @NonNull
  public static ActivityInvoicePrintingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything and gets no layout
    // params from a container; use the three-argument overload when the parent is known.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoicePrintingBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding that ViewDataBinding creates for this
    // layout id is not an ActivityInvoicePrintingBinding.
    return (ActivityInvoicePrintingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_printing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoicePrintingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; when root is null, attachToRoot
    // has no effect.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoicePrintingBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (ActivityInvoicePrintingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invoice_printing, null, false, component);
  }

  public static ActivityInvoicePrintingBinding bindView(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, which must come from activity_invoice_printing
    // because the lookup is keyed by that layout id.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityInvoicePrintingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first, the reverse of this method's parameter
    // order.
    return (ActivityInvoicePrintingBinding)ViewDataBinding.bind(component, view, R.layout.activity_invoice_printing);
  }
}

/*
 * Holds typed references to the views of the activity_setting_receive_invoice layout and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component supply DataBindingUtil's default component and pass to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id. A concrete subclass supplies each view to the constructor here, so every final
 * field is set exactly once.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivitySettingReceiveInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llReceiveInvoiceAccept;

  /**
   * The field is named recyclerView, but the constructor in the concrete class fills it from the
   * view whose id is mRecyclerView, so searching the layout for recyclerView will not find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLableThirdReceiveInvoice;

  @NonNull
  public final TextView tvLableTips;

  /**
   * Declared after the two label fields rather than in alphabetical order; the constructor follows
   * this same order, so a new field must be placed identically in both.
   */
  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvRight;

  /**
   * Four TextView parameters sit among the others, so swapped arguments would compile but attach
   * labels to the wrong fields.
   */
  protected ActivitySettingReceiveInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRight, LinearLayout llReceiveInvoiceAccept,
      RecyclerView recyclerView, TextView tvLableThirdReceiveInvoice, TextView tvLableTips,
      RelativeLayout rlReceive, QMUITopBar topBar, TextView tvRight) {
    // The base class records the root and component before any field is assigned, as Java
    // requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.llReceiveInvoiceAccept = llReceiveInvoiceAccept;
    this.recyclerView = recyclerView;
    this.tvLableThirdReceiveInvoice = tvLableThirdReceiveInvoice;
    this.tvLableTips = tvLableTips;
    this.rlReceive = rlReceive;
    this.topBar = topBar;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivitySettingReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes wait for whatever container the caller
    // later uses.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingReceiveInvoiceBinding>inflateInternal(inflater, R.layout.activity_setting_receive_invoice, null, false, component);
  }

  @NonNull
  public static ActivitySettingReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingReceiveInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingReceiveInvoiceBinding>inflateInternal(inflater, R.layout.activity_setting_receive_invoice, root, attachToRoot, component);
  }

  /**
   * The layout id, not the view, chooses the binding class, so the view must have been inflated
   * from this layout.
   */
  public static ActivitySettingReceiveInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingReceiveInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the lookup for this layout id yields another
    // binding type.
    return (ActivitySettingReceiveInvoiceBinding)bind(component, view, R.layout.activity_setting_receive_invoice);
  }
}

/*
 * Holds typed references to every view in the item_recyclerview_mail_invoice layout that the
 * binding tracks, with one final field per view, so callers can use the text views, icon,
 * guidelines and containers without looking them up by id. All the static inflate and bind methods
 * end in ViewDataBinding, which builds the concrete subclass and calls the protected constructor
 * with views it has already found. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ItemRecyclerviewMailInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView emailFromAddr;

  @NonNull
  public final TextView emailFromAddrLabel;

  @NonNull
  public final TextView emailFromName;

  @NonNull
  public final TextView emailFromNameLabel;

  @NonNull
  public final TextView emailFromNameView;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final TextView emailIconText;

  @NonNull
  public final TextView emailSubject;

  @NonNull
  public final TextView emailSubjectLabel;

  @NonNull
  public final LinearLayout layoutDotted;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline statGuideline;

  @NonNull
  public final TextView time;

  /**
   * Stores each view unchanged, in this fixed parameter order. A subclass must pass the views in
   * the same order: most parameters share the type TextView, so swapping two would still compile
   * but would point a field at the wrong view.
   */
  protected ItemRecyclerviewMailInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emailFromNameView, Guideline endGuideline,
      ImageView emailIcon, TextView amountLabel, TextView emailFromAddrLabel,
      TextView emailFromNameLabel, TextView emailSubjectLabel, LinearLayout layoutDotted,
      ConstraintLayout root, Guideline statGuideline, TextView amount, TextView emailFromAddr,
      TextView emailFromName, TextView emailIconText, TextView emailSubject, TextView time) {
    // The local field count sizes the base class's tracking of observable values; a subclass that
    // watches none passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.endGuideline = endGuideline;
    this.emailFromAddr = emailFromAddr;
    this.emailFromAddrLabel = emailFromAddrLabel;
    this.emailFromName = emailFromName;
    this.emailFromNameLabel = emailFromNameLabel;
    this.emailFromNameView = emailFromNameView;
    this.emailIcon = emailIcon;
    this.emailIconText = emailIconText;
    this.emailSubject = emailSubject;
    this.emailSubjectLabel = emailSubjectLabel;
    this.layoutDotted = layoutDotted;
    this.root = root;
    this.statGuideline = statGuideline;
    this.time = time;
  }

  @NonNull
  public static ItemRecyclerviewMailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component, so the view is inflated
    // with no parent and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewMailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached view. The cast holds because the layout id
    // passed is the one this class is built for.
    return (ItemRecyclerviewMailInvoiceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_mail_invoice, null, false, component);
  }

  @NonNull
  public static ItemRecyclerviewMailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the view is not added to
    // it; when true, the view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewMailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecyclerviewMailInvoiceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_recyclerview_mail_invoice, root, attachToRoot, component);
  }

  public static ItemRecyclerviewMailInvoiceBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewMailInvoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id; the result is cast,
    // so the view has to come from item_recyclerview_mail_invoice.
    return (ItemRecyclerviewMailInvoiceBinding) bind(component, view, R.layout.item_recyclerview_mail_invoice);
  }
}

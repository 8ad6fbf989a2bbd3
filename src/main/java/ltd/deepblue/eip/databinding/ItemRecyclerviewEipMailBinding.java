/*
 * Declares the views of the item_recyclerview_eip_mail layout as nineteen public final fields and
 * offers static bind and inflate factories for it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.bind for an existing view or inflateInternal for a new one, both with this
 * layout's id, then cast to this type. A subclass locates the views and passes them through the
 * protected constructor, the one place the final fields are written.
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

public abstract class ItemRecyclerviewEipMailBinding extends ViewDataBinding {
  /**
   * A nested container filled from slot 3, distinct from rootLayout.
   */
  @NonNull
  public final ConstraintLayout invoiceInfoLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView importImage;

  @NonNull
  public final ImageView emailIcon;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View unReadIcon;

  /**
   * Filled from slot 0, the root of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView fromNameText;

  @NonNull
  public final TextView emailIconText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sellerOrInvoiceCountText;

  @NonNull
  public final TextView sellerOrInvoiceCountNameText;

  @NonNull
  public final TextView totalTaxPriceText;

  @NonNull
  public final TextView totalTaxPriceNameText;

  @NonNull
  public final LinearLayout unimportTipsLayout;

  @NonNull
  public final View splitView;

  /**
   * The parameter order, not the order of views in the layout, decides which view lands in which
   * field. Swapping two TextView arguments would still compile but would put each view in the
   * wrong field.
   */
  protected ItemRecyclerviewEipMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout invoiceInfoLayout, Guideline endGuideline,
      ImageView importImage, ImageView emailIcon, View unReadIcon, ConstraintLayout rootLayout,
      Guideline startGuideline, TextView textView16, TextView contentText, TextView fromNameText,
      TextView emailIconText, TextView subjectText, TextView timeText,
      TextView sellerOrInvoiceCountText, TextView sellerOrInvoiceCountNameText,
      TextView totalTaxPriceText, TextView totalTaxPriceNameText, LinearLayout unimportTipsLayout,
      View splitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.endGuideline = endGuideline;
    this.importImage = importImage;
    this.emailIcon = emailIcon;
    this.unReadIcon = unReadIcon;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.textView16 = textView16;
    this.contentText = contentText;
    this.fromNameText = fromNameText;
    this.emailIconText = emailIconText;
    this.subjectText = subjectText;
    this.timeText = timeText;
    this.sellerOrInvoiceCountText = sellerOrInvoiceCountText;
    this.sellerOrInvoiceCountNameText = sellerOrInvoiceCountNameText;
    this.totalTaxPriceText = totalTaxPriceText;
    this.totalTaxPriceNameText = totalTaxPriceNameText;
    this.unimportTipsLayout = unimportTipsLayout;
    this.splitView = splitView;
  }

  /**
   * Use this on a view already inflated from this layout, for instance when a holder is built
   * around an existing item view.
   */
  public static ItemRecyclerviewEipMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewEipMailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecyclerviewEipMailBinding) bind(component, view, R.layout.item_recyclerview_eip_mail);
  }

  /**
   * No parent is given, so LayoutInflater drops the layout attributes on the root element.
   */
  @NonNull
  public static ItemRecyclerviewEipMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecyclerviewEipMailBinding)inflateInternal(inflater, R.layout.item_recyclerview_eip_mail, root, attachToRoot, component);
  }

  /**
   * Pass the list container with attachToRoot false to get the right item layout parameters while
   * leaving the adding to the caller.
   */
  @NonNull
  public static ItemRecyclerviewEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerviewEipMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecyclerviewEipMailBinding)inflateInternal(inflater, R.layout.item_recyclerview_eip_mail, null, false, component);
  }
}

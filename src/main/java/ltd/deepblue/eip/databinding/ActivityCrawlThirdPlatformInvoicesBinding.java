/*
 * Holds typed references to the views of the activity_crawl_third_platform_invoices layout. These
 * include a top bar, an update tips section, a menu with two RelativeLayout entries and a divider,
 * a RecyclerView, a WebView, a help image, and an auth section with an image, four texts and a
 * button. Every static inflate and bind method passes this layout's resource id to
 * ViewDataBinding, which creates the concrete subclass. That subclass sets each final field once,
 * through the protected constructor. No binding variables are declared, so the class serves only
 * as a holder of view references.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityCrawlThirdPlatformInvoicesBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final ConstraintLayout invoiceUpdateTipsLayout;

  /**
   * Declared as a plain View, so only View members such as visibility can be used through this
   * field without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView authImage;

  @NonNull
  public final ImageView helpNotesImage;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView newOrderCount;

  /**
   * A RecyclerView is created empty; it shows no rows until code outside this class sets an
   * adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView invoiceList;

  /**
   * Created during inflation with the rest of the tree; this class does not load any content into
   * it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout importInvoicesLayout;

  @NonNull
  public final RelativeLayout openInvoicesLayout;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final TextView authDescription;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView authHint;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView importInvoiceText;

  @NonNull
  public final TextView openInvoiceText;

  @NonNull
  public final TextView updateInvoiceCount;

  /**
   * Takes twenty-one views in a fixed order. The subclass must pass them in exactly this sequence,
   * because each argument is matched to its field by position, and views of the same type could be
   * swapped without any error.
   */
  protected ActivityCrawlThirdPlatformInvoicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ConstraintLayout authLayout,
      ConstraintLayout invoiceUpdateTipsLayout, View dividerLine, ImageView authImage,
      ImageView helpNotesImage, ImageView updateIcon, LinearLayout menuLayout,
      TextView newOrderCount, RecyclerView invoiceList, WebView webView,
      RelativeLayout importInvoicesLayout, RelativeLayout openInvoicesLayout, TextView authTitle,
      TextView authDescription, TextView authStatus, TextView authHint, QMUITopBar topBar,
      TextView importInvoiceText, TextView openInvoiceText, TextView updateInvoiceCount) {
    // The subclass passes zero, so the base class watches no observable fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.authLayout = authLayout;
    this.invoiceUpdateTipsLayout = invoiceUpdateTipsLayout;
    this.dividerLine = dividerLine;
    this.authImage = authImage;
    this.helpNotesImage = helpNotesImage;
    this.updateIcon = updateIcon;
    this.menuLayout = menuLayout;
    this.newOrderCount = newOrderCount;
    this.invoiceList = invoiceList;
    this.webView = webView;
    this.importInvoicesLayout = importInvoicesLayout;
    this.openInvoicesLayout = openInvoicesLayout;
    this.authTitle = authTitle;
    this.authDescription = authDescription;
    this.authStatus = authStatus;
    this.authHint = authHint;
    this.topBar = topBar;
    this.importInvoiceText = importInvoiceText;
    this.openInvoiceText = openInvoiceText;
    this.updateInvoiceCount = updateInvoiceCount;
  }

  @NonNull
  public static ActivityCrawlThirdPlatformInvoicesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so this behaves like the two-argument overload
    // called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformInvoicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot set to false leaves the new tree detached; the caller
    // attaches it, for example with setContentView.
    return ViewDataBinding.<ActivityCrawlThirdPlatformInvoicesBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoices, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCrawlThirdPlatformInvoicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformInvoicesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes root and attachToRoot straight through with this layout's id, so the caller decides
    // whether the tree joins root.
    return ViewDataBinding.<ActivityCrawlThirdPlatformInvoicesBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoices, root, attachToRoot, bindingComponent);
  }

  public static ActivityCrawlThirdPlatformInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrawlThirdPlatformInvoicesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id and view; the cast relies on that
    // layout resolving to this class.
    return (ActivityCrawlThirdPlatformInvoicesBinding) bind(bindingComponent, view, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoices);
  }
}

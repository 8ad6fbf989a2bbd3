/*
 * Gives typed access to the views of the activity_crawl_third_platform_invoice_result layout: a
 * button, an icon, a RecyclerView, two ConstraintLayout sections, a QMUITopBar and five TextViews.
 * Callers get an instance from one of the static inflate or bind methods. Each of these hands this
 * layout's resource id to ViewDataBinding, which builds the concrete subclass. That subclass fills
 * the final view fields once, through the protected constructor. No binding variables are
 * declared, so an instance only holds view references after inflation.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityCrawlThirdPlatformInvoiceResultBinding extends ViewDataBinding {
  @NonNull
  public final Button startCrawlButton;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout noListLayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView countDownInfo;

  @NonNull
  public final TextView crawlResultInfo;

  @NonNull
  public final TextView crawlResultInfo2;

  @NonNull
  public final TextView crawlResultInfo3;

  @NonNull
  public final TextView importTips;

  /**
   * Takes eleven views already found in the inflated tree. The subclass must pass them in exactly
   * this order, because each view is matched to its field by position, not by name.
   */
  protected ActivityCrawlThirdPlatformInvoiceResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button startCrawlButton, ImageView resultIcon,
      RecyclerView recyclerView, ConstraintLayout noListLayout, ConstraintLayout tipsLayout,
      QMUITopBar topBar, TextView countDownInfo, TextView crawlResultInfo,
      TextView crawlResultInfo2, TextView crawlResultInfo3, TextView importTips) {
    // _localFieldCount tells the base class how many observable fields to watch; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.startCrawlButton = startCrawlButton;
    this.resultIcon = resultIcon;
    this.recyclerView = recyclerView;
    this.noListLayout = noListLayout;
    this.tipsLayout = tipsLayout;
    this.topBar = topBar;
    this.countDownInfo = countDownInfo;
    this.crawlResultInfo = crawlResultInfo;
    this.crawlResultInfo2 = crawlResultInfo2;
    this.crawlResultInfo3 = crawlResultInfo3;
    this.importTips = importTips;
  }

  @NonNull
  public static ActivityCrawlThirdPlatformInvoiceResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no component given, DataBindingUtil's default is used, so every inflate overload ends
    // in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformInvoiceResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the new tree is not attached to anything; the caller
    // attaches it, for example with setContentView.
    return ViewDataBinding.<ActivityCrawlThirdPlatformInvoiceResultBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoice_result, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCrawlThirdPlatformInvoiceResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformInvoiceResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Passes root and attachToRoot straight through, together with this layout's id, so the caller
    // controls whether the tree joins root.
    return ViewDataBinding.<ActivityCrawlThirdPlatformInvoiceResultBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoice_result, root, attachToRoot, bindingComponent);
  }

  public static ActivityCrawlThirdPlatformInvoiceResultBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrawlThirdPlatformInvoiceResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id and view; the cast relies on that
    // layout resolving to this class.
    return (ActivityCrawlThirdPlatformInvoiceResultBinding) bind(bindingComponent, view, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_invoice_result);
  }
}

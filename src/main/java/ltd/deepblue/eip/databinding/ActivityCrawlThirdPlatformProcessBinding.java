/*
 * Gives typed access to the views of the activity_crawl_third_platform_process layout. It holds a
 * QMUITopBar and seven numbered steps, each made of an ImageView, a LinearLayout and a TextView.
 * The static inflate and bind methods pass this layout's resource id to ViewDataBinding, which
 * returns the concrete subclass for it. That subclass sets all twenty-two final fields once,
 * through the protected constructor. No binding variables are declared, so callers use the fields
 * directly to change icons, text or visibility.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityCrawlThirdPlatformProcessBinding extends ViewDataBinding {
  /**
   * Fields sharing a number, such as stepIcon3, stepLayout3 and stepLabel3, are separate
   * constructor arguments, so each is filled on its own from the layout.
   */
  @NonNull
  public final ImageView stepIcon1;

  @NonNull
  public final ImageView stepIcon2;

  @NonNull
  public final ImageView stepIcon3;

  @NonNull
  public final ImageView stepIcon4;

  @NonNull
  public final ImageView stepIcon5;

  @NonNull
  public final ImageView stepIcon6;

  @NonNull
  public final ImageView stepIcon7;

  @NonNull
  public final LinearLayout stepLayout1;

  @NonNull
  public final LinearLayout stepLayout2;

  @NonNull
  public final LinearLayout stepLayout3;

  @NonNull
  public final LinearLayout stepLayout4;

  @NonNull
  public final LinearLayout stepLayout5;

  @NonNull
  public final LinearLayout stepLayout6;

  @NonNull
  public final LinearLayout stepLayout7;

  /**
   * The only view here outside the numbered steps.
   */
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView stepLabel1;

  @NonNull
  public final TextView stepLabel2;

  @NonNull
  public final TextView stepLabel3;

  @NonNull
  public final TextView stepLabel4;

  @NonNull
  public final TextView stepLabel5;

  @NonNull
  public final TextView stepLabel6;

  @NonNull
  public final TextView stepLabel7;

  /**
   * Takes twenty-two views ordered by type: seven icons, seven layouts, the top bar, then seven
   * labels, each group running from 1 to 7. Matching is positional, so swapping two arguments of
   * the same type would attach a field to the wrong step without any error.
   */
  protected ActivityCrawlThirdPlatformProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView stepIcon1, ImageView stepIcon2, ImageView stepIcon3,
      ImageView stepIcon4, ImageView stepIcon5, ImageView stepIcon6, ImageView stepIcon7,
      LinearLayout stepLayout1, LinearLayout stepLayout2, LinearLayout stepLayout3,
      LinearLayout stepLayout4, LinearLayout stepLayout5, LinearLayout stepLayout6,
      LinearLayout stepLayout7, QMUITopBar topBar, TextView stepLabel1, TextView stepLabel2,
      TextView stepLabel3, TextView stepLabel4, TextView stepLabel5, TextView stepLabel6,
      TextView stepLabel7) {
    // The subclass supplies _localFieldCount, which sets how many observable fields the base class
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepIcon1 = stepIcon1;
    this.stepIcon2 = stepIcon2;
    this.stepIcon3 = stepIcon3;
    this.stepIcon4 = stepIcon4;
    this.stepIcon5 = stepIcon5;
    this.stepIcon6 = stepIcon6;
    this.stepIcon7 = stepIcon7;
    this.stepLayout1 = stepLayout1;
    this.stepLayout2 = stepLayout2;
    this.stepLayout3 = stepLayout3;
    this.stepLayout4 = stepLayout4;
    this.stepLayout5 = stepLayout5;
    this.stepLayout6 = stepLayout6;
    this.stepLayout7 = stepLayout7;
    this.topBar = topBar;
    this.stepLabel1 = stepLabel1;
    this.stepLabel2 = stepLabel2;
    this.stepLabel3 = stepLabel3;
    this.stepLabel4 = stepLabel4;
    this.stepLabel5 = stepLabel5;
    this.stepLabel6 = stepLabel6;
    this.stepLabel7 = stepLabel7;
  }

  @NonNull
  public static ActivityCrawlThirdPlatformProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so every inflate overload ends in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot set to false leaves the tree detached until the caller
    // attaches it, for example with setContentView.
    return ViewDataBinding.<ActivityCrawlThirdPlatformProcessBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_process, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCrawlThirdPlatformProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCrawlThirdPlatformProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot straight through with this layout's id, so the caller decides
    // whether the tree joins root.
    return ViewDataBinding.<ActivityCrawlThirdPlatformProcessBinding>inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_process, root, attachToRoot, bindingComponent);
  }

  public static ActivityCrawlThirdPlatformProcessBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCrawlThirdPlatformProcessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id and view; the cast relies on that
    // layout resolving to this class.
    return (ActivityCrawlThirdPlatformProcessBinding) bind(bindingComponent, view, ltd.deepblue.eip.R.layout.activity_crawl_third_platform_process);
  }
}

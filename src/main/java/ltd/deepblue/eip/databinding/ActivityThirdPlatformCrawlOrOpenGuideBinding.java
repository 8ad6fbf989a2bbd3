/*
 * Holds typed references to the views of the third platform crawl-or-open guide layout and the
 * static entry points that inflate or bind that layout. The protected constructor stores thirteen
 * views, including a QMUITopBar and a ViewPager, in final fields that a subclass supplies from the
 * mapped tree. Every inflation and binding path resolves to
 * activity_third_platform_crawl_or_open_guide. The overloads without a component argument fall
 * back on DataBindingUtil's default component.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityThirdPlatformCrawlOrOpenGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button guideButton;

  /**
   * There are two ConstraintLayout fields, this one and contentLayout. They are separate views, so
   * their constructor arguments must not be swapped.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are assigned by position, so a subclass must pass each view in exactly this order.
   * Swapping two views of the same type, such as the TextViews, still compiles but binds the wrong
   * view.
   */
  protected ActivityThirdPlatformCrawlOrOpenGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button guideButton, ConstraintLayout constraintContainer,
      ImageView imageView, LinearLayout linearLayout, ConstraintLayout contentLayout,
      TextView titleText, TextView descriptionText, QMUITopBar topBar, TextView stepOneText,
      TextView stepTwoText, TextView stepThreeText, TextView actionText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideButton = guideButton;
    this.constraintContainer = constraintContainer;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.topBar = topBar;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.actionText = actionText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityThirdPlatformCrawlOrOpenGuideBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, so the plain entry point and the component variant inflate the
    // same way.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPlatformCrawlOrOpenGuideBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent and no attach, returning a binding whose root is not yet in
    // any hierarchy.
    return ViewDataBinding.<ActivityThirdPlatformCrawlOrOpenGuideBinding>inflateInternal(inflater, R.layout.activity_third_platform_crawl_or_open_guide, null, false, component);
  }

  @NonNull
  public static ActivityThirdPlatformCrawlOrOpenGuideBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPlatformCrawlOrOpenGuideBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent, when given, supplies layout parameters and, if attachToRoot is true, also
    // receives the new root.
    return ViewDataBinding.<ActivityThirdPlatformCrawlOrOpenGuideBinding>inflateInternal(inflater, R.layout.activity_third_platform_crawl_or_open_guide, root, attachToRoot, component);
  }

  public static ActivityThirdPlatformCrawlOrOpenGuideBinding bindView(@NonNull View view) {
    // Same lookup as bindViewWithComponent, using the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPlatformCrawlOrOpenGuideBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view. The cast assumes the view came from this
    // layout.
    return (ActivityThirdPlatformCrawlOrOpenGuideBinding)bind(component, view, R.layout.activity_third_platform_crawl_or_open_guide);
  }
}

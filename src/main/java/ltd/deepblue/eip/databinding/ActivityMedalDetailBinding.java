/*
 * Declares non-null typed fields for the views of R.layout.activity_medal_detail (five ImageViews,
 * a QMUITopBar and a ViewPager), plus static factories that inflate that layout or bind a view
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, using DataBindingUtil.getDefaultComponent unless a component is given.
 * ActivityMedalDetailBindingImpl supplies the views once through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMedalDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decorIconFour;

  @NonNull
  public final ImageView decorIconFive;

  /**
   * The level icons come from R.id.img_medal_level_one, R.id.img_medal_level_two and
   * R.id.img_medal_level_three at slots 2, 4 and 6.
   */
  @NonNull
  public final ImageView levelOneIcon;

  @NonNull
  public final ImageView levelThreeIcon;

  @NonNull
  public final ImageView levelTwoIcon;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each argument is stored in its field in declaration order. Five share the ImageView type, so a
   * swapped argument still compiles but wires the wrong view.
   */
  protected ActivityMedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decorIconFour, ImageView decorIconFive, ImageView levelOneIcon,
      ImageView levelThreeIcon, ImageView levelTwoIcon, QMUITopBar topBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decorIconFour = decorIconFour;
    this.decorIconFive = decorIconFive;
    this.levelOneIcon = levelOneIcon;
    this.levelThreeIcon = levelThreeIcon;
    this.levelTwoIcon = levelTwoIcon;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back unattached.
    return inflateLayoutDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMedalDetailBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMedalDetailBinding inflateLayoutDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalDetailBinding>inflateInternal(inflater, R.layout.activity_medal_detail, null, false, component);
  }

  public static ActivityMedalDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // view must come from R.layout.activity_medal_detail, and the result of bind is cast to this
    // type.
    return (ActivityMedalDetailBinding) bind(component, view, R.layout.activity_medal_detail);
  }
}

/*
 * Holds typed references to every view in the activity_setting layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default component and pass to the deprecated overloads, which
 * hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass builds the views and passes each one to the constructor here, so every final field is
 * set exactly once. Callers then reach rows, icons, labels and the list directly through these
 * fields instead of looking views up by id.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout rather than Button, so it can hold child views and any click handling
   * is attached to the layout itself.
   */
  @NonNull
  public final RelativeLayout btnLogout;

  /**
   * Declared only as View, so anything beyond base View methods needs a cast to its real class.
   */
  @NonNull
  public final View circular;

  @NonNull
  public final ImageView ivCheckUpdateNavigation;

  @NonNull
  public final ImageView ivEmailNavigation;

  @NonNull
  public final ImageView ivMobileNavigation;

  @NonNull
  public final ImageView ivPwdNavigation;

  @NonNull
  public final ImageView ivThirdNavigation;

  /**
   * The three LinearLayout fields and their matching RelativeLayout fields are separate views with
   * separate ids, so changing visibility on one does not change the other.
   */
  @NonNull
  public final LinearLayout llRlAuth;

  @NonNull
  public final LinearLayout llRlReceive;

  @NonNull
  public final LinearLayout llRlSafe;

  /**
   * A RecyclerView shows nothing until a caller gives it a layout manager and an adapter; the
   * binding supplies neither.
   */
  @NonNull
  public final RecyclerView mThirdPartyBindList;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlPrivacyClause;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final RelativeLayout rlScore;

  /**
   * The QMUI top bar comes from a third-party UI library, so its title and buttons are configured
   * through that library's own API.
   */
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLablePassWord;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLinePassword;

  /**
   * Parameters follow field declaration order, which is mostly alphabetical; several share
   * RelativeLayout, ImageView or TextView, so a subclass that passes arguments in the wrong order
   * still compiles but mislabels rows. _localFieldCount tells the base class how many observable
   * objects to track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLogout, View circular, ImageView ivCheckUpdateNavigation,
      ImageView ivEmailNavigation, ImageView ivMobileNavigation, ImageView ivPwdNavigation,
      ImageView ivThirdNavigation, LinearLayout llRlAuth, LinearLayout llRlReceive,
      LinearLayout llRlSafe, RecyclerView mThirdPartyBindList, RelativeLayout rlAbout,
      RelativeLayout rlAuth, RelativeLayout rlChangePwd, RelativeLayout rlCheckUpdate,
      RelativeLayout rlEmail, RelativeLayout rlMobile, RelativeLayout rlPrivacyClause,
      RelativeLayout rlReceive, RelativeLayout rlSafe, RelativeLayout rlScore, QMUITopBar topBar,
      TextView tvCheck, TextView tvEmail, TextView tvLablePassWord, TextView tvMobile,
      TextView tvVersion, View viewLinePassword) {
    // The base constructor must run before any field assignment, so the root and component are
    // recorded first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.circular = circular;
    this.ivCheckUpdateNavigation = ivCheckUpdateNavigation;
    this.ivEmailNavigation = ivEmailNavigation;
    this.ivMobileNavigation = ivMobileNavigation;
    this.ivPwdNavigation = ivPwdNavigation;
    this.ivThirdNavigation = ivThirdNavigation;
    this.llRlAuth = llRlAuth;
    this.llRlReceive = llRlReceive;
    this.llRlSafe = llRlSafe;
    this.mThirdPartyBindList = mThirdPartyBindList;
    this.rlAbout = rlAbout;
    this.rlAuth = rlAuth;
    this.rlChangePwd = rlChangePwd;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlEmail = rlEmail;
    this.rlMobile = rlMobile;
    this.rlPrivacyClause = rlPrivacyClause;
    this.rlReceive = rlReceive;
    this.rlSafe = rlSafe;
    this.rlScore = rlScore;
    this.topBar = topBar;
    this.tvCheck = tvCheck;
    this.tvEmail = tvEmail;
    this.tvLablePassWord = tvLablePassWord;
    this.tvMobile = tvMobile;
    this.tvVersion = tvVersion;
    this.viewLinePassword = viewLinePassword;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root element's layout_ attributes unapplied until the
    // view is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root; the binding, not the parent, is still
    // what comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * The view given must come from activity_setting, since the layout id decides which binding
   * class is built.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields this binding type; any other result
    // throws ClassCastException.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

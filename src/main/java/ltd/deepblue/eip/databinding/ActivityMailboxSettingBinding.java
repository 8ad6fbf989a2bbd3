/*
 * Declares typed, non-null view fields for R.layout.activity_mailbox_setting, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, using
 * DataBindingUtil.getDefaultComponent unless a component is passed.
 * ActivityMailboxSettingBindingImpl fills the fields once through the protected constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityMailboxSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pwdNavigationIcon;

  @NonNull
  public final RelativeLayout autoUpdateLayout;

  @NonNull
  public final RelativeLayout deleteMailboxLayout;

  @NonNull
  public final RelativeLayout reimportInvoiceLayout;

  /**
   * Typed as Switch because ActivityMailboxSettingBindingImpl casts the view with
   * R.id.sb_auto_update to it, so that view must stay a Switch.
   */
  @NonNull
  public final Switch autoUpdateSwitch;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView autoTipsText;

  @NonNull
  public final TextView reimportTipsText;

  protected ActivityMailboxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pwdNavigationIcon, RelativeLayout autoUpdateLayout, RelativeLayout deleteMailboxLayout,
      RelativeLayout reimportInvoiceLayout, Switch autoUpdateSwitch, QMUITopBar topBar,
      TextView autoTipsText, TextView reimportTipsText) {
    // _localFieldCount is how many observable fields the base class watches, and
    // ActivityMailboxSettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdNavigationIcon = pwdNavigationIcon;
    this.autoUpdateLayout = autoUpdateLayout;
    this.deleteMailboxLayout = deleteMailboxLayout;
    this.reimportInvoiceLayout = reimportInvoiceLayout;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.topBar = topBar;
    this.autoTipsText = autoTipsText;
    this.reimportTipsText = reimportTipsText;
  }

  @NonNull
  public static ActivityMailboxSettingBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root comes back unattached and gets no
    // layout params from a parent.
    return inflateLayoutDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMailboxSettingBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflateLayoutWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMailboxSettingBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMailboxSettingBinding>inflateInternal(inflater, R.layout.activity_mailbox_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMailboxSettingBinding inflateLayoutDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMailboxSettingBinding>inflateInternal(inflater, R.layout.activity_mailbox_setting, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from R.layout.activity_mailbox_setting, and the
   * result of bind is cast to this type.
   */
  public static ActivityMailboxSettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMailboxSettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMailboxSettingBinding) bind(component, view, R.layout.activity_mailbox_setting);
  }
}

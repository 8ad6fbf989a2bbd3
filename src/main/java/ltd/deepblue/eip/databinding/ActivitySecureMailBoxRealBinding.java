/*
 * Binding type for the activity_secure_mail_box_real layout. It holds final references to eight
 * views of that layout and offers static factories that either inflate the layout or wrap a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * this one layout id, which produce the concrete binding. Overloads that take no component pass
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.NoPaddingTextView;

public abstract class ActivitySecureMailBoxRealBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button sendCheckButton;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final NoPaddingTextView tipsText;

  /**
   * Only a subclass calls this, after it has located the views in the inflated tree. The
   * references are stored as given. The Impl passes 0 for _localFieldCount, so the base class
   * tracks no observable fields.
   */
  protected ActivitySecureMailBoxRealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView iconView, TextView emailLabel,
      Button resetButton, Button sendCheckButton, QMUITopBar topBar, NoPaddingTextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.iconView = iconView;
    this.emailLabel = emailLabel;
    this.resetButton = resetButton;
    this.sendCheckButton = sendCheckButton;
    this.topBar = topBar;
    this.tipsText = tipsText;
  }

  @NonNull
  public static ActivitySecureMailBoxRealBinding inflateView(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, because the two-argument overload passes a null
    // root, so the caller must add the root view itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxRealBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the view stays unattached whatever attachToRoot says, and it gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivitySecureMailBoxRealBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_real, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecureMailBoxRealBinding inflateViewInGroupDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated entry point still delegates to the deprecated overload, using the
    // default component.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxRealBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same detached result as inflateViewInGroup(inflater, null,
    // false, component).
    return ViewDataBinding.<ActivitySecureMailBoxRealBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_real, null, false, component);
  }

  /**
   * Meant for a view whose tree was already inflated from activity_secure_mail_box_real, such as
   * an activity content view; bind checks the view against that layout id.
   */
  public static ActivitySecureMailBoxRealBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecureMailBoxRealBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySecureMailBoxRealBinding)bind(component, view, R.layout.activity_secure_mail_box_real);
  }
}

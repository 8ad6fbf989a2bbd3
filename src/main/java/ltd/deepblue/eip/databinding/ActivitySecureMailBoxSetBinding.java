/*
 * Binding type for the activity_secure_mail_box_set layout. It exposes seven of the layout's views
 * as final fields and supplies static methods that inflate the layout or attach to an existing
 * instance of it. Inflation goes through ViewDataBinding.inflateInternal and binding through bind,
 * both keyed on R.layout.activity_secure_mail_box_set. Methods without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.ClearEditText;
import ltd.deepblue.eip.view.NoPaddingTextView;

public abstract class ActivitySecureMailBoxSetBinding extends ViewDataBinding {
  @NonNull
  public final View viewSecureMail;

  @NonNull
  public final ClearEditText clearEditText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final NoPaddingTextView labelSetMail;

  @NonNull
  public final Button okButton;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * The arguments arrive in the order the Impl reads them from its bindings array, e.g.
   * viewSecureMail comes from slot 6. Each one is kept unchanged in its final field.
   */
  protected ActivitySecureMailBoxSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewSecureMail, ClearEditText clearEditText, Guideline endGuideline,
      Guideline startGuideline, NoPaddingTextView labelSetMail, Button okButton,
      QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSecureMail = viewSecureMail;
    this.clearEditText = clearEditText;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.labelSetMail = labelSetMail;
    this.okButton = okButton;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivitySecureMailBoxSetBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // The two-argument overload inflates with no parent, so the returned root view is detached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxSetBinding inflateViewInGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root. A null
    // root leaves it detached and without parent layout params.
    return ViewDataBinding.<ActivitySecureMailBoxSetBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecureMailBoxSetBinding inflateViewInGroupDefault(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, but the call still lands on the deprecated
    // overload.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxSetBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is equivalent to inflateViewInGroup with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySecureMailBoxSetBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_set, null, false, component);
  }

  /**
   * Pass the root of a tree inflated from activity_secure_mail_box_set. bind matches the view to
   * that layout id.
   */
  public static ActivitySecureMailBoxSetBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecureMailBoxSetBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySecureMailBoxSetBinding)bind(component, view, R.layout.activity_secure_mail_box_set);
  }
}

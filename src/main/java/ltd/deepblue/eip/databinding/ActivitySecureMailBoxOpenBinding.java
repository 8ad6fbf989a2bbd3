/*
 * Gives typed access to the views of the activity_secure_mail_box_open layout, along with static
 * inflate and bind factories for it. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * ViewDataBinding with R.layout.activity_secure_mail_box_open. The subclass
 * ActivitySecureMailBoxOpenBindingImpl looks up each view and passes it positionally to the
 * protected constructor. The constructor assigns each view to a public final field exactly once.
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
import ltd.deepblue.eip.view.ClearEditText;
import ltd.deepblue.eip.view.NoPaddingTextView;

/**
 * Abstract so that callers use only the fields; ActivitySecureMailBoxOpenBindingImpl builds the
 * instance.
 */
public abstract class ActivitySecureMailBoxOpenBinding extends ViewDataBinding {
  /**
   * Filled from the id ViewSecureMail, which begins with an upper-case letter, unlike the field
   * name.
   */
  @NonNull
  public final View viewSecureMail;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The three NoPaddingTextView fields use the project's own view class. Code that sets their text
   * or style works through that type.
   */
  @NonNull
  public final NoPaddingTextView lableSetSecureMailBox;

  @NonNull
  public final NoPaddingTextView lableYourEmail;

  @NonNull
  public final Button btnOk;

  /**
   * Filled from the id mEtSecureMail, and typed as ClearEditText.
   */
  @NonNull
  public final ClearEditText etSecureMail;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final NoPaddingTextView tvTips;

  @NonNull
  public final TextView tvYourEmail;

  @NonNull
  public final View viewYourMail;

  /**
   * The parameter order must match the subclass's positional casts. Several parameters share a
   * type, so a misordering would compile and bind the wrong view.
   */
  protected ActivitySecureMailBoxOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewSecureMail, Guideline guideLineEnd, Guideline guideLineStart,
      ImageView ivIcon, NoPaddingTextView lableSetSecureMailBox, NoPaddingTextView lableYourEmail,
      Button btnOk, ClearEditText etSecureMail, QMUITopBar topBar, NoPaddingTextView tvTips,
      TextView tvYourEmail, View viewYourMail) {
    // Records the component, root and local field count in ViewDataBinding before the fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSecureMail = viewSecureMail;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivIcon = ivIcon;
    this.lableSetSecureMailBox = lableSetSecureMailBox;
    this.lableYourEmail = lableYourEmail;
    this.btnOk = btnOk;
    this.etSecureMail = etSecureMail;
    this.topBar = topBar;
    this.tvTips = tvTips;
    this.tvYourEmail = tvYourEmail;
    this.viewYourMail = viewYourMail;
  }

  @NonNull
  public static ActivitySecureMailBoxOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the component last set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root belongs to no parent, so the caller must add it to the screen.
    return ViewDataBinding.<ActivitySecureMailBoxOpenBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_open, null, false, component);
  }

  @NonNull
  public static ActivitySecureMailBoxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters, and the root is added to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the shared inflate path which binding class to create.
    return ViewDataBinding.<ActivitySecureMailBoxOpenBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_open, parent, attachToParent, component);
  }

  public static ActivitySecureMailBoxOpenBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecureMailBoxOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_secure_mail_box_open, because the layout id chooses the
    // binding class that this cast relies on.
    return (ActivitySecureMailBoxOpenBinding)bind(component, view, R.layout.activity_secure_mail_box_open);
  }
}

/*
 * Exposes the views of the activity_secure_mail_box_bind_phone layout as public final fields. It
 * provides static inflate and bind factories keyed to that layout's id. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * That twin then calls into ViewDataBinding with R.layout.activity_secure_mail_box_bind_phone. The
 * subclass ActivitySecureMailBoxBindPhoneBindingImpl resolves the views and passes them, in
 * parameter order, to the protected constructor, which stores them once.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.ClearEditText;

/**
 * Abstract so that callers depend only on the view fields; the Impl subclass supplies the
 * instance.
 */
public abstract class ActivitySecureMailBoxBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHelpInstruction;

  /**
   * guideLineEnd and guideLineStart come from slots 3 and 2. Their order here is the reverse of
   * their id order in the subclass table.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etCode;

  /**
   * Filled from the id mEditTextPhone, and typed as the project's ClearEditText rather than a
   * plain EditText.
   */
  @NonNull
  public final ClearEditText etPhone;

  /**
   * Filled from the id topbar.
   */
  @NonNull
  public final QMUITopBar topBar;

  /**
   * Filled from the id tv_label_numbel.
   */
  @NonNull
  public final TextView tvLabelNumber;

  @NonNull
  public final TextView tvLabelPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewCodeLine;

  @NonNull
  public final View viewPhone;

  /**
   * The subclass casts array slots into these parameters by position. Many of them share a type,
   * such as TextView, View or Guideline, so a reordering would still compile but attach the wrong
   * view.
   */
  protected ActivitySecureMailBoxBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnHelpInstruction, Guideline guideLineEnd,
      Guideline guideLineStart, Button btnGetCode, Button btnOk, EditText etCode,
      ClearEditText etPhone, QMUITopBar topBar, TextView tvLabelNumber, TextView tvLabelPhone,
      TextView tvTips, View viewCodeLine, View viewPhone) {
    // Hands the component, root and local field count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelpInstruction = btnHelpInstruction;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.btnGetCode = btnGetCode;
    this.btnOk = btnOk;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.topBar = topBar;
    this.tvLabelNumber = tvLabelNumber;
    this.tvLabelPhone = tvLabelPhone;
    this.tvTips = tvTips;
    this.viewCodeLine = viewCodeLine;
    this.viewPhone = viewPhone;
  }

  @NonNull
  public static ActivitySecureMailBoxBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component last installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivitySecureMailBoxBindPhoneBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_bind_phone, null, false, component);
  }

  @NonNull
  public static ActivitySecureMailBoxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only shapes the layout parameters and the root is not
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecureMailBoxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding class the shared inflate path builds.
    return ViewDataBinding.<ActivitySecureMailBoxBindPhoneBinding>inflateInternal(inflater, R.layout.activity_secure_mail_box_bind_phone, parent, attachToParent, component);
  }

  public static ActivitySecureMailBoxBindPhoneBinding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecureMailBoxBindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_secure_mail_box_bind_phone, since the layout id
    // selects the binding class that the cast then assumes.
    return (ActivitySecureMailBoxBindPhoneBinding)bind(component, view, R.layout.activity_secure_mail_box_bind_phone);
  }
}

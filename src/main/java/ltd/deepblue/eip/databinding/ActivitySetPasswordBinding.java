/*
 * Holds typed references to every view in the activity_set_password layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and pass to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Either path ends in a concrete subclass whose constructor passes each view
 * to the constructor here. Because the fields are final, each one is set exactly once and keeps
 * pointing at the same view for the life of the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.ClearEditText;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  /**
   * The confirmation field is declared and passed before the password field, so both constructor
   * parameters share the ClearEditText type and swapped arguments would compile but cross the two
   * inputs.
   */
  @NonNull
  public final ClearEditText edConfirmPassWord;

  @NonNull
  public final ClearEditText edPassWord;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references
   * in the layout, so hiding this one view hides a whole set at once.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines draw nothing and only act as anchors for constraints, so they are kept for
   * positioning rather than display.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelBindPhone;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvLableConfirmPassWord;

  @NonNull
  public final TextView tvLablePassWord;

  @NonNull
  public final View viewConfirmPassword;

  @NonNull
  public final View viewLineConfirmPasswordBottom;

  @NonNull
  public final View viewLineConfirmPasswordTop;

  @NonNull
  public final View viewLinePasswordBottom;

  @NonNull
  public final View viewLinePasswordTop;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewShadow;

  /**
   * Views arrive in the same order as the field declarations, not in layout order, so a subclass
   * must match each argument to its parameter name; _localFieldCount tells the base class how many
   * observable objects to track.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ClearEditText edConfirmPassWord, ClearEditText edPassWord, Group group,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView imageView, TextView labelBindPhone,
      QMUITopBar topBar, TextView tvLableConfirmPassWord, TextView tvLablePassWord,
      View viewConfirmPassword, View viewLineConfirmPasswordBottom,
      View viewLineConfirmPasswordTop, View viewLinePasswordBottom, View viewLinePasswordTop,
      View viewPassword, View viewShadow) {
    // Java requires the base constructor to run before any field is assigned, so the base class
    // records the root and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.edConfirmPassWord = edConfirmPassWord;
    this.edPassWord = edPassWord;
    this.group = group;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.imageView = imageView;
    this.labelBindPhone = labelBindPhone;
    this.topBar = topBar;
    this.tvLableConfirmPassWord = tvLableConfirmPassWord;
    this.tvLablePassWord = tvLablePassWord;
    this.viewConfirmPassword = viewConfirmPassword;
    this.viewLineConfirmPasswordBottom = viewLineConfirmPasswordBottom;
    this.viewLineConfirmPasswordTop = viewLineConfirmPasswordTop;
    this.viewLinePasswordBottom = viewLinePasswordBottom;
    this.viewLinePasswordTop = viewLinePasswordTop;
    this.viewPassword = viewPassword;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout_ attributes have no container to
    // apply to until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, but the return value is still
    // the binding, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  /**
   * The view passed in must have been inflated from activity_set_password, since the layout id,
   * not the view, decides which binding class is built.
   */
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id yields this binding type; a different result
    // would throw ClassCastException here.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}

/*
 * Provides final fields for the registration layout's controls: four ImageButtons, two Buttons,
 * four EditTexts and two TextViews, all filled once by a subclass through the protected
 * constructor. Static bindView binds a view that is already inflated, and the inflateView
 * overloads inflate R.layout.activity_register. Each factory delegates to ViewDataBinding's bind
 * or inflateInternal. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The ordinal names carry no layout ids here, so which control each field holds depends on the
   * subclass that maps them.
   */
  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final ImageButton fourthImageButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The twelve views follow the three base arguments in field order, not grouped by type. A
   * subclass must pass them in exactly this order, because several share a type and a swapped pair
   * would still compile.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton firstImageButton, ImageButton secondImageButton, Button firstButton,
      Button secondButton, ImageButton thirdImageButton, ImageButton fourthImageButton,
      EditText firstEditText, EditText secondEditText, EditText thirdEditText,
      EditText fourthEditText, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdImageButton = thirdImageButton;
    this.fourthImageButton = fourthImageButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public static ActivityRegisterBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bindView(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class builds for the view, so the view must come from
    // activity_register.
    return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
  }

  @NonNull
  public static ActivityRegisterBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root. With false, root only supplies
    // layout parameters.
    return inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, using the given component.
    return inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
}

/*
 * Declares the typed view handles for the activity_member_ship layout and the static entry points
 * that produce them. inflate builds the view tree from that layout and returns a binding, while
 * bind wraps a view tree that already exists. Both return this abstract type, and a concrete
 * subclass fills every field through the protected constructor. The fields are final and set once,
 * so callers read views straight from them instead of searching the tree by id.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

/**
 * Holds one public final field per id-bearing view of the layout and declares no bindable
 * variables.
 */
public abstract class ActivityMemberShipBinding extends ViewDataBinding {
  /**
   * This is a separate view from textView38 below; the two names differ only in the case of the
   * first letter and map to distinct ids.
   */
  @NonNull
  public final TextView TextView38;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clMyTaocan;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * ll1 and ll2 are LinearLayout containers; like every field here they are set at construction
   * and never reassigned.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  /**
   * A QMUITopBar from the QMUI library rather than a platform view.
   */
  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvNoContent;

  /**
   * view4 to view9 are typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * The argument order must match the order the subclass passes. Swapping two arguments of the
   * same type would still compile but put the wrong view in a field. _localFieldCount goes to
   * ViewDataBinding to size its slots for observed fields.
   */
  protected ActivityMemberShipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView TextView38, ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3,
      ConstraintLayout cl4, ConstraintLayout clBuy, ConstraintLayout clMyTaocan,
      ConstraintLayout constraintLayout4, ImageView imageView18, ImageView imageView20,
      ImageView imageView22, ImageView imageView23, ImageView iv1, ImageView iv2, LinearLayout ll1,
      LinearLayout ll2, TextView textView31, TextView textView32, TextView textView34,
      TextView textView35, TextView textView36, TextView textView37, TextView textView38,
      TextView textView39, TextView textView45, TextView textView46, TextView textView47,
      TextView textView48, TextView textView49, TextView textView50, TextView textView51,
      TextView textView52, QMUITopBar topbar, TextView tv11, TextView tv12, TextView tv21,
      TextView tv22, TextView tvNoContent, View view4, View view6, View view7, View view8,
      View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TextView38 = TextView38;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.clBuy = clBuy;
    this.clMyTaocan = clMyTaocan;
    this.constraintLayout4 = constraintLayout4;
    this.imageView18 = imageView18;
    this.imageView20 = imageView20;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.topbar = topbar;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvNoContent = tvNoContent;
    this.view4 = view4;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * This is the shortest form: it uses the default binding component, no parent view and no
   * attaching, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_member_ship under root and adds the new tree to it when attachToRoot is
   * true; component is typed Object and reaches inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberShipBinding>inflateInternal(inflater, R.layout.activity_member_ship, root, attachToRoot, component);
  }

  /**
   * Passing a root without attaching lets its layout parameters apply to the new tree while
   * leaving the add to the caller.
   */
  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberShipBinding>inflateInternal(inflater, R.layout.activity_member_ship, null, false, component);
  }

  /**
   * For a view already inflated from activity_member_ship; uses the default component.
   */
  public static ActivityMemberShipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberShipBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view against this layout id, and the cast
    // holds only when that layout is activity_member_ship.
    return (ActivityMemberShipBinding)bind(component, view, R.layout.activity_member_ship);
  }
}

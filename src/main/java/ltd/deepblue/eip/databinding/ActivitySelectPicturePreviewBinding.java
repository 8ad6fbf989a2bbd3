/*
 * Binding type for the activity_select_picture_preview layout. It exposes nine views as final
 * fields: a ViewPager, a RecyclerView, top and bottom RelativeLayouts with their button, image and
 * texts, and a plain divider view. Static factories inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an inflated root through bind, keyed on
 * R.layout.activity_select_picture_preview. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ltd.deepblue.eip.R;

public abstract class ActivitySelectPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button checkButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView positionText;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are grouped by view type rather than by position in the layout. The Impl reads each
   * from its matching slot, e.g. checkButton from slot 5 and viewPager from slot 1, and they are
   * stored unchanged.
   */
  protected ActivitySelectPicturePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button checkButton, ImageView backImage, RecyclerView recyclerView,
      RelativeLayout bottomLayout, RelativeLayout topLayout, TextView completeText,
      TextView positionText, View dividerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.completeText = completeText;
    this.positionText = positionText;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySelectPicturePreviewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent (through the two-argument overload), so the caller adds the root
    // view where needed.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPicturePreviewBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root. A null root returns
    // a detached view with no parent layout params.
    return ViewDataBinding.<ActivitySelectPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_select_picture_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPicturePreviewBinding inflateViewInGroupDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here before delegating to the deprecated four-argument
    // overload.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPicturePreviewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflateViewInGroup with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySelectPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_select_picture_preview, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from activity_select_picture_preview, since bind
   * matches it against that layout id.
   */
  public static ActivitySelectPicturePreviewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPicturePreviewBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectPicturePreviewBinding)bind(component, view, R.layout.activity_select_picture_preview);
  }
}

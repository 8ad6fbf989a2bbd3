/*
 * Gives typed, non-null access to the seven views of the
 * item_picture_detail_recyclerview_user_info layout, plus static factories that produce a binding
 * for it. Every bind overload ends in ViewDataBinding.bind, and every inflate overload ends in
 * inflateInternal. Each passes this layout's id and a binding component, which is
 * DataBindingUtil.getDefaultComponent() when the caller gives none. A subclass finds the views and
 * hands them to the protected constructor, which stores them in final fields that stay fixed for
 * the binding's lifetime.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sackcentury.shinebuttonlib.ShineButton;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.deepblue.eip.R;

public abstract class ItemPictureDetailRecyclerviewUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final View likeExtView;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final CircleImageView userHead;

  /**
   * A subclass calls this with views it has already found, in exactly this argument order.
   * _localFieldCount tells the base class how many observable fields it will watch.
   */
  protected ItemPictureDetailRecyclerviewUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShineButton likeButton, View likeExtView, Guideline guideLineEnd,
      Guideline guideLineStart, TextView likeCountText, TextView userNameText,
      CircleImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.likeExtView = likeExtView;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.likeCountText = likeCountText;
    this.userNameText = userNameText;
    this.userHead = userHead;
  }

  /**
   * Use this for a view already inflated from this layout, such as a recycled item view; the
   * default component is used.
   */
  public static ItemPictureDetailRecyclerviewUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPictureDetailRecyclerviewUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding to build before the cast to this
    // type.
    return (ItemPictureDetailRecyclerviewUserInfoBinding) bind(component, view, R.layout.item_picture_detail_recyclerview_user_info);
  }

  /**
   * No parent is given, so LayoutInflater ignores the layout parameters on the root element.
   */
  @NonNull
  public static ItemPictureDetailRecyclerviewUserInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureDetailRecyclerviewUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemPictureDetailRecyclerviewUserInfoBinding)inflateInternal(inflater, R.layout.item_picture_detail_recyclerview_user_info, root, attachToRoot, component);
  }

  /**
   * An adapter typically passes its parent with attachToRoot false. The root then gets the
   * parent's layout parameters, and adding the view is left to the caller.
   */
  @NonNull
  public static ItemPictureDetailRecyclerviewUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureDetailRecyclerviewUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemPictureDetailRecyclerviewUserInfoBinding)inflateInternal(inflater, R.layout.item_picture_detail_recyclerview_user_info, null, false, component);
  }
}

/*
 * Exposes typed, non-null references to the eight views of the
 * item_recyclerview_eip_mail_attachment layout, plus static ways to create or attach a binding for
 * it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads that take an explicit component. Those reach ViewDataBinding.bind or
 * inflateInternal with this layout's id and cast the result. The fields are set once by the
 * protected constructor, from views the subclass has already located.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgressButton.CircleProgressButton;

public abstract class ItemRecyclerviewEipMailAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final Button attachmentDownButton;

  @NonNull
  public final CircleProgressButton downloadingProgress;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView attachmentIcon;

  /**
   * The subclass fills this from slot 0, which is the layout's root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView attachmentSizeText;

  @NonNull
  public final TextView fileNameText;

  /**
   * The argument order is fixed, and the subclass passes its cast views in exactly this sequence,
   * with 0 observable fields.
   */
  protected ItemRecyclerviewEipMailAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button attachmentDownButton,
      CircleProgressButton downloadingProgress, Guideline endGuideline, ImageView attachmentIcon,
      ConstraintLayout rootLayout, Guideline startGuideline, TextView attachmentSizeText,
      TextView fileNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentDownButton = attachmentDownButton;
    this.downloadingProgress = downloadingProgress;
    this.endGuideline = endGuideline;
    this.attachmentIcon = attachmentIcon;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.attachmentSizeText = attachmentSizeText;
    this.fileNameText = fileNameText;
  }

  /**
   * Wraps a view inflated earlier from this layout, using the default component.
   */
  public static ItemRecyclerviewEipMailAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerviewEipMailAttachmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecyclerviewEipMailAttachmentBinding) bind(component, view, R.layout.item_recyclerview_eip_mail_attachment);
  }

  @NonNull
  public static ItemRecyclerviewEipMailAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot true also adds the
   * inflated view to it.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewEipMailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecyclerviewEipMailAttachmentBinding)inflateInternal(inflater, R.layout.item_recyclerview_eip_mail_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerviewEipMailAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater does not apply the layout
   * parameters on the root element.
   */
  @NonNull
  @Deprecated
  public static ItemRecyclerviewEipMailAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRecyclerviewEipMailAttachmentBinding)inflateInternal(inflater, R.layout.item_recyclerview_eip_mail_attachment, null, false, component);
  }
}

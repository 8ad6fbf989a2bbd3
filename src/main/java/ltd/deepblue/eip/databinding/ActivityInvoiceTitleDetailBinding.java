/*
 * Holds typed references to the views of layout activity_invoice_title_detail and offers static
 * factories that build the binding, either by inflating that layout or by attaching to a view that
 * is already inflated. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to a deprecated overload. That overload hands the
 * layout id to ViewDataBinding's inflateInternal or bind. The views arrive through the protected
 * constructor, and every field is final, so the references cannot change after construction.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsjwzh.widget.recyclerviewpager.SwitchTouchViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityInvoiceTitleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llSetDefault;

  @NonNull
  public final LinearLayout llSetPurpose;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout mBtnAdd;

  @NonNull
  public final LinearLayout mBtnGotoList;

  @NonNull
  public final SwitchTouchViewPager loopPager;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvPageNum;

  /**
   * Every view is passed by position, so this parameter order must match the order of the casts in
   * the subclass constructor. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityInvoiceTitleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnNext, ImageButton btnPre, ImageView deleteImage,
      TextView deleteText, LinearLayout llDelete, LinearLayout llEdit, LinearLayout llFunction,
      LinearLayout llSetDefault, LinearLayout llSetPurpose, LinearLayout llShare,
      ConstraintLayout llBottom, LinearLayout mBtnAdd, LinearLayout mBtnGotoList,
      SwitchTouchViewPager loopPager, ConstraintLayout bottomLayout, QMUITopBar topBar, TextView tvPageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.deleteImage = deleteImage;
    this.deleteText = deleteText;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llFunction = llFunction;
    this.llSetDefault = llSetDefault;
    this.llSetPurpose = llSetPurpose;
    this.llShare = llShare;
    this.llBottom = llBottom;
    this.mBtnAdd = mBtnAdd;
    this.mBtnGotoList = mBtnGotoList;
    this.loopPager = loopPager;
    this.bottomLayout = bottomLayout;
    this.topBar = topBar;
    this.tvPageNum = tvPageNum;
  }

  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root and attachToRoot are passed straight to inflation; with attachToRoot true the inflated
    // tree is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityInvoiceTitleDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_title_detail, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not yet in any hierarchy;
    // the caller must add it, for example via setContentView.
    return ViewDataBinding.<ActivityInvoiceTitleDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_title_detail, null, false, _bindingComponent);
  }

  public static ActivityInvoiceTitleDetailBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceTitleDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The base bind is checked against this layout id, and its ViewDataBinding result is cast to
    // this type.
    return (ActivityInvoiceTitleDetailBinding) bind(_bindingComponent, view, R.layout.activity_invoice_title_detail);
  }
}

/*
 * Gives typed access to the views of the email details layout and creates or attaches that
 * binding. Each static inflate or bind overload fills in a default component or a null parent and
 * forwards to the library call for this layout id. The library returns a concrete subclass whose
 * constructor passes the located views in here. The public view fields are final and set once in
 * the constructor, so callers read them directly after inflate or bind returns.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.emailwebview.EipMailWebView;

/**
 * Abstract holder of the view references; callers get instances through the static factories below
 * rather than the protected constructor.
 */
public abstract class ActivityEipEmailDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bgEmailInvoiceInfo;

  @NonNull
  public final EipMailWebView emailWebView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgUnImport;

  @NonNull
  public final ImageView imgUnImportRightArrow;

  @NonNull
  public final ImageView ivEmailInvoiceInfoIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llOpenBrowser;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final RecyclerView rvAttachmentsList;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView tvAttachmentsCount;

  @NonNull
  public final TextView tvAttachmentsIcon;

  @NonNull
  public final TextView tvEmailFromName;

  @NonNull
  public final TextView tvEmailInvoiceDetails;

  @NonNull
  public final TextView tvEmailSubject;

  @NonNull
  public final TextView tvInvoicePrice;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvUnImportHint;

  @NonNull
  public final TextView tvUnImportHint2;

  @NonNull
  public final View vDivideLine;

  /**
   * Views arrive by position, so this parameter order must match the argument order in the
   * subclass's super call. Swapping two views of the same type, such as two TextViews, would still
   * compile but would store the wrong widget in a field.
   */
  protected ActivityEipEmailDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgEmailInvoiceInfo, EipMailWebView emailWebView, ImageView imageView12,
      ImageView imageView9, ImageView imgUnImport, ImageView imgUnImportRightArrow,
      ImageView ivEmailInvoiceInfoIcon, LinearLayout linearLayout, LinearLayout llImport,
      LinearLayout llOpenBrowser, ScrollView mScrollView, RecyclerView rvAttachmentsList,
      QMUITopBar topbar, TextView tvAttachmentsCount, TextView tvAttachmentsIcon,
      TextView tvEmailFromName, TextView tvEmailInvoiceDetails, TextView tvEmailSubject,
      TextView tvInvoicePrice, TextView tvSendTime, TextView tvText1, TextView tvUnImportHint,
      TextView tvUnImportHint2, View vDivideLine) {
    // The local field count is the number of observable fields the subclass watches; the
    // implementation in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgEmailInvoiceInfo = bgEmailInvoiceInfo;
    this.emailWebView = emailWebView;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.imgUnImport = imgUnImport;
    this.imgUnImportRightArrow = imgUnImportRightArrow;
    this.ivEmailInvoiceInfoIcon = ivEmailInvoiceInfoIcon;
    this.linearLayout = linearLayout;
    this.llImport = llImport;
    this.llOpenBrowser = llOpenBrowser;
    this.mScrollView = mScrollView;
    this.rvAttachmentsList = rvAttachmentsList;
    this.topbar = topbar;
    this.tvAttachmentsCount = tvAttachmentsCount;
    this.tvAttachmentsIcon = tvAttachmentsIcon;
    this.tvEmailFromName = tvEmailFromName;
    this.tvEmailInvoiceDetails = tvEmailInvoiceDetails;
    this.tvEmailSubject = tvEmailSubject;
    this.tvInvoicePrice = tvInvoicePrice;
    this.tvSendTime = tvSendTime;
    this.tvText1 = tvText1;
    this.tvUnImportHint = tvUnImportHint;
    this.tvUnImportHint2 = tvUnImportHint2;
    this.vDivideLine = vDivideLine;
  }

  @NonNull
  public static ActivityEipEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component. That overload inflates
    // with a null parent and no attachment, so no parent's layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEipEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEipEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this binding ends here; the layout id tells the library which binding to
    // create for the inflated tree.
    return ViewDataBinding.<ActivityEipEmailDetailsBinding>inflateInternal(inflater, R.layout.activity_eip_email_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEipEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null parent and attachToRoot false, which leaves the caller to add the
    // returned root view to a parent.
    return ViewDataBinding.<ActivityEipEmailDetailsBinding>inflateInternal(inflater, R.layout.activity_eip_email_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it binds using the default component.
   */
  public static ActivityEipEmailDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEipEmailDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree came from activity_eip_email_details.
    return (ActivityEipEmailDetailsBinding)bind(component, view, R.layout.activity_eip_email_details);
  }
}

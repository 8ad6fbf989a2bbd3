/*
 * Binding type for the activity_select_pdf layout. It holds final references to a list, a web
 * view, a top bar and a ViewStubProxy for a preview stub. Static methods inflate the layout
 * through ViewDataBinding.inflateInternal or bind an existing root through bind, both with
 * R.layout.activity_select_pdf. Component-less overloads pass DataBindingUtil's default component.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivitySelectPdfBinding extends ViewDataBinding {
  @NonNull
  public final ListView pdfListView;

  /**
   * The stub's content is not in the tree until the stub is inflated. Until then, only the proxy
   * and its ViewStub are available, and getBinding() is null.
   */
  @NonNull
  public final ViewStubProxy previewStub;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final WebView webView;

  /**
   * The Impl supplies each view from the bindings array and wraps the ViewStub in a new proxy
   * before this runs.
   */
  protected ActivitySelectPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView pdfListView, ViewStubProxy previewStub, QMUITopBar topBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfListView = pdfListView;
    this.previewStub = previewStub;
    this.topBar = topBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySelectPdfBinding inflateView(@NonNull LayoutInflater inflater) {
    // The result is inflated without a parent and must be attached by the caller.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPdfBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view detached and without parent layout params, whatever
    // attachToRoot says.
    return ViewDataBinding.<ActivitySelectPdfBinding>inflateInternal(inflater, R.layout.activity_select_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPdfBinding inflateViewInGroupDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPdfBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as inflateViewInGroup(inflater, null, false, component).
    return ViewDataBinding.<ActivitySelectPdfBinding>inflateInternal(inflater, R.layout.activity_select_pdf, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from activity_select_pdf.
   */
  public static ActivitySelectPdfBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPdfBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectPdfBinding)bind(component, view, R.layout.activity_select_pdf);
  }
}

/*
 * Provides typed fields for the web view layout's placeholder view, top bar and WebView, plus
 * static factories that inflate or bind it. Each overload supplies the default component or a null
 * parent and passes the layout's resource id to the library. The library builds the concrete
 * subclass, which calls the constructor with the located views.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityEipWebviewBinding extends ViewDataBinding {

  @NonNull
  public final View placeholderView;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final WebView webView;

  /**
   * The view parameters run placeholder, top bar, web view, and the subclass must pass them in
   * that same order.
   */
  protected ActivityEipWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, QMUITopBar topbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.topbar = topbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityEipWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEipWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEipWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEipWebviewBinding>inflateInternal(inflater, R.layout.activity_eip_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEipWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEipWebviewBinding>inflateInternal(inflater, R.layout.activity_eip_webview, null, false, component);
  }

  public static ActivityEipWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEipWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from activity_eip_webview, given the cast.
    return (ActivityEipWebviewBinding)bind(component, view, R.layout.activity_eip_webview);
  }
}

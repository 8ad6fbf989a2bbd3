/*
 * Declares the typed handle for the web screen's layout: a root RelativeLayout, a ProgressBar, a
 * QMUI top bar and a WebView, each a public final field set once by the constructor. The static
 * factories inflate R.layout.activity_web or bind to a view that is already inflated. The short
 * forms fill in DataBindingUtil's default component before delegating to the component-taking
 * forms, which call ViewDataBinding.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

@SuppressWarnings("unused")
public abstract class ActivityWebBinding extends ViewDataBinding {

    /**
     * This is the layout's root view itself, not a child. The subclass fills it from slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final WebView webView;

    /**
     * The parameters are positional, and each has a distinct type, so a wrong order here would
     * fail to compile rather than silently misassign.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, ProgressBar progressBar, QMUITopBar topBar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root is not yet in any hierarchy.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Attaches the root to parent only when attachToParent is true.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityWebBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    public static ActivityWebBinding bindView(@NonNull View view) {
        // Binds an existing activity_web view instead of inflating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ActivityWebBinding)ViewDataBinding.<ActivityWebBinding>bind(component, view, R.layout.activity_web);
    }
}

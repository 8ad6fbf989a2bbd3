/*
 * Declares the typed handle for the third-party web layout. It holds eleven public final view
 * references, which the constructor sets once: the root ConstraintLayout, a WebView, two progress
 * views, a QMUI top bar, and matching primary and secondary image, text and LinearLayout views.
 * The static factories either inflate R.layout.activity_web_third or bind to an existing view. The
 * short forms pass DataBindingUtil's default component to the component-taking forms, which call
 * ViewDataBinding.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.circularProgress.CircularProgressBar;

@SuppressWarnings("unused")
public abstract class ActivityWebThirdBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is the app's own CircularProgressBar, separate from the platform ProgressBar held in
     * progressBar.
     */
    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final ImageView imageViewPrimary;

    @NonNull
    public final ImageView imageViewSecondary;

    @NonNull
    public final LinearLayout linearLayoutPrimary;

    @NonNull
    public final LinearLayout linearLayoutSecondary;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView textViewPrimary;

    @NonNull
    public final TextView textViewSecondary;

    @NonNull
    public final WebView webView;

    /**
     * Arguments are matched by position, and the primary and secondary views share types in pairs.
     * Swapping imageViewPrimary with imageViewSecondary, for example, compiles but stores each
     * view in the other's field.
     */
    protected ActivityWebThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CircularProgressBar circularProgressBar,
            ImageView imageViewPrimary, ImageView imageViewSecondary,
            LinearLayout linearLayoutPrimary, LinearLayout linearLayoutSecondary,
            ProgressBar progressBar, QMUITopBar topBar, TextView textViewPrimary,
            TextView textViewSecondary, WebView webView) {
        // _localFieldCount tells the parent how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.circularProgressBar = circularProgressBar;
        this.imageViewPrimary = imageViewPrimary;
        this.imageViewSecondary = imageViewSecondary;
        this.linearLayoutPrimary = linearLayoutPrimary;
        this.linearLayoutSecondary = linearLayoutSecondary;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebThirdBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the caller places the returned root.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebThirdBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding. When attachToParent is
        // true, the root is added to parent.
        return ViewDataBinding.<ActivityWebThirdBinding>inflateInternal(inflater, R.layout.activity_web_third, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityWebThirdBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent still supplies layout parameters when attachToParent is false.
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebThirdBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWebThirdBinding>inflateInternal(inflater, R.layout.activity_web_third, null, false, component);
    }

    public static ActivityWebThirdBinding bindView(@NonNull View view) {
        // Binds a view already inflated from activity_web_third rather than creating a new tree.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebThirdBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells bind which binding to build for the view, and the type argument
        // fixes the returned type.
        return (ActivityWebThirdBinding)ViewDataBinding.<ActivityWebThirdBinding>bind(component, view, R.layout.activity_web_third);
    }
}

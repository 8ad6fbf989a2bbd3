/*
 * Exposes the video-detail layout's single player view, a SampleVideo, as a public final field
 * that the constructor sets. The static factories either inflate R.layout.activity_video_detail or
 * bind to an existing view. The short forms fill in DataBindingUtil's default component before
 * delegating to the component-taking forms, which call ViewDataBinding.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.SampleVideo;

@SuppressWarnings("unused")
public abstract class ActivityVideoDetailBinding extends ViewDataBinding {

    /**
     * The layout's view for this field must be a SampleVideo, because the subclass casts slot 1 to
     * that class.
     */
    @NonNull
    public final SampleVideo videoPlayer;

    protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SampleVideo videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ActivityVideoDetailBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller places the root itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoDetailBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityVideoDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the new root is added to parent. With false, parent only
        // supplies layout parameters.
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoDetailBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
    }

    public static ActivityVideoDetailBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Looks up or builds this layout's binding for a view that was already inflated.
        return (ActivityVideoDetailBinding)ViewDataBinding.<ActivityVideoDetailBinding>bind(component, view, R.layout.activity_video_detail);
    }
}

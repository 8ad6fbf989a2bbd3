/*
 * Gives typed access to the camera layout's two views: a CameraView and a plain View field named
 * animateView. Static factories either inflate that layout or bind to an existing view from it.
 * The non-deprecated factories only add DataBindingUtil's default component. The deprecated ones
 * reach ViewDataBinding.inflateInternal or bind with the fragment_camera layout id, which builds
 * the concrete subclass that assigns both fields.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class FragmentCameraBinding extends ViewDataBinding {

    @NonNull
    public final View animateView;

    @NonNull
    public final CameraView cameraView;

    /**
     * Both views arrive already resolved. Assigning them here means the final fields are set
     * before any caller sees the binding.
     */
    protected FragmentCameraBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, View animateView, CameraView cameraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animateView = animateView;
        this.cameraView = cameraView;
    }

    @NonNull
    public static FragmentCameraBinding inflateView(@NonNull LayoutInflater inflater) {
        // The root comes back detached, because the parent is null and attachToParent is false.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCameraBinding inflateViewIntoGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // viewGroup supplies the root's layout params. The root is added to viewGroup only when
        // attachToViewGroup is true.
        return inflateViewWithComponent(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflateViewDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_camera, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentCameraBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_camera, viewGroup, attachToViewGroup, bindingComponent);
    }
    public static FragmentCameraBinding bindView(@NonNull View view) {
        // Use this for a view already inflated from fragment_camera, to get its binding without
        // inflating again.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCameraBinding)bind(bindingComponent, view, ltd.deepblue.eip.R.layout.fragment_camera);
    }
}

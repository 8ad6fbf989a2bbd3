package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in layout_showcase_photo_multiple; each is non-null once constructed.
 */
public abstract class LayoutShowcasePhotoMultipleBinding extends ViewDataBinding {


    protected LayoutShowcasePhotoMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutShowcasePhotoMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutShowcasePhotoMultipleBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_multiple, null, false, component);
    }

    @NonNull
    public static LayoutShowcasePhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutShowcasePhotoMultipleBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_multiple, root, attachToRoot, component);
    }

    public static LayoutShowcasePhotoMultipleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShowcasePhotoMultipleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShowcasePhotoMultipleBinding)bind(component, view, ltd.deepblue.eip.R.layout.layout_showcase_photo_multiple);
    }
}

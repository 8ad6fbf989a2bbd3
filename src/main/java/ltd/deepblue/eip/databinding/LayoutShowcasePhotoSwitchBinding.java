package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in layout_showcase_photo_switch; each is non-null once constructed.
 */
public abstract class LayoutShowcasePhotoSwitchBinding extends ViewDataBinding {


    protected LayoutShowcasePhotoSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutShowcasePhotoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutShowcasePhotoSwitchBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_switch, null, false, component);
    }

    @NonNull
    public static LayoutShowcasePhotoSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutShowcasePhotoSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutShowcasePhotoSwitchBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_showcase_photo_switch, root, attachToRoot, component);
    }

    public static LayoutShowcasePhotoSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutShowcasePhotoSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutShowcasePhotoSwitchBinding)bind(component, view, ltd.deepblue.eip.R.layout.layout_showcase_photo_switch);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_picture_detail_recyclerview_picture; each is non-null once constructed.
 */
public abstract class ItemPictureDetailRecyclerviewPictureBinding extends ViewDataBinding {


    protected ItemPictureDetailRecyclerviewPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPictureDetailRecyclerviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPictureDetailRecyclerviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewPictureBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_picture, null, false, component);
    }

    @NonNull
    public static ItemPictureDetailRecyclerviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPictureDetailRecyclerviewPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewPictureBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_picture, root, attachToRoot, component);
    }

    public static ItemPictureDetailRecyclerviewPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPictureDetailRecyclerviewPictureBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewPictureBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_picture);
    }
}

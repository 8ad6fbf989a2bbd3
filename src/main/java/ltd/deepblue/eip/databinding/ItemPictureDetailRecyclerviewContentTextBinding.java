package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_picture_detail_recyclerview_content_text; each is non-null once constructed.
 */
public abstract class ItemPictureDetailRecyclerviewContentTextBinding extends ViewDataBinding {


    protected ItemPictureDetailRecyclerviewContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPictureDetailRecyclerviewContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPictureDetailRecyclerviewContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewContentTextBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_content_text, null, false, component);
    }

    @NonNull
    public static ItemPictureDetailRecyclerviewContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPictureDetailRecyclerviewContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewContentTextBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_content_text, root, attachToRoot, component);
    }

    public static ItemPictureDetailRecyclerviewContentTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPictureDetailRecyclerviewContentTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPictureDetailRecyclerviewContentTextBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_picture_detail_recyclerview_content_text);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_activity_share_history_recyclerview_item; each is non-null once constructed.
 */
public abstract class ItemActivityShareHistoryRecyclerviewItemBinding extends ViewDataBinding {


    protected ItemActivityShareHistoryRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemActivityShareHistoryRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemActivityShareHistoryRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemActivityShareHistoryRecyclerviewItemBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_activity_share_history_recyclerview_item, null, false, component);
    }

    @NonNull
    public static ItemActivityShareHistoryRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemActivityShareHistoryRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemActivityShareHistoryRecyclerviewItemBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_activity_share_history_recyclerview_item, root, attachToRoot, component);
    }

    public static ItemActivityShareHistoryRecyclerviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemActivityShareHistoryRecyclerviewItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemActivityShareHistoryRecyclerviewItemBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_activity_share_history_recyclerview_item);
    }
}

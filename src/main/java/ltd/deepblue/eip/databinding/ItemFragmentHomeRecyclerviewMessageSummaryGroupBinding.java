package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in item_fragment_home_recyclerview_message_summary_group; each is non-null once constructed.
 */
public abstract class ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding extends ViewDataBinding {


    protected ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_fragment_home_recyclerview_message_summary_group, null, false, component);
    }

    @NonNull
    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.item_fragment_home_recyclerview_message_summary_group, root, attachToRoot, component);
    }

    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFragmentHomeRecyclerviewMessageSummaryGroupBinding)bind(component, view, ltd.deepblue.eip.R.layout.item_fragment_home_recyclerview_message_summary_group);
    }
}

/*
 * Binding for the activity_share_eip_friend layout that exposes no view fields, only the root that
 * ViewDataBinding already holds. The static factories either bind an existing view tree through
 * ViewDataBinding.bind or inflate the layout through inflateInternal. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the WithComponent forms.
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

public abstract class ActivityShareEipFriendBinding extends ViewDataBinding {

    /**
     * Only the component, root and observable-field count are passed on, since there are no view
     * fields to assign.
     */
    protected ActivityShareEipFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public static ActivityShareEipFriendBinding bindView(@NonNull View view) {
        // Fills in the default component and forwards to the two-argument bind form.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityShareEipFriendBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The general ViewDataBinding returned for this layout id is cast down to this class.
        return (ActivityShareEipFriendBinding) bind(component, view, R.layout.activity_share_eip_friend);
    }


    @NonNull
    public static ActivityShareEipFriendBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Ends at the two-argument component form, which inflates with no parent and without
        // attaching.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareEipFriendBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // viewGroup and z reach inflateInternal unchanged.
        return inflateInternal(layoutInflater, R.layout.activity_share_eip_friend, viewGroup, z, component);
    }

    @NonNull
    public static ActivityShareEipFriendBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShareEipFriendBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and false, the inflated root stays unattached.
        return inflateInternal(layoutInflater, R.layout.activity_share_eip_friend, null, false, component);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in layout_ticket_error; each is non-null once constructed.
 */
public abstract class LayoutTicketErrorBinding extends ViewDataBinding {


    protected LayoutTicketErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTicketErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTicketErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTicketErrorBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_ticket_error, null, false, component);
    }

    @NonNull
    public static LayoutTicketErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTicketErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutTicketErrorBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_ticket_error, root, attachToRoot, component);
    }

    public static LayoutTicketErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTicketErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTicketErrorBinding)bind(component, view, ltd.deepblue.eip.R.layout.layout_ticket_error);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in layout_ticket_normal; each is non-null once constructed.
 */
public abstract class LayoutTicketNormalBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout layoutGo;
    @NonNull
    public final android.widget.TextView tvGo;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected LayoutTicketNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutGo, android.widget.TextView tvGo, android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGo = layoutGo;
        this.tvGo = tvGo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTicketNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTicketNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTicketNormalBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_ticket_normal, null, false, component);
    }

    @NonNull
    public static LayoutTicketNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTicketNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutTicketNormalBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.layout_ticket_normal, root, attachToRoot, component);
    }

    public static LayoutTicketNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTicketNormalBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTicketNormalBinding)bind(component, view, ltd.deepblue.eip.R.layout.layout_ticket_normal);
    }
}

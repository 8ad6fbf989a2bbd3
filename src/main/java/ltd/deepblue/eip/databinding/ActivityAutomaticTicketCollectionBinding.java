package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_automatic_ticket_collection; each is non-null once constructed.
 */
public abstract class ActivityAutomaticTicketCollectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnReceiveInvoice;
    @NonNull
    public final android.widget.CheckBox cbAutomatic;
    @NonNull
    public final android.widget.ProgressBar customerProgress;
    @NonNull
    public final android.widget.ImageView imgClose;
    @NonNull
    public final android.widget.ImageView imgGuideBg;
    @NonNull
    public final ltd.deepblue.eip.databinding.LayoutTicketErrorBinding layoutTicketError;
    @NonNull
    public final ltd.deepblue.eip.databinding.LayoutTicketNormalBinding layoutTicketNormal;
    @NonNull
    public final android.widget.LinearLayout llProgressCheckInvoice;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeTotalProgress;
    @NonNull
    public final android.widget.TextView tvReceiveTips;
    @NonNull
    public final android.widget.TextView tvSelectDate;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTips;

    protected ActivityAutomaticTicketCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnReceiveInvoice, android.widget.CheckBox cbAutomatic, android.widget.ProgressBar customerProgress, android.widget.ImageView imgClose, android.widget.ImageView imgGuideBg, ltd.deepblue.eip.databinding.LayoutTicketErrorBinding layoutTicketError, ltd.deepblue.eip.databinding.LayoutTicketNormalBinding layoutTicketNormal, android.widget.LinearLayout llProgressCheckInvoice, android.widget.LinearLayout llTips, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout relativeTotalProgress, android.widget.TextView tvReceiveTips, android.widget.TextView tvSelectDate, android.widget.TextView tvTime, android.widget.TextView tvTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReceiveInvoice = btnReceiveInvoice;
        this.cbAutomatic = cbAutomatic;
        this.customerProgress = customerProgress;
        this.imgClose = imgClose;
        this.imgGuideBg = imgGuideBg;
        this.layoutTicketError = layoutTicketError;
        this.layoutTicketNormal = layoutTicketNormal;
        this.llProgressCheckInvoice = llProgressCheckInvoice;
        this.llTips = llTips;
        this.recyclerView = recyclerView;
        this.relativeTotalProgress = relativeTotalProgress;
        this.tvReceiveTips = tvReceiveTips;
        this.tvSelectDate = tvSelectDate;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityAutomaticTicketCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAutomaticTicketCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAutomaticTicketCollectionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_automatic_ticket_collection, null, false, component);
    }

    @NonNull
    public static ActivityAutomaticTicketCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAutomaticTicketCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAutomaticTicketCollectionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_automatic_ticket_collection, root, attachToRoot, component);
    }

    public static ActivityAutomaticTicketCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAutomaticTicketCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAutomaticTicketCollectionBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_automatic_ticket_collection);
    }
}

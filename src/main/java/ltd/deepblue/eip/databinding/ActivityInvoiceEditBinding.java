/*
 * Declares typed references to the views of the invoice-edit layout, together with static entry
 * points that inflate the layout or attach a binding to an existing view tree. Each public final
 * field holds one view from the layout; a concrete subclass resolves the views and passes them to
 * the protected constructor, which sets each field exactly once. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component on to the deprecated overloads.
 * Those call the library's inflateInternal or bind with R.layout.activity_invoice_edit.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.PinchImageView;

/**
 * Abstract, so instances come only from the inflate or bind paths, where the library picks the
 * concrete class for this layout id.
 */
public abstract class ActivityInvoiceEditBinding extends ViewDataBinding {
    /**
     * Every field is typed to an exact widget class. If the layout puts a view of another class
     * under the matching id, building the binding fails with a ClassCastException.
     */
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final TextView btnMakeDate;
    @NonNull
    public final LinearLayout btnMakeDateSelect;
    @NonNull
    public final RelativeLayout btnProperty;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final LinearLayout btnSelect;
    @NonNull
    public final RelativeLayout btnType;
    /**
     * The ed fields are EditText views, so callers read and write user input through them
     * directly; this binding never sets their text.
     */
    @NonNull
    public final EditText edCount;
    @NonNull
    public final EditText edInvoiceCode;
    @NonNull
    public final EditText edInvoiceNumber;
    @NonNull
    public final EditText edPassengerName;
    @NonNull
    public final EditText edRemarks;
    @NonNull
    public final EditText edSum;
    @NonNull
    public final EditText edTrainDeparture;
    @NonNull
    public final EditText edTrainDestination;
    @NonNull
    public final EditText edTrainNumber;
    /**
     * A RadioGroup whose two RadioButtons are exposed separately as rbFamily and rbUnit.
     */
    @NonNull
    public final RadioGroup invoiceTitlePropertyGroup;
    /**
     * ivPdfView and ivPic use a PDF viewer library class and the app's own PinchImageView, so the
     * layout must declare those exact classes for their ids.
     */
    @NonNull
    public final PDFView ivPdfView;
    @NonNull
    public final PinchImageView ivPic;
    @NonNull
    public final RadioButton rbFamily;
    @NonNull
    public final RadioButton rbUnit;
    /**
     * The rl fields are RelativeLayout views and the v fields are plain Views. Only their ids tie
     * them to the layout; their nesting is not expressed here.
     */
    @NonNull
    public final RelativeLayout rlCount;
    @NonNull
    public final RelativeLayout rlInvoiceCode;
    @NonNull
    public final RelativeLayout rlInvoiceNumber;
    @NonNull
    public final RelativeLayout rlMakeDate;
    @NonNull
    public final RelativeLayout rlPassengerName;
    @NonNull
    public final RelativeLayout rlSum;
    @NonNull
    public final RelativeLayout rlTrainDeparture;
    @NonNull
    public final RelativeLayout rlTrainDestination;
    @NonNull
    public final RelativeLayout rlTrainNumber;
    /**
     * Typed as the QMUI library's QMUITopBar, not as a platform view.
     */
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCountXing;
    @NonNull
    public final TextView tvDateXing;
    @NonNull
    public final TextView tvInvoiceCode;
    @NonNull
    public final TextView tvInvoiceNumber;
    @NonNull
    public final TextView tvMakeDate;
    @NonNull
    public final TextView tvPassengerName;
    @NonNull
    public final TextView tvProperty;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvSum;
    @NonNull
    public final TextView tvTrainDeparture;
    @NonNull
    public final TextView tvTrainDestination;
    @NonNull
    public final TextView tvTrainNumber;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypeName;
    @NonNull
    public final TextView tvXing;
    @NonNull
    public final View vCount;
    @NonNull
    public final View vInvoiceCode;
    @NonNull
    public final View vInvoiceNumber;
    @NonNull
    public final View vMakeDate;
    @NonNull
    public final View vPassengerName;
    @NonNull
    public final View vPropertyDivideLine;
    @NonNull
    public final View vSum;
    @NonNull
    public final View vTrainDeparture;
    @NonNull
    public final View vTrainDestination;
    @NonNull
    public final View vTrainNumber;

    /**
     * The view parameters follow the fields sorted by name. The subclass must pass views in
     * exactly this order. Because many neighbours share a type, such as the long run of TextViews,
     * a swapped pair still compiles and silently binds the wrong view.
     */
    protected ActivityInvoiceEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnBack, TextView btnMakeDate, LinearLayout btnMakeDateSelect,
        RelativeLayout btnProperty, TextView btnSave, LinearLayout btnSelect,
        RelativeLayout btnType, EditText edCount, EditText edInvoiceCode,
        EditText edInvoiceNumber, EditText edPassengerName, EditText edRemarks,
        EditText edSum, EditText edTrainDeparture, EditText edTrainDestination,
        EditText edTrainNumber, RadioGroup invoiceTitlePropertyGroup, PDFView ivPdfView,
        PinchImageView ivPic, RadioButton rbFamily, RadioButton rbUnit, RelativeLayout rlCount,
        RelativeLayout rlInvoiceCode, RelativeLayout rlInvoiceNumber, RelativeLayout rlMakeDate,
        RelativeLayout rlPassengerName, RelativeLayout rlSum, RelativeLayout rlTrainDeparture,
        RelativeLayout rlTrainDestination, RelativeLayout rlTrainNumber, QMUITopBar topBar,
        TextView tvCount, TextView tvCountXing, TextView tvDateXing,
        TextView tvInvoiceCode, TextView tvInvoiceNumber, TextView tvMakeDate, TextView tvPassengerName,
        TextView tvProperty, TextView tvRemarks, TextView tvSum, TextView tvTrainDeparture,
        TextView tvTrainDestination, TextView tvTrainNumber, TextView tvType, TextView tvTypeName,
        TextView tvXing, View vCount, View vInvoiceCode, View vInvoiceNumber, View vMakeDate,
        View vPassengerName, View vPropertyDivideLine, View vSum, View vTrainDeparture,
        View vTrainDestination, View vTrainNumber) {
        // _localFieldCount sizes the parent's table of observed fields; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these assignments are their only writes; each reference stays
        // fixed for the life of the binding.
        this.btnBack = btnBack;
        this.btnMakeDate = btnMakeDate;
        this.btnMakeDateSelect = btnMakeDateSelect;
        this.btnProperty = btnProperty;
        this.btnSave = btnSave;
        this.btnSelect = btnSelect;
        this.btnType = btnType;
        this.edCount = edCount;
        this.edInvoiceCode = edInvoiceCode;
        this.edInvoiceNumber = edInvoiceNumber;
        this.edPassengerName = edPassengerName;
        this.edRemarks = edRemarks;
        this.edSum = edSum;
        this.edTrainDeparture = edTrainDeparture;
        this.edTrainDestination = edTrainDestination;
        this.edTrainNumber = edTrainNumber;
        this.invoiceTitlePropertyGroup = invoiceTitlePropertyGroup;
        this.ivPdfView = ivPdfView;
        this.ivPic = ivPic;
        this.rbFamily = rbFamily;
        this.rbUnit = rbUnit;
        this.rlCount = rlCount;
        this.rlInvoiceCode = rlInvoiceCode;
        this.rlInvoiceNumber = rlInvoiceNumber;
        this.rlMakeDate = rlMakeDate;
        this.rlPassengerName = rlPassengerName;
        this.rlSum = rlSum;
        this.rlTrainDeparture = rlTrainDeparture;
        this.rlTrainDestination = rlTrainDestination;
        this.rlTrainNumber = rlTrainNumber;
        this.topBar = topBar;
        this.tvCount = tvCount;
        this.tvCountXing = tvCountXing;
        this.tvDateXing = tvDateXing;
        this.tvInvoiceCode = tvInvoiceCode;
        this.tvInvoiceNumber = tvInvoiceNumber;
        this.tvMakeDate = tvMakeDate;
        this.tvPassengerName = tvPassengerName;
        this.tvProperty = tvProperty;
        this.tvRemarks = tvRemarks;
        this.tvSum = tvSum;
        this.tvTrainDeparture = tvTrainDeparture;
        this.tvTrainDestination = tvTrainDestination;
        this.tvTrainNumber = tvTrainNumber;
        this.tvType = tvType;
        this.tvTypeName = tvTypeName;
        this.tvXing = tvXing;
        this.vCount = vCount;
        this.vInvoiceCode = vInvoiceCode;
        this.vInvoiceNumber = vInvoiceNumber;
        this.vMakeDate = vMakeDate;
        this.vPassengerName = vPassengerName;
        this.vPropertyDivideLine = vPropertyDivideLine;
        this.vSum = vSum;
        this.vTrainDeparture = vTrainDeparture;
        this.vTrainDestination = vTrainDestination;
        this.vTrainNumber = vTrainNumber;
    }

    /**
     * Inflates with no parent and without attaching, using the default component. Because there is
     * no parent, layout parameters on the layout's root element are not applied.
     */
    @NonNull
    public static ActivityInvoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated component overload, so every inflate path ends in
        // inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. In both cases the binding is
     * returned, not the parent.
     */
    @NonNull
    public static ActivityInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object, and inflateInternal inflates this layout and builds its
     * matching binding class.
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceEditBinding>inflateInternal(inflater, R.layout.activity_invoice_edit, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ActivityInvoiceEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvoiceEditBinding>inflateInternal(inflater, R.layout.activity_invoice_edit, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout; the view passed must be that layout's
     * root.
     */
    public static ActivityInvoiceEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind looks up the binding for the layout id, and the result is cast to
        // this type.
        return (ActivityInvoiceEditBinding)bind(component, view, R.layout.activity_invoice_edit);
    }
}

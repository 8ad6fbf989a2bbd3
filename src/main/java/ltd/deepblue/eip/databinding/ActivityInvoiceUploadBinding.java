/*
 * Holds typed references to every view with an id in the activity_invoice_upload layout, and
 * offers static entry points that create them. Callers either inflate the layout or bind a view
 * that is already inflated. Each path ends in the data binding runtime, which returns a concrete
 * subclass such as ActivityInvoiceUploadBindingImpl; that subclass hands each view to the
 * protected constructor. The constructor is the only place the public final fields are set, so
 * each field points at one view for the whole life of the binding. Nothing in the class stores
 * data or writes values into the views.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.PinchImageView;

/**
 * Abstract, so callers depend only on this type while the subclass does the view mapping.
 */
public abstract class ActivityInvoiceUploadBinding extends ViewDataBinding {
  /**
   * A TextView despite its btn prefix. btnMakeDateSelect, btnSelect, btnProperty and btnType are
   * layout containers, so no field of this class is a Button.
   */
  @NonNull
  public final TextView btnMakeDate;

  @NonNull
  public final LinearLayout btnMakeDateSelect;

  @NonNull
  public final RelativeLayout btnProperty;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final RelativeLayout btnType;

  /**
   * The ed fields are the EditText inputs; nothing in this class reads or writes their text.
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
   * The only RadioGroup field; rbFamily and rbUnit are the only RadioButton fields.
   */
  @NonNull
  public final RadioGroup gpInvoiceTitleProperty;

  /**
   * Image view class from the app's own view package rather than a platform widget.
   */
  @NonNull
  public final PinchImageView ivPic;

  @NonNull
  public final RadioButton rbFamily;

  @NonNull
  public final RadioButton rbUnit;

  /**
   * Each rl container shares its suffix with a tv, an ed and a v field, e.g. rlCount with tvCount,
   * edCount and vCount. rlMakeDate instead pairs with tvMakeDate, btnMakeDate and vMakeDate and
   * has no EditText.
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
   * Top bar widget from the QMUI library; its layout id is topbar, all in lower case, unlike this
   * field name.
   */
  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountXing;

  @NonNull
  public final TextView tvInvoiceCode;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvMakeDate;

  @NonNull
  public final TextView tvOCRTips;

  @NonNull
  public final TextView tvOCRTips1;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRephotograph;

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
  public final TextView tvXingDate;

  /**
   * The v fields are plain View instances. vPropertyDivideLine is the only one without a matching
   * rl container.
   */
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
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, and the subclass must pass its casts in exactly this order. Two same-typed views in
   * swapped positions would compile and be wired to the wrong fields, while a type mismatch fails
   * the subclass's cast at construction.
   */
  protected ActivityInvoiceUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMakeDate, LinearLayout btnMakeDateSelect, RelativeLayout btnProperty,
      LinearLayout btnSelect, RelativeLayout btnType, EditText edCount, EditText edInvoiceCode,
      EditText edInvoiceNumber, EditText edPassengerName, EditText edRemarks, EditText edSum,
      EditText edTrainDeparture, EditText edTrainDestination, EditText edTrainNumber,
      RadioGroup gpInvoiceTitleProperty, PinchImageView ivPic, RadioButton rbFamily,
      RadioButton rbUnit, RelativeLayout rlCount, RelativeLayout rlInvoiceCode,
      RelativeLayout rlInvoiceNumber, RelativeLayout rlMakeDate, RelativeLayout rlPassengerName,
      RelativeLayout rlSum, RelativeLayout rlTrainDeparture, RelativeLayout rlTrainDestination,
      RelativeLayout rlTrainNumber, QMUITopBar topBar, TextView tvCount, TextView tvCountXing,
      TextView tvInvoiceCode, TextView tvInvoiceNumber, TextView tvMakeDate, TextView tvOCRTips,
      TextView tvOCRTips1, TextView tvPassengerName, TextView tvProperty, TextView tvRemarks,
      TextView tvRephotograph, TextView tvSum, TextView tvTrainDeparture,
      TextView tvTrainDestination, TextView tvTrainNumber, TextView tvType, TextView tvTypeName,
      TextView tvXing, TextView tvXingDate, View vCount, View vInvoiceCode, View vInvoiceNumber,
      View vMakeDate, View vPassengerName, View vPropertyDivideLine, View vSum,
      View vTrainDeparture, View vTrainDestination, View vTrainNumber) {
    // _localFieldCount tells the base class how many observable objects this binding may watch;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakeDate = btnMakeDate;
    this.btnMakeDateSelect = btnMakeDateSelect;
    this.btnProperty = btnProperty;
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
    this.gpInvoiceTitleProperty = gpInvoiceTitleProperty;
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
    this.tvInvoiceCode = tvInvoiceCode;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvMakeDate = tvMakeDate;
    this.tvOCRTips = tvOCRTips;
    this.tvOCRTips1 = tvOCRTips1;
    this.tvPassengerName = tvPassengerName;
    this.tvProperty = tvProperty;
    this.tvRemarks = tvRemarks;
    this.tvRephotograph = tvRephotograph;
    this.tvSum = tvSum;
    this.tvTrainDeparture = tvTrainDeparture;
    this.tvTrainDestination = tvTrainDestination;
    this.tvTrainNumber = tvTrainNumber;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvXing = tvXing;
    this.tvXingDate = tvXingDate;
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
   * Inflates without a parent and without attaching, using the global default binding component.
   */
  @NonNull
  public static ActivityInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the runtime to inflate activity_invoice_upload and return its binding. With attachToRoot
   * true the new views are added to root; otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceUploadBinding>inflateInternal(inflater, R.layout.activity_invoice_upload, root, attachToRoot, component);
  }

  /**
   * Non-deprecated form that supplies the default component.
   */
  @NonNull
  public static ActivityInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityInvoiceUploadBinding>inflateInternal(inflater, R.layout.activity_invoice_upload, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityInvoiceUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id. The cast throws
    // ClassCastException if that id yields some other binding type.
    return (ActivityInvoiceUploadBinding)bind(component, view, R.layout.activity_invoice_upload);
  }
}

/*
 * Holds direct references to the views of the fragment_receipt layout, so callers can reach its
 * edit fields, labels, rows, images and radio buttons without looking each one up by id. Instances
 * come only through the static bindView and inflate factories. These hand the layout id
 * R.layout.fragment_receipt to the base ViewDataBinding helpers and cast the result to this type.
 * The abstract class only stores the views passed to its constructor; a concrete subclass built by
 * the data binding machinery finds the views and calls that constructor in its fixed parameter
 * order. Each factory overload without a component argument forwards to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same base call.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

public abstract class FragmentReceiptBinding extends ViewDataBinding {
  /**
   * First of three LinearLayout containers. layoutThird is declared further down, between the
   * image views and the radio buttons, and the constructor takes it in that same position.
   */
  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final CardView cardReceipt;

  /**
   * Twenty EditText inputs, editField1 to editField20, which the constructor receives as one
   * consecutive run of parameters right after cardReceipt.
   */
  @NonNull
  public final EditText editField1;

  @NonNull
  public final EditText editField2;

  @NonNull
  public final EditText editField3;

  @NonNull
  public final EditText editField4;

  @NonNull
  public final EditText editField5;

  @NonNull
  public final EditText editField6;

  @NonNull
  public final EditText editField7;

  @NonNull
  public final EditText editField8;

  @NonNull
  public final EditText editField9;

  @NonNull
  public final EditText editField10;

  @NonNull
  public final EditText editField11;

  @NonNull
  public final EditText editField12;

  @NonNull
  public final EditText editField13;

  @NonNull
  public final EditText editField14;

  @NonNull
  public final EditText editField15;

  @NonNull
  public final EditText editField16;

  @NonNull
  public final EditText editField17;

  @NonNull
  public final EditText editField18;

  @NonNull
  public final EditText editField19;

  @NonNull
  public final EditText editField20;

  /**
   * Two AppCompatImageView fields come before two plain ImageView fields. Only appImage1 and
   * appImage2 are declared with the AppCompat type, so calls specific to that subclass need no
   * cast only on those two.
   */
  @NonNull
  public final AppCompatImageView appImage1;

  @NonNull
  public final AppCompatImageView appImage2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutThird;

  /**
   * radioButton1 and radioButton2 are held separately from radioGroup. Whether the buttons sit
   * inside that group is decided by the layout, not by this class, so checking a button runs no
   * code here.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * relativeRow1 to relativeRow26 arrive as one run of RelativeLayout parameters. relativeRow27 is
   * the last field and the final constructor parameter, so it sits apart from the others in both
   * places.
   */
  @NonNull
  public final RelativeLayout relativeRow1;

  @NonNull
  public final RelativeLayout relativeRow2;

  @NonNull
  public final RelativeLayout relativeRow3;

  @NonNull
  public final RelativeLayout relativeRow4;

  @NonNull
  public final RelativeLayout relativeRow5;

  @NonNull
  public final RelativeLayout relativeRow6;

  @NonNull
  public final RelativeLayout relativeRow7;

  @NonNull
  public final RelativeLayout relativeRow8;

  @NonNull
  public final RelativeLayout relativeRow9;

  @NonNull
  public final RelativeLayout relativeRow10;

  @NonNull
  public final RelativeLayout relativeRow11;

  @NonNull
  public final RelativeLayout relativeRow12;

  @NonNull
  public final RelativeLayout relativeRow13;

  @NonNull
  public final RelativeLayout relativeRow14;

  @NonNull
  public final RelativeLayout relativeRow15;

  @NonNull
  public final RelativeLayout relativeRow16;

  @NonNull
  public final RelativeLayout relativeRow17;

  @NonNull
  public final RelativeLayout relativeRow18;

  @NonNull
  public final RelativeLayout relativeRow19;

  @NonNull
  public final RelativeLayout relativeRow20;

  @NonNull
  public final RelativeLayout relativeRow21;

  @NonNull
  public final RelativeLayout relativeRow22;

  @NonNull
  public final RelativeLayout relativeRow23;

  @NonNull
  public final RelativeLayout relativeRow24;

  @NonNull
  public final RelativeLayout relativeRow25;

  @NonNull
  public final RelativeLayout relativeRow26;

  /**
   * textLabel1 to textLabel31 form the first run of TextView fields. textLabel32 to textLabel49
   * follow only after viewField20, both here and in the constructor.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel14;

  @NonNull
  public final TextView textLabel15;

  @NonNull
  public final TextView textLabel16;

  @NonNull
  public final TextView textLabel17;

  @NonNull
  public final TextView textLabel18;

  @NonNull
  public final TextView textLabel19;

  @NonNull
  public final TextView textLabel20;

  @NonNull
  public final TextView textLabel21;

  @NonNull
  public final TextView textLabel22;

  @NonNull
  public final TextView textLabel23;

  @NonNull
  public final TextView textLabel24;

  @NonNull
  public final TextView textLabel25;

  @NonNull
  public final TextView textLabel26;

  @NonNull
  public final TextView textLabel27;

  @NonNull
  public final TextView textLabel28;

  @NonNull
  public final TextView textLabel29;

  @NonNull
  public final TextView textLabel30;

  @NonNull
  public final TextView textLabel31;

  /**
   * viewField1 to viewField20 are typed as plain View, so only View methods such as setVisibility
   * are available on them without a cast.
   */
  @NonNull
  public final View viewField1;

  @NonNull
  public final View viewField2;

  @NonNull
  public final View viewField3;

  @NonNull
  public final View viewField4;

  @NonNull
  public final View viewField5;

  @NonNull
  public final View viewField6;

  @NonNull
  public final View viewField7;

  @NonNull
  public final View viewField8;

  @NonNull
  public final View viewField9;

  @NonNull
  public final View viewField10;

  @NonNull
  public final View viewField11;

  @NonNull
  public final View viewField12;

  @NonNull
  public final View viewField13;

  @NonNull
  public final View viewField14;

  @NonNull
  public final View viewField15;

  @NonNull
  public final View viewField16;

  @NonNull
  public final View viewField17;

  @NonNull
  public final View viewField18;

  @NonNull
  public final View viewField19;

  @NonNull
  public final View viewField20;

  /**
   * Second run of TextView fields, which the constructor takes after viewField20 rather than
   * straight after textLabel31.
   */
  @NonNull
  public final TextView textLabel32;

  @NonNull
  public final TextView textLabel33;

  @NonNull
  public final TextView textLabel34;

  @NonNull
  public final TextView textLabel35;

  @NonNull
  public final TextView textLabel36;

  @NonNull
  public final TextView textLabel37;

  @NonNull
  public final TextView textLabel38;

  @NonNull
  public final TextView textLabel39;

  @NonNull
  public final TextView textLabel40;

  @NonNull
  public final TextView textLabel41;

  @NonNull
  public final TextView textLabel42;

  @NonNull
  public final TextView textLabel43;

  @NonNull
  public final TextView textLabel44;

  @NonNull
  public final TextView textLabel45;

  @NonNull
  public final TextView textLabel46;

  @NonNull
  public final TextView textLabel47;

  @NonNull
  public final TextView textLabel48;

  @NonNull
  public final TextView textLabel49;

  /**
   * Second run of plain View fields, viewField21 to viewField28, which the constructor takes right
   * after textLabel49.
   */
  @NonNull
  public final View viewField21;

  @NonNull
  public final View viewField22;

  @NonNull
  public final View viewField23;

  @NonNull
  public final View viewField24;

  @NonNull
  public final View viewField25;

  @NonNull
  public final View viewField26;

  @NonNull
  public final View viewField27;

  @NonNull
  public final View viewField28;

  /**
   * Last field and last constructor parameter: the 27th RelativeLayout, split off from
   * relativeRow1 to relativeRow26.
   */
  @NonNull
  public final RelativeLayout relativeRow27;

  /**
   * Arguments are matched by position only, and most neighbours share a type. Swapping two
   * EditText, TextView, View or RelativeLayout arguments still compiles but points the fields at
   * the wrong views. A caller must pass views in exactly this order, which mixes types near the
   * end: textLabel32 to textLabel49 after viewField20, then viewField21 to viewField28, then
   * relativeRow27. _localFieldCount goes straight to the base class, which uses it to size its
   * tracking of observable local fields.
   */
  protected FragmentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFirst, LinearLayout layoutSecond, CardView cardReceipt,
      EditText editField1, EditText editField2, EditText editField3, EditText editField4,
      EditText editField5, EditText editField6, EditText editField7, EditText editField8,
      EditText editField9, EditText editField10, EditText editField11, EditText editField12,
      EditText editField13, EditText editField14, EditText editField15, EditText editField16,
      EditText editField17, EditText editField18, EditText editField19, EditText editField20,
      AppCompatImageView appImage1, AppCompatImageView appImage2, ImageView imageView1,
      ImageView imageView2, LinearLayout layoutThird, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup radioGroup, RelativeLayout relativeRow1,
      RelativeLayout relativeRow2, RelativeLayout relativeRow3, RelativeLayout relativeRow4,
      RelativeLayout relativeRow5, RelativeLayout relativeRow6, RelativeLayout relativeRow7,
      RelativeLayout relativeRow8, RelativeLayout relativeRow9, RelativeLayout relativeRow10,
      RelativeLayout relativeRow11, RelativeLayout relativeRow12, RelativeLayout relativeRow13,
      RelativeLayout relativeRow14, RelativeLayout relativeRow15, RelativeLayout relativeRow16,
      RelativeLayout relativeRow17, RelativeLayout relativeRow18, RelativeLayout relativeRow19,
      RelativeLayout relativeRow20, RelativeLayout relativeRow21, RelativeLayout relativeRow22,
      RelativeLayout relativeRow23, RelativeLayout relativeRow24, RelativeLayout relativeRow25,
      RelativeLayout relativeRow26, TextView textLabel1, TextView textLabel2, TextView textLabel3,
      TextView textLabel4, TextView textLabel5, TextView textLabel6, TextView textLabel7,
      TextView textLabel8, TextView textLabel9, TextView textLabel10, TextView textLabel11,
      TextView textLabel12, TextView textLabel13, TextView textLabel14, TextView textLabel15,
      TextView textLabel16, TextView textLabel17, TextView textLabel18, TextView textLabel19,
      TextView textLabel20, TextView textLabel21, TextView textLabel22, TextView textLabel23,
      TextView textLabel24, TextView textLabel25, TextView textLabel26, TextView textLabel27,
      TextView textLabel28, TextView textLabel29, TextView textLabel30, TextView textLabel31,
      View viewField1, View viewField2, View viewField3, View viewField4, View viewField5,
      View viewField6, View viewField7, View viewField8, View viewField9, View viewField10,
      View viewField11, View viewField12, View viewField13, View viewField14, View viewField15,
      View viewField16, View viewField17, View viewField18, View viewField19, View viewField20,
      TextView textLabel32, TextView textLabel33, TextView textLabel34, TextView textLabel35,
      TextView textLabel36, TextView textLabel37, TextView textLabel38, TextView textLabel39,
      TextView textLabel40, TextView textLabel41, TextView textLabel42, TextView textLabel43,
      TextView textLabel44, TextView textLabel45, TextView textLabel46, TextView textLabel47,
      TextView textLabel48, TextView textLabel49, View viewField21, View viewField22,
      View viewField23, View viewField24, View viewField25, View viewField26, View viewField27,
      View viewField28, RelativeLayout relativeRow27) {
    // The base class is set up with the component, root view and local field count before any view
    // field is assigned, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the final field of the same name, unchecked and
    // untransformed, so each field holds exactly the view reference handed in.
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.cardReceipt = cardReceipt;
    this.editField1 = editField1;
    this.editField2 = editField2;
    this.editField3 = editField3;
    this.editField4 = editField4;
    this.editField5 = editField5;
    this.editField6 = editField6;
    this.editField7 = editField7;
    this.editField8 = editField8;
    this.editField9 = editField9;
    this.editField10 = editField10;
    this.editField11 = editField11;
    this.editField12 = editField12;
    this.editField13 = editField13;
    this.editField14 = editField14;
    this.editField15 = editField15;
    this.editField16 = editField16;
    this.editField17 = editField17;
    this.editField18 = editField18;
    this.editField19 = editField19;
    this.editField20 = editField20;
    this.appImage1 = appImage1;
    this.appImage2 = appImage2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layoutThird = layoutThird;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.relativeRow1 = relativeRow1;
    this.relativeRow2 = relativeRow2;
    this.relativeRow3 = relativeRow3;
    this.relativeRow4 = relativeRow4;
    this.relativeRow5 = relativeRow5;
    this.relativeRow6 = relativeRow6;
    this.relativeRow7 = relativeRow7;
    this.relativeRow8 = relativeRow8;
    this.relativeRow9 = relativeRow9;
    this.relativeRow10 = relativeRow10;
    this.relativeRow11 = relativeRow11;
    this.relativeRow12 = relativeRow12;
    this.relativeRow13 = relativeRow13;
    this.relativeRow14 = relativeRow14;
    this.relativeRow15 = relativeRow15;
    this.relativeRow16 = relativeRow16;
    this.relativeRow17 = relativeRow17;
    this.relativeRow18 = relativeRow18;
    this.relativeRow19 = relativeRow19;
    this.relativeRow20 = relativeRow20;
    this.relativeRow21 = relativeRow21;
    this.relativeRow22 = relativeRow22;
    this.relativeRow23 = relativeRow23;
    this.relativeRow24 = relativeRow24;
    this.relativeRow25 = relativeRow25;
    this.relativeRow26 = relativeRow26;
    // The first TextView run starts here in the same position it holds in the parameter list,
    // after relativeRow26.
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.textLabel25 = textLabel25;
    this.textLabel26 = textLabel26;
    this.textLabel27 = textLabel27;
    this.textLabel28 = textLabel28;
    this.textLabel29 = textLabel29;
    this.textLabel30 = textLabel30;
    this.textLabel31 = textLabel31;
    this.viewField1 = viewField1;
    this.viewField2 = viewField2;
    this.viewField3 = viewField3;
    this.viewField4 = viewField4;
    this.viewField5 = viewField5;
    this.viewField6 = viewField6;
    this.viewField7 = viewField7;
    this.viewField8 = viewField8;
    this.viewField9 = viewField9;
    this.viewField10 = viewField10;
    this.viewField11 = viewField11;
    this.viewField12 = viewField12;
    this.viewField13 = viewField13;
    this.viewField14 = viewField14;
    this.viewField15 = viewField15;
    this.viewField16 = viewField16;
    this.viewField17 = viewField17;
    this.viewField18 = viewField18;
    this.viewField19 = viewField19;
    this.viewField20 = viewField20;
    // This second TextView run is assigned after the first twenty plain View fields, mirroring the
    // parameter order rather than the label numbering.
    this.textLabel32 = textLabel32;
    this.textLabel33 = textLabel33;
    this.textLabel34 = textLabel34;
    this.textLabel35 = textLabel35;
    this.textLabel36 = textLabel36;
    this.textLabel37 = textLabel37;
    this.textLabel38 = textLabel38;
    this.textLabel39 = textLabel39;
    this.textLabel40 = textLabel40;
    this.textLabel41 = textLabel41;
    this.textLabel42 = textLabel42;
    this.textLabel43 = textLabel43;
    this.textLabel44 = textLabel44;
    this.textLabel45 = textLabel45;
    this.textLabel46 = textLabel46;
    this.textLabel47 = textLabel47;
    this.textLabel48 = textLabel48;
    this.textLabel49 = textLabel49;
    this.viewField21 = viewField21;
    this.viewField22 = viewField22;
    this.viewField23 = viewField23;
    this.viewField24 = viewField24;
    this.viewField25 = viewField25;
    this.viewField26 = viewField26;
    this.viewField27 = viewField27;
    this.viewField28 = viewField28;
    // Last assignment. From here on the instance exposes every view it was given, and because the
    // fields are final they never change for the life of this binding.
    this.relativeRow27 = relativeRow27;
  }

  /**
   * Binds an already inflated view tree by forwarding to the deprecated overload with the default
   * binding component. That component is null unless the app installed one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static FragmentReceiptBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass their own component. The non-deprecated bindView routes here
   * with the default component.
   */
  @Deprecated
  public static FragmentReceiptBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind asks the data binding machinery for the binding of
    // R.layout.fragment_receipt over the given view. The cast to this type only succeeds when the
    // binding built for that layout id is a FragmentReceiptBinding.
    return (FragmentReceiptBinding)bind(component, view, R.layout.fragment_receipt);
  }

  /**
   * Simplest inflate form: no parent, no attaching and the default component.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload, which fixes parent to null and
    // attachToParent to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Four-argument form that the non-deprecated three-argument inflate reaches. It is the only
   * overload here that takes both a parent and a component.
   */
  @Deprecated
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_receipt with the given inflater and builds the
    // binding over its root. With attachToParent true the root is added to parent; with false the
    // parent only supplies the layout params the root is inflated with.
    return (FragmentReceiptBinding)inflateInternal(inflater, R.layout.fragment_receipt, parent, attachToParent, component);
  }

  /**
   * The form for inflating into a container. A common case is a fragment's onCreateView with its
   * container and attachToParent false, where the fragment manager then adds the view itself.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component and delegates, so its handling of parent and attachToParent
    // is exactly that of the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Two-argument form that differs from the four-argument one only in fixing the parent and the
   * attach flag.
   */
  @Deprecated
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach means the inflated root comes back unattached, and its XML
    // layout params are not resolved against any parent. A caller that needs the view on screen
    // adds binding.getRoot() to a container itself.
    return (FragmentReceiptBinding)inflateInternal(inflater, R.layout.fragment_receipt, null, false, component);
  }
}

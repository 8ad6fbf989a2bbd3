/*
 * Holds typed references to the views of the activity_search2 layout, and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * twins. The inflate twins call ViewDataBinding.inflateInternal with R.layout.activity_search2,
 * and the bind twin calls ViewDataBinding.bind with that same layout id. The concrete subclass
 * finds each view and hands it to the protected constructor. That constructor stores each view in
 * a public final field, so the references stay fixed for the life of the binding.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.SearchLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Callers see only this abstract type and its view fields. ActivitySearch2BindingImpl builds the
 * real instance and supplies every view.
 */
public abstract class ActivitySearch2Binding extends ViewDataBinding {
  /**
   * The five SearchLayout fields come from the ids LLDate, LLHasPrint, LLInvoiceDate,
   * LLInvoiceState and LLShuXing. Here layoutProperty is the one filled from LLShuXing, so the
   * field name does not follow the id.
   */
  @NonNull
  public final SearchLayout layoutDate;

  @NonNull
  public final SearchLayout layoutHasPrint;

  @NonNull
  public final SearchLayout layoutInvoiceDate;

  @NonNull
  public final SearchLayout layoutInvoiceState;

  @NonNull
  public final SearchLayout layoutProperty;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ExpandableLayout expandSearch;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Filled from the view with id relative_date_pick, even though its type here is LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDatePick;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final View viewExpand;

  /**
   * Parameter order is a contract with the subclass, which casts array slots positionally into
   * these arguments. Swapping two parameters of the same type would compile but wire the wrong
   * view.
   */
  protected ActivitySearch2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchLayout layoutDate, SearchLayout layoutHasPrint, SearchLayout layoutInvoiceDate,
      SearchLayout layoutInvoiceState, SearchLayout layoutProperty, ImageButton btnClear,
      ExpandableLayout expandSearch, TextView expandText, HorizontalScrollView horizontalScrollView,
      HorizontalScrollView horizontalScrollView2, ImageView btnBack, LinearLayout btnFilter,
      TextView btnSearch, EditText etSearch, TextView tvFilterName, TextView tvSearchResult,
      LinearLayout layoutDatePick, RelativeLayout relativeSearch, TextView tvInvoiceDate,
      View viewExpand) {
    // Runs first so ViewDataBinding records the component, the root and the local field count
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDate = layoutDate;
    this.layoutHasPrint = layoutHasPrint;
    this.layoutInvoiceDate = layoutInvoiceDate;
    this.layoutInvoiceState = layoutInvoiceState;
    this.layoutProperty = layoutProperty;
    this.btnClear = btnClear;
    this.expandSearch = expandSearch;
    this.expandText = expandText;
    this.horizontalScrollView = horizontalScrollView;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.tvFilterName = tvFilterName;
    this.tvSearchResult = tvSearchResult;
    this.layoutDatePick = layoutDatePick;
    this.relativeSearch = relativeSearch;
    this.tvInvoiceDate = tvInvoiceDate;
    this.viewExpand = viewExpand;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the new root is not added to any ViewGroup. The
    // caller must set it as content or add it somewhere itself.
    return ViewDataBinding.<ActivitySearch2Binding>inflateInternal(inflater, R.layout.activity_search2, null, false, component);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the layout id tells the shared inflate path which binding class to build for the new
    // view tree.
    return ViewDataBinding.<ActivitySearch2Binding>inflateInternal(inflater, R.layout.activity_search2, parent, attachToParent, component);
  }

  public static ActivitySearch2Binding bind(@NonNull View view) {
    // Same default-component forwarding as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearch2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_search2, because the layout id passed here
    // picks the binding class. The cast relies on that match.
    return (ActivitySearch2Binding)bind(component, view, R.layout.activity_search2);
  }
}

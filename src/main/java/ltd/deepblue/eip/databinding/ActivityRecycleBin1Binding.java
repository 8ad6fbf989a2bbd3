/*
 * Gives typed access to the recycle-bin screen: a top bar, an action row and a search row as
 * LinearLayouts, multiselect and clean ImageButtons, a SwipeRefreshLayout and a RecyclerView. The
 * static factories inflate or bind R.layout.activity_recycle_bin1 through ViewDataBinding, and the
 * shorter overloads supply DataBindingUtil's default component. All seven fields are final and are
 * filled once by the subclass constructor.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivityRecycleBin1Binding extends ViewDataBinding {
  /**
   * Looked up under the id RecyclerView in the subclass table, not recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton ivClean;

  @NonNull
  public final ImageButton ivMultiselect;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * The parameter order here differs from the id order in the subclass, so the subclass picks
   * array slots 7, 5, 4, 2, 3, 6 and 1 to match it.
   */
  protected ActivityRecycleBin1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageButton ivClean, ImageButton ivMultiselect,
      LinearLayout llAction, LinearLayout llSearch, SwipeRefreshLayout swipeLayout,
      QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.ivClean = ivClean;
    this.ivMultiselect = ivMultiselect;
    this.llAction = llAction;
    this.llSearch = llSearch;
    this.swipeLayout = swipeLayout;
    this.topBar = topBar;
  }

  public static ActivityRecycleBin1Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleBin1Binding bindView(@NonNull View view, @Nullable Object component) {
    // Casting the result assumes the view came from activity_recycle_bin1.
    return (ActivityRecycleBin1Binding) bind(component, view, R.layout.activity_recycle_bin1);
  }

  @NonNull
  public static ActivityRecycleBin1Binding inflateView(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload that takes an Object component, which inflates with no
    // parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBin1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_recycle_bin1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleBin1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both inflate
    // the same layout.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleBin1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_recycle_bin1, null, false, component);
  }
}

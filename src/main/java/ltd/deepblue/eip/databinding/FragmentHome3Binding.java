/*
 * Gives typed access to the fragment_home3 layout. It holds a tab RecyclerView, a FrameLayout
 * around an XTabLayout, a ViewPager, and four included search top bars, which are exposed as their
 * own bindings and not as views. Static factories inflate fragment_home3 or bind an existing view
 * from it. The concrete subclass builds the included bindings and forwards invalidation, pending
 * checks and lifecycle owner to them.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

public abstract class FragmentHome3Binding extends ViewDataBinding {

    /**
     * Binding of an included layout, not a View. Reach its views through that binding's own
     * fields.
     */
    @NonNull
    public final ViewAliTopbarSearch5Binding topbarSearch5;

    @NonNull
    public final ViewAliTopbarSearch3Binding topbarSearch3;

    /**
     * Container of the XTabLayout, so the tab strip can be shown or hidden as one block.
     */
    @NonNull
    public final FrameLayout flxTablayoutLayout;

    @NonNull
    public final ViewAliTopbarSearch1Binding topbarSearch1;

    @NonNull
    public final RecyclerView tabRecyclerView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ViewAliTopbarSearch4Binding topbarSearch4;

    @NonNull
    public final XTabLayout xTablayout;

    /**
     * Parameter order follows the field declarations above, not the layout order. A subclass must
     * pass each included binding in its matching position.
     */
    protected FragmentHome3Binding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ViewAliTopbarSearch5Binding topbarSearch5, ViewAliTopbarSearch3Binding topbarSearch3, FrameLayout flxTablayoutLayout, ViewAliTopbarSearch1Binding topbarSearch1, RecyclerView tabRecyclerView, ViewPager viewPager, ViewAliTopbarSearch4Binding topbarSearch4, XTabLayout xTablayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbarSearch5 = topbarSearch5;
        this.topbarSearch3 = topbarSearch3;
        this.flxTablayoutLayout = flxTablayoutLayout;
        this.topbarSearch1 = topbarSearch1;
        this.tabRecyclerView = tabRecyclerView;
        this.viewPager = viewPager;
        this.topbarSearch4 = topbarSearch4;
        this.xTablayout = xTablayout;
    }

    @NonNull
    public static FragmentHome3Binding inflateView(@NonNull LayoutInflater inflater) {
        // The returned root is detached, because the parent is null and attachToParent is false.
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHome3Binding inflateViewIntoGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // The included top bars are inflated along with the parent layout, so their bindings are
        // available as soon as this returns.
        return inflateViewWithComponent(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHome3Binding inflateViewDetached(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHome3Binding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_home3, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentHome3Binding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        return (FragmentHome3Binding)ViewDataBinding.inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_home3, viewGroup, attachToViewGroup, bindingComponent);
    }
    public static FragmentHome3Binding bindView(@NonNull View view) {
        // Binds a view already inflated from fragment_home3, building the bindings of its includes
        // as part of the same call.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHome3Binding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHome3Binding)bind(bindingComponent, view, ltd.deepblue.eip.R.layout.fragment_home3);
    }
}

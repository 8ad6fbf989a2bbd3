/*
 * Declares the typed handle for the user-info layout. It holds fourteen public final view
 * references, which the constructor sets once and callers read directly. The static factories
 * either inflate R.layout.activity_user_info or bind to a view that is already inflated. The short
 * forms fill in DataBindingUtil's default component and delegate to the component-taking forms,
 * which call ViewDataBinding. A subclass supplies the views, so a layout change must keep the
 * fields, the constructor parameters and that subclass in step.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.view.RoundedImageView;

@SuppressWarnings("unused")
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNoAll;

    @NonNull
    public final Button btnOffAll;

    /**
     * This is the app's own RoundedImageView, so the matching view in the layout must be of that
     * class for the subclass's cast to succeed.
     */
    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivHeadNavigation;

    @NonNull
    public final ImageView ivNameNavigation;

    @NonNull
    public final ImageView ivPhoneNavigation;

    @NonNull
    public final FrameLayout llAll;

    @NonNull
    public final RelativeLayout rlBindPhone;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Views are matched by position. Swapping two parameters of the same type, such as the three
     * navigation ImageViews or the three RelativeLayouts, still compiles but stores the wrong
     * views.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNoAll, Button btnOffAll, RoundedImageView ivHead, ImageView ivHeadNavigation,
            ImageView ivNameNavigation, ImageView ivPhoneNavigation, FrameLayout llAll,
            RelativeLayout rlBindPhone, RelativeLayout rlHead, RelativeLayout rlName,
            QMUITopBar topBar, TextView tvMobile, TextView tvNickName, TextView tvPhone) {
        // _localFieldCount is the number of observable fields the parent tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNoAll = btnNoAll;
        this.btnOffAll = btnOffAll;
        this.ivHead = ivHead;
        this.ivHeadNavigation = ivHeadNavigation;
        this.ivNameNavigation = ivNameNavigation;
        this.ivPhoneNavigation = ivPhoneNavigation;
        this.llAll = llAll;
        this.rlBindPhone = rlBindPhone;
        this.rlHead = rlHead;
        this.rlName = rlName;
        this.topBar = topBar;
        this.tvMobile = tvMobile;
        this.tvNickName = tvNickName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ActivityUserInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root to a hierarchy itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflateViewWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it. When
        // attachToParent is true, the new root is added to parent.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even when attachToParent is false.
        return inflateViewWithRootAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserInfoBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    public static ActivityUserInfoBinding bindView(@NonNull View view) {
        // Binds to a view already inflated from activity_user_info instead of creating a new tree.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserInfoBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind is given the layout id so that it builds this layout's binding for the view. The
        // explicit type argument fixes the returned type.
        return (ActivityUserInfoBinding)ViewDataBinding.<ActivityUserInfoBinding>bind(component, view, R.layout.activity_user_info);
    }
}

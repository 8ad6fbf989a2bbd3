/*
 * Declares the fee description layout's two image views, top bar and three text views as public
 * final fields. Static factories either inflate activity_fee_description or bind a view already
 * inflated from it. Each factory routes to the base inflateInternal or bind with that layout id
 * and casts the result to this type. The overloads lacking a component use DataBindingUtil's
 * default. A subclass must supply the six views to the protected constructor in its parameter
 * order.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeeDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivFirst;
    @NonNull
    public final android.widget.ImageView ivSecond;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvThird;

    /**
     * Each view argument is stored as given, and _localFieldCount is passed through to
     * ViewDataBinding.
     */
    protected ActivityFeeDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFirst, android.widget.ImageView ivSecond, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.widget.TextView tvFirst, android.widget.TextView tvSecond, android.widget.TextView tvThird
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.topBar = topBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
    // Inflate

    @NonNull
    public static ActivityFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return (ActivityFeeDescriptionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_fee_description, null, false, component);
    }

    @NonNull
    public static ActivityFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFeeDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With root given and attachToRoot true, the inflated view is added to root as well.
        return (ActivityFeeDescriptionBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_fee_description, root, attachToRoot, component);
    }

    public static ActivityFeeDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeeDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Argument order for the base bind is component, view, then this layout's id.
        return (ActivityFeeDescriptionBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_fee_description);
    }
}

package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_introduction_pager; each is non-null once constructed.
 */
public abstract class ActivityIntroductionPagerBinding extends ViewDataBinding {


    protected ActivityIntroductionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityIntroductionPagerBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_introduction_pager, null, false, component);
    }

    @NonNull
    public static ActivityIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityIntroductionPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIntroductionPagerBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_introduction_pager, root, attachToRoot, component);
    }

    public static ActivityIntroductionPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntroductionPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntroductionPagerBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_introduction_pager);
    }
}

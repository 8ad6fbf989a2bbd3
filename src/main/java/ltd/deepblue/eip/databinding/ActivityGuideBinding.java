package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_guide; each is non-null once constructed.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnJumpMain;
    @NonNull
    public final android.widget.LinearLayout llDots;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnJumpMain, android.widget.LinearLayout llDots, androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJumpMain = btnJumpMain;
        this.llDots = llDots;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGuideBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_guide, null, false, component);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGuideBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_guide, root, attachToRoot, component);
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGuideBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_guide);
    }
}

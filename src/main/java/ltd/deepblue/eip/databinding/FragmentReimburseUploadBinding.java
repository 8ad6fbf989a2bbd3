/*
 * Holds typed references to the nineteen views of the reimburse upload layout and offers the usual
 * inflate and bind entry points for it. The protected constructor only copies its arguments into
 * public final fields, so which view lands in which field depends only on the argument order a
 * subclass uses. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_reimburse_upload, and each bind overload reaches ViewDataBinding.bind with
 * that layout, casting the result to this type.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class FragmentReimburseUploadBinding extends ViewDataBinding {

    /**
     * Every field is final and marked non-null, so none can be replaced later; the binding keeps
     * the views it was given when it was built.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final QMUITopBar topBar;
    /**
     * Seven TextView fields in a row: their order in the constructor is the only thing tying each
     * one to a view in the layout.
     */
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Several parameters share a type: four ImageViews, two ConstraintLayouts, seven TextViews and
     * two Views. A subclass that passes two of the same type in the wrong order still compiles but
     * swaps those fields.
     */
    protected FragmentReimburseUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView1
            , ImageView imageView2
            , Button button
            , ConstraintLayout constraintLayout1
            , ImageView imageView3
            , ImageView imageView4
            , LinearLayout linearLayout
            , ConstraintLayout constraintLayout2
            , RecyclerView recyclerView
            , QMUITopBar topBar
            , TextView textView1
            , TextView textView2
            , TextView textView3
            , TextView textView4
            , TextView textView5
            , TextView textView6
            , TextView textView7
            , View view1
            , View view2
    ) {
        // The superclass gets the component, the root and the observed-field count before any
        // field is set. The fields are final, so each is assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.button = button;
        this.constraintLayout1 = constraintLayout1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout = linearLayout;
        this.constraintLayout2 = constraintLayout2;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static FragmentReimburseUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReimburseUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentReimburseUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reimburse_upload, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentReimburseUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReimburseUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentReimburseUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reimburse_upload, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_reimburse_upload instead of inflating a new one.
     */
    public static FragmentReimburseUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReimburseUploadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentReimburseUploadBinding)bind(bindingComponent, view, R.layout.fragment_reimburse_upload);
    }
}

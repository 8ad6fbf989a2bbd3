/*
 * Gives typed access to twelve views of the activity_smsinvoice layout: a top bar, a button, an
 * edit text, three image views, three text views, two relative layouts and a RecyclerView. The
 * static factories either bind an already inflated view tree through ViewDataBinding.bind or
 * inflate the layout through inflateInternal. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the matching WithComponent variant. The
 * protected constructor is the only way the fields get their values, so a subclass must resolve
 * every view and pass it in parameter order.
 */
package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import ltd.deepblue.eip.R;

public abstract class ActivitySmsinvoiceBinding extends ViewDataBinding {
    @NonNull
    public final Button mButton;
    @NonNull
    public final EditText mEditText;
    @NonNull
    public final ImageView mImageViewOne;
    @NonNull
    public final ImageView mImageViewThree;
    @NonNull
    public final ImageView mImageViewTwo;
    @NonNull
    public final RelativeLayout mLayoutOne;
    @NonNull
    public final RelativeLayout mLayoutTwo;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mTextViewOne;
    @NonNull
    public final TextView mTextViewThree;
    @NonNull
    public final TextView mTextViewTwo;
    @NonNull
    public final QMUITopBar topBar;

    /**
     * Parameter order differs from field declaration order: mImageViewTwo precedes
     * mImageViewThree, and topBar sits between mTextViewTwo and mTextViewThree. A subclass that
     * follows the field list instead would mix up same-typed views without any cast failing, for
     * example swapping the two image views.
     */
    protected ActivitySmsinvoiceBinding(Object bindingComponent, View root, int localFieldCount, Button mButton, EditText mEditText, ImageView mImageViewOne, ImageView mImageViewTwo, ImageView mImageViewThree, RelativeLayout mLayoutOne, RelativeLayout mLayoutTwo, RecyclerView mRecyclerView, TextView mTextViewOne, TextView mTextViewTwo, QMUITopBar topBar, TextView mTextViewThree) {
        // localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.mButton = mButton;
        this.mEditText = mEditText;
        this.mImageViewOne = mImageViewOne;
        this.mImageViewTwo = mImageViewTwo;
        this.mImageViewThree = mImageViewThree;
        this.mLayoutOne = mLayoutOne;
        this.mLayoutTwo = mLayoutTwo;
        this.mRecyclerView = mRecyclerView;
        this.mTextViewOne = mTextViewOne;
        this.mTextViewTwo = mTextViewTwo;
        this.topBar = topBar;
        this.mTextViewThree = mTextViewThree;
    }

    public static ActivitySmsinvoiceBinding bindView(@NonNull View view) {
        // Fills in the default component and forwards to the two-argument bind form.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySmsinvoiceBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // bind returns the general ViewDataBinding for this layout id, which is cast down to this
        // class.
        return (ActivitySmsinvoiceBinding) bind(component, view, R.layout.activity_smsinvoice);
    }

    @NonNull
    public static ActivitySmsinvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Reaches the two-argument component form, so the inflated root comes back without a
        // parent.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmsinvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object component) {
        // viewGroup and z are handed to inflateInternal unchanged with this layout's id.
        return inflateInternal(layoutInflater, R.layout.activity_smsinvoice, viewGroup, z, component);
    }

    @NonNull
    public static ActivitySmsinvoiceBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Same as the four-argument form, with the default component supplied.
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySmsinvoiceBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent and false leave the root unattached; the caller places it in a container
        // itself.
        return inflateInternal(layoutInflater, R.layout.activity_smsinvoice, null, false, component);
    }
}

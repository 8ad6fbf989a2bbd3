package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in fragment_invoice_folder; each is non-null once constructed.
 */
public abstract class FragmentInvoiceFolderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addLayout;
    @NonNull
    public final android.widget.TextView editFolderText;
    @NonNull
    public final android.widget.LinearLayout editLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    @NonNull
    public final android.view.View topView;

    protected FragmentInvoiceFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addLayout, android.widget.TextView editFolderText, android.widget.LinearLayout editLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View shadowView, com.qmuiteam.qmui.widget.QMUITopBar topBar, android.view.View topView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.editFolderText = editFolderText;
        this.editLayout = editLayout;
        this.recyclerView = recyclerView;
        this.shadowView = shadowView;
        this.topBar = topBar;
        this.topView = topView;
    }

    @NonNull
    public static FragmentInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentInvoiceFolderBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_invoice_folder, null, false, component);
    }

    @NonNull
    public static FragmentInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInvoiceFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInvoiceFolderBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.fragment_invoice_folder, root, attachToRoot, component);
    }

    public static FragmentInvoiceFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInvoiceFolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvoiceFolderBinding)bind(component, view, ltd.deepblue.eip.R.layout.fragment_invoice_folder);
    }
}

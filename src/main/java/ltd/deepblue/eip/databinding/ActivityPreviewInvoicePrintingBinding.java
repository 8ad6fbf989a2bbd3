package ltd.deepblue.eip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views with ids in activity_preview_invoice_printing; each is non-null once constructed.
 */
public abstract class ActivityPreviewInvoicePrintingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnPhonePrint;
    @NonNull
    public final android.widget.Button btnShare;
    @NonNull
    public final android.widget.LinearLayout llPrintItinerarySetting;
    @NonNull
    public final android.widget.LinearLayout llPrintPageSetting;
    @NonNull
    public final android.widget.LinearLayout llPrintSetting;
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;
    @NonNull
    public final android.widget.TextView tvItinerarySetting;
    @NonNull
    public final android.widget.TextView tvPageSetting;
    @NonNull
    public final android.widget.TextView tvPrintSummary;
    @NonNull
    public final android.widget.ImageView vPagerItineraryArrow;
    @NonNull
    public final android.widget.ImageView vPagerSettingArrow;

    protected ActivityPreviewInvoicePrintingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnPhonePrint, android.widget.Button btnShare, android.widget.LinearLayout llPrintItinerarySetting, android.widget.LinearLayout llPrintPageSetting, android.widget.LinearLayout llPrintSetting, com.github.barteksc.pdfviewer.PDFView pdfView, android.widget.TextView tvItinerarySetting, android.widget.TextView tvPageSetting, android.widget.TextView tvPrintSummary, android.widget.ImageView vPagerItineraryArrow, android.widget.ImageView vPagerSettingArrow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhonePrint = btnPhonePrint;
        this.btnShare = btnShare;
        this.llPrintItinerarySetting = llPrintItinerarySetting;
        this.llPrintPageSetting = llPrintPageSetting;
        this.llPrintSetting = llPrintSetting;
        this.pdfView = pdfView;
        this.tvItinerarySetting = tvItinerarySetting;
        this.tvPageSetting = tvPageSetting;
        this.tvPrintSummary = tvPrintSummary;
        this.vPagerItineraryArrow = vPagerItineraryArrow;
        this.vPagerSettingArrow = vPagerSettingArrow;
    }

    @NonNull
    public static ActivityPreviewInvoicePrintingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPreviewInvoicePrintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPreviewInvoicePrintingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_preview_invoice_printing, null, false, component);
    }

    @NonNull
    public static ActivityPreviewInvoicePrintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPreviewInvoicePrintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPreviewInvoicePrintingBinding)inflateInternal(inflater, ltd.deepblue.eip.R.layout.activity_preview_invoice_printing, root, attachToRoot, component);
    }

    public static ActivityPreviewInvoicePrintingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPreviewInvoicePrintingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreviewInvoicePrintingBinding)bind(component, view, ltd.deepblue.eip.R.layout.activity_preview_invoice_printing);
    }
}

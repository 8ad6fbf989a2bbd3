/*
 * Connects the receipt fragment's inflated view tree to typed view references, with no bound
 * variables and no binding expressions. A static table gives each view id a slot. mapBindings
 * walks the root once and fills an array by those slots, and the private constructor casts each
 * slot to its view type and passes it to the superclass fields. The only state is mDirtyFlags: the
 * constructor raises it through invalidateAll, the rebind clears it in executeBindings, and
 * hasPendingBindings reads it.
 */
package ltd.deepblue.eip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ltd.deepblue.eip.R;

/**
 * Created from an already inflated root view. All view lookup happens once, in the constructor, so
 * later reads of the superclass fields only return stored references.
 */
public class FragmentReceiptBindingImpl extends FragmentReceiptBinding {

    /**
     * Null because the layout has no included layouts to bind, so mapBindings looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array; ids absent from this table get
     * no slot of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Top view of the layout, taken from slot 0 rather than from the table, which has no entry for
     * it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Filled once, when the class is loaded, and only read afterwards; each slot number is an
        // index into the array that the public constructor asks mapBindings to build.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.v_top takes slot 1, so after mapping bindings[1] holds that view, and the
        // constructor passes it on as a plain View.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.mLLInvoiceSubProperty, 2);
        sViewsWithIds.put(R.id.mRlProperty, 3);
        sViewsWithIds.put(R.id.tv_property, 4);
        sViewsWithIds.put(R.id.mRGInvoiceTitleProperty, 5);
        sViewsWithIds.put(R.id.mRBUnit, 6);
        sViewsWithIds.put(R.id.mRBFamily, 7);
        sViewsWithIds.put(R.id.mRLType, 8);
        sViewsWithIds.put(R.id.mTvTypeLable, 9);
        sViewsWithIds.put(R.id.tv_xing_type, 10);
        sViewsWithIds.put(R.id.mTvDisplayShortName, 11);
        sViewsWithIds.put(R.id.mRLRemarks, 12);
        sViewsWithIds.put(R.id.mTvRemarks, 13);
        sViewsWithIds.put(R.id.tv_xing_Remarks, 14);
        sViewsWithIds.put(R.id.mEtRemarks, 15);
        sViewsWithIds.put(R.id.mRLSum, 16);
        sViewsWithIds.put(R.id.mTvSum, 17);
        sViewsWithIds.put(R.id.tv_xing_Sum, 18);
        // R.id.mEtSum takes slot 19, and the constructor casts bindings[19] to EditText, so the
        // view with that id in the layout must be an EditText or a subclass, or construction fails
        // with a ClassCastException.
        sViewsWithIds.put(R.id.mEtSum, 19);
        sViewsWithIds.put(R.id.mViewTaxrate, 20);
        sViewsWithIds.put(R.id.mRlLableTaxrate, 21);
        sViewsWithIds.put(R.id.mTvTaxrate, 22);
        sViewsWithIds.put(R.id.mRLTotalPrice, 23);
        sViewsWithIds.put(R.id.mTvTotalPrice, 24);
        sViewsWithIds.put(R.id.tv_xing_TotalPrice, 25);
        sViewsWithIds.put(R.id.mEtTotalPrice, 26);
        sViewsWithIds.put(R.id.mViewTotalPrice, 27);
        sViewsWithIds.put(R.id.mRLTotalTaxPrice, 28);
        sViewsWithIds.put(R.id.mTvTotalTaxPrice, 29);
        sViewsWithIds.put(R.id.tv_xing_TotalTaxPrice, 30);
        sViewsWithIds.put(R.id.mEtTotalTaxPrice, 31);
        sViewsWithIds.put(R.id.mViewTotalTaxPrice, 32);
        sViewsWithIds.put(R.id.mRlLableCaleTaxrate, 33);
        sViewsWithIds.put(R.id.mTvCaleTaxrate, 34);
        sViewsWithIds.put(R.id.mRlMakeDate, 35);
        sViewsWithIds.put(R.id.mTvMakeDate, 36);
        sViewsWithIds.put(R.id.tv_xing_date, 37);
        sViewsWithIds.put(R.id.mTvInvoiceDate, 38);
        // Slot 39 is the first view argument in the constructor and is cast to LinearLayout, so
        // the view carrying this id must be a LinearLayout.
        sViewsWithIds.put(R.id.btn_make_date_select, 39);
        sViewsWithIds.put(R.id.mViewMakeDate, 40);
        sViewsWithIds.put(R.id.mRLfeiji_money, 41);
        sViewsWithIds.put(R.id.mTvfeiji_money, 42);
        sViewsWithIds.put(R.id.tv_feiji_money_Sum, 43);
        sViewsWithIds.put(R.id.mEtfeiji_money, 44);
        sViewsWithIds.put(R.id.mViewfeiji_money, 45);
        sViewsWithIds.put(R.id.mRTicketPrice, 46);
        sViewsWithIds.put(R.id.mTvTicketPrice, 47);
        sViewsWithIds.put(R.id.tv_TicketPrice_Sum, 48);
        sViewsWithIds.put(R.id.mEtTicketPrice, 49);
        sViewsWithIds.put(R.id.mViewTicketPrice, 50);
        sViewsWithIds.put(R.id.mRlFuelPrice, 51);
        sViewsWithIds.put(R.id.mTvFuelPrice, 52);
        sViewsWithIds.put(R.id.mTvFuelPriceTips, 53);
        sViewsWithIds.put(R.id.tv_FuelPrice_Sum, 54);
        sViewsWithIds.put(R.id.mEtFuelPrice, 55);
        sViewsWithIds.put(R.id.mViewFuelPrice, 56);
        sViewsWithIds.put(R.id.mRlLablefeijiCaleTaxrate, 57);
        sViewsWithIds.put(R.id.mTvfeijiCaleTaxrate, 58);
        sViewsWithIds.put(R.id.mRLInvoiceCode, 59);
        sViewsWithIds.put(R.id.mTvInvoiceCode, 60);
        sViewsWithIds.put(R.id.tv_xing_InvoiceCode, 61);
        sViewsWithIds.put(R.id.mEtInvoiceCode, 62);
        sViewsWithIds.put(R.id.mViewInvoiceCode, 63);
        sViewsWithIds.put(R.id.mRLFullName, 64);
        sViewsWithIds.put(R.id.mTvFullName, 65);
        sViewsWithIds.put(R.id.tv_FullName_Sum, 66);
        sViewsWithIds.put(R.id.mEtFullName, 67);
        sViewsWithIds.put(R.id.mViewFullName, 68);
        sViewsWithIds.put(R.id.mRLInvoiceNumber, 69);
        sViewsWithIds.put(R.id.mTvInvoiceNumber, 70);
        sViewsWithIds.put(R.id.tv_xing_InvoiceNumber, 71);
        sViewsWithIds.put(R.id.mEtInvoiceNumber, 72);
        sViewsWithIds.put(R.id.mViewInvoiceNumber, 73);
        sViewsWithIds.put(R.id.mRLInvoiceCount, 74);
        sViewsWithIds.put(R.id.mTvInvoiceCount, 75);
        sViewsWithIds.put(R.id.tv_xing_InvoiceCount, 76);
        sViewsWithIds.put(R.id.mEtInvoiceCount, 77);
        sViewsWithIds.put(R.id.mViewInvoiceCount, 78);
        sViewsWithIds.put(R.id.mRLInvoiceCheckCode, 79);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCode, 80);
        sViewsWithIds.put(R.id.tv_xing_InvoiceCheckCode, 81);
        sViewsWithIds.put(R.id.mEtInvoiceCheckCode, 82);
        sViewsWithIds.put(R.id.mViewInvoiceCheckCode, 83);
        sViewsWithIds.put(R.id.mRLInvoiceCheckCodeLast6, 84);
        sViewsWithIds.put(R.id.mTvInvoiceCheckCodeLast6, 85);
        sViewsWithIds.put(R.id.tv_xing_InvoiceCheckCodeLast6, 86);
        sViewsWithIds.put(R.id.mEtInvoiceCheckCodeLast6, 87);
        sViewsWithIds.put(R.id.mViewInvoiceCheckCodeLast6, 88);
        sViewsWithIds.put(R.id.mRLBuyerCompany, 89);
        sViewsWithIds.put(R.id.mTvBuyerCompany, 90);
        sViewsWithIds.put(R.id.tv_xing_BuyerCompany, 91);
        sViewsWithIds.put(R.id.mEtBuyerCompany, 92);
        sViewsWithIds.put(R.id.mViewBuyerCompany, 93);
        sViewsWithIds.put(R.id.mRLInvoiceCompany, 94);
        sViewsWithIds.put(R.id.mTvInvoiceCompany, 95);
        sViewsWithIds.put(R.id.tv_xing_InvoiceCompany, 96);
        sViewsWithIds.put(R.id.mEtInvoiceCompany, 97);
        sViewsWithIds.put(R.id.mViewInvoiceCompany, 98);
        sViewsWithIds.put(R.id.mRLBuyContent, 99);
        sViewsWithIds.put(R.id.mTvBuyContent, 100);
        sViewsWithIds.put(R.id.mEtBuyContent, 101);
        sViewsWithIds.put(R.id.mViewBuyContent, 102);
        sViewsWithIds.put(R.id.mRLPrintingSerial, 103);
        sViewsWithIds.put(R.id.mTvPrintingSerial, 104);
        sViewsWithIds.put(R.id.mEtPrintingSerial, 105);
        sViewsWithIds.put(R.id.mViewPrintingSerial, 106);
        sViewsWithIds.put(R.id.mRLTrainNumber, 107);
        sViewsWithIds.put(R.id.mTvTrainNumber, 108);
        sViewsWithIds.put(R.id.mEtTrainNumber, 109);
        sViewsWithIds.put(R.id.mViewTrainNumber, 110);
        sViewsWithIds.put(R.id.mRLDeparture, 111);
        sViewsWithIds.put(R.id.mTvDeparture, 112);
        sViewsWithIds.put(R.id.mEtDeparture, 113);
        sViewsWithIds.put(R.id.mViewDestination, 114);
        sViewsWithIds.put(R.id.mRLDestination, 115);
        sViewsWithIds.put(R.id.mTvDestination, 116);
        sViewsWithIds.put(R.id.mEtDestination, 117);
        sViewsWithIds.put(R.id.mViewDeparture, 118);
        // Slots 119 to 127 are cast to a LinearLayout, TextViews, a CardView and image views, not
        // to the EditText and RelativeLayout types that most earlier slots use.
        sViewsWithIds.put(R.id.ll_container, 119);
        sViewsWithIds.put(R.id.mTvDetailSwitch, 120);
        sViewsWithIds.put(R.id.mCardView, 121);
        sViewsWithIds.put(R.id.mTvType, 122);
        sViewsWithIds.put(R.id.mIvPop, 123);
        sViewsWithIds.put(R.id.mIvPxmTishi, 124);
        sViewsWithIds.put(R.id.mTvError, 125);
        sViewsWithIds.put(R.id.mIvPic, 126);
        // 135 is the highest slot. Counting root slot 0, the array needs 136 entries, so adding a
        // view here means raising the 136 passed to mapBindings as well. Slots 128 to 135 are the
        // rows and dividers the fragment uses beyond the first layout's.
        sViewsWithIds.put(R.id.mIVFull, 127);
        sViewsWithIds.put(R.id.viewField22, 128);
        sViewsWithIds.put(R.id.viewField23, 129);
        sViewsWithIds.put(R.id.viewField24, 130);
        sViewsWithIds.put(R.id.viewField25, 131);
        sViewsWithIds.put(R.id.viewField26, 132);
        sViewsWithIds.put(R.id.viewField27, 133);
        sViewsWithIds.put(R.id.viewField28, 134);
        sViewsWithIds.put(R.id.relativeRow27, 135);
    }

    /**
     * All bits are set at construction, so the binding reports pending work even before
     * invalidateAll runs; 0 means nothing is pending. After that only bit 0x1 is ever set, because
     * nothing here is bound or observed that would need a bit of its own.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings scans root once and returns an array indexed by slot, which
     * the private constructor then unpacks.
     */
    public FragmentReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 136 is the array size (slots 0 to 135). A smaller size would leave no room for the
        // highest slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 136, sIncludes, sViewsWithIds));
    }

    /**
     * Private so that the bindings array always comes from mapBindings with the table above; an
     * array built some other way could hold the wrong view at an index and fail in the casts.
     */
    private FragmentReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. The casts follow the order of the superclass constructor's parameters, not
        // slot order. Swapping two neighbouring arguments of the same type still compiles but
        // binds each field to the other's view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[119]
                , (androidx.cardview.widget.CardView) bindings[121]
                , (android.widget.EditText) bindings[101]
                , (android.widget.EditText) bindings[92]
                , (android.widget.EditText) bindings[113]
                , (android.widget.EditText) bindings[117]
                , (android.widget.EditText) bindings[55]
                , (android.widget.EditText) bindings[67]
                , (android.widget.EditText) bindings[82]
                , (android.widget.EditText) bindings[87]
                , (android.widget.EditText) bindings[62]
                , (android.widget.EditText) bindings[97]
                , (android.widget.EditText) bindings[77]
                , (android.widget.EditText) bindings[72]
                , (android.widget.EditText) bindings[105]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[49]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[109]
                , (android.widget.EditText) bindings[44]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[127]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[126]
                , (android.widget.ImageView) bindings[123]
                , (android.widget.ImageView) bindings[124]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.RelativeLayout) bindings[99]
                , (android.widget.RelativeLayout) bindings[89]
                , (android.widget.RelativeLayout) bindings[111]
                , (android.widget.RelativeLayout) bindings[115]
                , (android.widget.RelativeLayout) bindings[64]
                , (android.widget.RelativeLayout) bindings[79]
                , (android.widget.RelativeLayout) bindings[84]
                , (android.widget.RelativeLayout) bindings[59]
                , (android.widget.RelativeLayout) bindings[94]
                , (android.widget.RelativeLayout) bindings[74]
                , (android.widget.RelativeLayout) bindings[69]
                , (android.widget.RelativeLayout) bindings[103]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[107]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.RelativeLayout) bindings[51]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[57]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[100]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[112]
                , (android.widget.TextView) bindings[116]
                , (android.widget.TextView) bindings[120]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[125]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[108]
                , (android.widget.TextView) bindings[122]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[42]
                , (android.view.View) bindings[102]
                , (android.view.View) bindings[93]
                , (android.view.View) bindings[118]
                , (android.view.View) bindings[114]
                , (android.view.View) bindings[56]
                , (android.view.View) bindings[68]
                , (android.view.View) bindings[83]
                , (android.view.View) bindings[88]
                , (android.view.View) bindings[63]
                , (android.view.View) bindings[98]
                , (android.view.View) bindings[78]
                , (android.view.View) bindings[73]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[106]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[110]
                , (android.view.View) bindings[45]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[96]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[128]
                , (android.view.View) bindings[129]
                , (android.view.View) bindings[130]
                , (android.view.View) bindings[131]
                , (android.view.View) bindings[132]
                , (android.view.View) bindings[133]
                , (android.view.View) bindings[134]
                , (android.widget.RelativeLayout) bindings[135]
        );
        // mapBindings puts the root itself in slot 0, so this cast needs the layout's top view to
        // be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Marks the root with the layout's name. The data binding library matches on this tag when
        // it binds an already inflated view, so the string must agree with the layout file.
        this.mboundView0.setTag("layout/fragment_receipt_0");
        // Stores this binding on the root view, so the library can return this same instance for
        // that view later instead of building another.
        setRootTag(root);
        // Called last, after every field is set, so the rebind it requests never runs against a
        // half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit write whole, since Java may split writes to a non-volatile
        // long. It also orders this write with the reads and writes in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Outside the lock, so scheduling the rebind never holds this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1. The value is read
            // under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flags: with no expressions there is nothing to write to the
            // views. Clearing them is what makes hasPendingBindings return false after a rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every field because the superclass was given zero local fields, so no
     * observable is ever registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

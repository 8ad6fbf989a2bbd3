/*
 * Fills an invoice detail screen from one InvoiceItemModel and keeps its foldable sections
 * working. bindInvoice is the entry point. It stores the item and its list position, then binds
 * every view through bindViews, which also colors text by the item's DeleteType. It writes the
 * common fields, then picks a layout variant by invoice category code; that variant relabels,
 * refills and hides rows. If a title was passed to setInvoiceTitle beforehand and the item is
 * flagged as differing, the buyer fields are checked against the title and mismatched characters
 * are marked. Expand arrows toggle ExpandableLayouts whose listeners rotate the arrows, and the
 * re-examine button posts the bound position on the default EventBus.
 */
package ltd.deepblue.eip.view;

import base.util.log.Logger;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import ltd.deepblue.eip.invoice.data.CodeHolder;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.ViewAnimUtils;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.response.invoice.EnumTypeModel;
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity;

import net.cachapa.expandablelayout.ExpandableLayout;


import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds view references that are valid only after bindViews has run, so any method touching them
 * must come after bindInvoice. The instance handles its own arrow and re-examine clicks,
 * registered in bindViews.
 */
public class InvoiceDetailView2 implements View.OnClickListener {
    private LinearLayout stateLayout;
    private TextView stateText;
    private TextView reExamineText;
    private TextView billingPartyText;
    private TextView buyerCompanyNameText;
    private TextView buyerTaxNameText;
    private LinearLayout sellerPhoneLayout;
    private LinearLayout buyerPhoneLayout;
    private LinearLayout sellerBankLayout;
    private LinearLayout buyerBankLayout;
    private LinearLayout consumptionContentLayout;
    private View trainDivider;
    private LinearLayout useNameLayout;
    private LinearLayout trainNumberLayout;
    private LinearLayout trainCodeLayout;
    private RelativeLayout consumptionTypeButton;
    private View consumptionTypeDivider;
    private TextView trainCodeText;
    private TextView userNameLabel;
    private TextView consumptionTypeLabel;
    private TextView codeLabel;
    private TextView numberLabel;
    private TextView checkCodeLabel;
    private TextView totalPriceLabel;
    private TextView taxRateLabelText;
    private TextView totalTaxPriceLabel;
    private ImageView invoiceStateIcon;
    private LinearLayout checkCodeLayout;
    private TextView addDateText;
    private TextView sumText;
    private TextView shareStateText;
    private TextView dateNameText;
    private TextView sumNameText;
    private TextView typeText;
    private TextView propertyText;
    private TextView statusText;
    private TextView remarksText;
    private TextView invoicePartyText;
    private TextView taxpayerCodeText;
    private TextView addressPhoneText;
    private TextView totalTaxRateText;
    private TextView totalPriceText;
    private TextView bankAccountText;
    private TextView buyerCompanyText;
    private TextView buyerContactText;
    private TextView codeText;
    private TextView numberText;
    private TextView dateText;
    private TextView buyerTaxCodeText;
    private TextView checkCodeText;
    private TextView invoiceTypeText;
    private TextView checkStatusText;
    private TextView buyerBankAccountText;
    private TextView totalTaxPriceText;
    private TextView invoiceCountText;
    private LinearLayout invoiceStateLayout;
    private LinearLayout invoiceCountLayout;
    private LinearLayout partyToggleLayout;
    private LinearLayout receiveToggleLayout;
    private TextView consumptionTypeText;
    private LinearLayout sumLayout;
    private LinearLayout makeInvoiceLayout;
    private LinearLayout receiveInvoiceLayout;
    private LinearLayout makeDateLayout;
    private LinearLayout invoiceDetailsLayout;
    private LinearLayout invoiceCodeDetailLayout;
    private LinearLayout invoiceNumberDetailLayout;
    private View invoiceCodeDetailDivider;
    private View trainDetailLayout;
    private TextView userNameText;
    private TextView trainNumberText;
    private TextView trainNumberLabelText;
    private TextView trainDepartureText;
    private TextView trainDestinationText;
    private TextView ticketDateText;
    private TextView trainPriceText;
    private TextView passengerNameText;
    private TextView trainGenerateCodeText;
    private TextView ticketGenerateCodeText;
    private RelativeLayout partyExpandButton;
    private RelativeLayout receiveExpandButton;
    /**
     * The three ExpandableLayout fields are paired with partyExpandButton, receiveExpandButton and
     * sumExpandButton. The listeners set in bindViews rotate the matching button whenever a layout
     * expands or collapses.
     */
    private ExpandableLayout partyExpandableLayout;
    private ExpandableLayout receiveExpandableLayout;
    private View sumExpandButton;
    private ExpandableLayout sumExpandableLayout;
    /**
     * Set by bindInvoice before bindViews runs. updateTextColors and the layout variant methods
     * read it and never check it for null, so they may only run while a non-null item is bound.
     */
    private InvoiceItemModel invoice;
    // 发票抬头
    private InvoiceTitleModel invoiceTitle;
    // 消费内容是否展开
    private Boolean consumptionExpanded = false;

    //重新查验
    private int position;
    // 发票抬头标题
    private Group titleErrorGroup;
    /**
     * These four TextViews show the title's value for each buyer field that differs.
     * highlightDifference fills one of them and makes it visible only when that field mismatches;
     * the others keep their current visibility.
     */
    private TextView titleErrorText;
    private TextView titleBuyerCompanyText;
    private TextView titleBuyerTaxText;
    private TextView titleBuyerContactText;
    private TextView titleBuyerBankText;

    /**
     * Picks one of two color schemes from invoice.DeleteType. Any non-zero value gives every
     * listed text view eip_text_color_19. Zero restores a mix: black for values, gray for labels
     * and the three price texts, and eip_invoice_sort_pressed for the share-history link.
     * bindViews calls this only when invoice is non-null. Both branches must list the same views,
     * or a view colored by one scheme keeps that color when the next bind uses the other.
     */
    private void updateTextColors() {
        if (invoice.DeleteType != 0) {
            trainCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            userNameLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            consumptionTypeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            codeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            numberLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            checkCodeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            totalPriceLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            taxRateLabelText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            totalTaxPriceLabel.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            addDateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            sumText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            shareStateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            dateNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            sumNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            typeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            propertyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            statusText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            remarksText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            invoicePartyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            taxpayerCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            addressPhoneText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            totalTaxRateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            totalPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            bankAccountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            buyerCompanyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            buyerContactText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            buyerContactText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            codeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            numberText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            dateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            buyerTaxCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            checkCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            invoiceTypeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            checkStatusText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            buyerBankAccountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            totalTaxPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            invoiceCountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            consumptionTypeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            userNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainNumberText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainNumberLabelText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainDepartureText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainDestinationText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            ticketDateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            passengerNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            trainGenerateCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
            ticketGenerateCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_19));
        } else {
            // Zero DeleteType: labels and the total price, tax rate and tax amount texts use
            // eip_edit_gray, while values such as codes, dates and names use eip_text_black.
            trainCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            userNameLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            consumptionTypeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            codeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            numberLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            checkCodeLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            totalPriceLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            taxRateLabelText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            totalTaxPriceLabel.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            addDateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            sumText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            shareStateText.setTextColor(ResourceUtils.getColor(R.color.eip_invoice_sort_pressed));
            dateNameText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            sumNameText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            typeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            propertyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            statusText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            remarksText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            invoicePartyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            taxpayerCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            addressPhoneText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            totalTaxRateText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            totalPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            bankAccountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            buyerCompanyText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            buyerContactText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            buyerContactText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            codeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            numberText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            dateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            buyerTaxCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            checkCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            invoiceTypeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            checkStatusText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            buyerBankAccountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            totalTaxPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_edit_gray));
            invoiceCountText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            consumptionTypeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            userNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainNumberText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainNumberLabelText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainDepartureText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainDestinationText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            ticketDateText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainPriceText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            passengerNameText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            trainGenerateCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
            ticketGenerateCodeText.setTextColor(ResourceUtils.getColor(R.color.eip_text_black));
        }
    }

    /**
     * Builds one message naming each buyer field that differs between invoiceTitle and invoice,
     * and marks the differing characters in the matching title text view. Each field is compared
     * only when both sides are non-empty. Both sides go through AppHelper.cleanText and are then
     * compared ignoring case. Expects invoiceTitle to be non-null; bindInvoice guarantees this
     * before calling. Example: title name "ABC Co" against buyer "ABD Co" appends the name label,
     * so the text reads prefix, "名称" in quotes, then "不正确".
     */
    private void markTitleDifferences() {
        // The message starts with the buyer-side prefix, collects one quoted label per mismatched
        // field, and is closed by the suffix added after all checks.
        StringBuilder error = new StringBuilder("发票购买方");
        if (StringUtils.isNotEmpty(invoiceTitle.Name) && StringUtils.isNotEmpty(invoice.BuyerCompany)) {
            String name = AppHelper.cleanText(invoiceTitle.Name);
            String buyerCompany = AppHelper.cleanText(invoice.BuyerCompany);
            if (!name.equalsIgnoreCase(buyerCompany)) {
                error.append("\"名称\"");
                // The name highlight uses the raw strings, not the cleaned ones. Its character
                // marking can therefore differ from the cleaned comparison that decided there was
                // a mismatch, for example when spacing differs.
                highlightDifference(invoiceTitle.Name, invoice.BuyerCompany, titleBuyerCompanyText);
                titleBuyerCompanyText.setVisibility(View.VISIBLE);
            }
        }
        if (StringUtils.isNotEmpty(invoiceTitle.TaxpayerCode) && StringUtils.isNotEmpty(invoice.BuyerTaxCode)) {
            String taxpayerCode = AppHelper.cleanText(invoiceTitle.TaxpayerCode);
            String buyerTaxCode = AppHelper.cleanText(invoice.BuyerTaxCode);
            if (!taxpayerCode.equalsIgnoreCase(buyerTaxCode)) {
                error.append("\"税号\"");
                // Unlike the name check, the tax code highlight is drawn from the cleaned strings,
                // so the text shown is the cleaned title tax code.
                highlightDifference(taxpayerCode, buyerTaxCode, titleBuyerTaxText);
            }
        }
        // Address/phone and bank/account are checked only when InvoiceCategoryCode is exactly "01"
        // or "20". For every other category, only name and tax code can be reported.
        if ("01".equals(invoice.InvoiceCategoryCode) || "20".equals(invoice.InvoiceCategoryCode)) {
            if (StringUtils.isNotEmpty(invoiceTitle.getAddress()) && StringUtils.isNotEmpty(invoiceTitle.getTelPhone()) && StringUtils.isNotEmpty(invoice.BuyerContact)) {
                // The title side is built as address, one space, then telephone before cleaning. A
                // buyer contact of the form "address phone" matches after both sides are cleaned.
                String contact = String.format("%s %s", invoiceTitle.getAddress(), invoiceTitle.getTelPhone());
                String buyerContact = AppHelper.cleanText(invoice.BuyerContact);
                if (!AppHelper.cleanText(contact).equalsIgnoreCase(buyerContact)) {
                    error.append("\"地址及电话\"");
                    highlightDifference(contact, buyerContact, titleBuyerContactText);
                }
            }
            if (StringUtils.isNotEmpty(invoiceTitle.getBankName()) && StringUtils.isNotEmpty(invoiceTitle.getBankAccount()) && StringUtils.isNotEmpty(invoice.BuyerBankAccount)) {
                // Bank name and account are joined with no separator here, unlike the address and
                // phone above. The cleaned result is compared to the invoice's single
                // BuyerBankAccount string.
                String bank = String.format("%s%s", invoiceTitle.getBankName(), invoiceTitle.getBankAccount());
                String buyerBankAccount = AppHelper.cleanText(invoice.BuyerBankAccount);
                if (!AppHelper.cleanText(bank).equalsIgnoreCase(buyerBankAccount)) {
                    error.append("\"开户行及账号\"");
                    highlightDifference(bank, buyerBankAccount, titleBuyerBankText);
                }
            }
        }
        // Appended even when no field differed, so the message is then just the prefix and suffix
        // with no labels between them.
        error.append("不正确");
        titleErrorText.setText(error);
    }

    /**
     * 设置发票抬头信息
     * @param title 发票抬头
     */
    public void setInvoiceTitle(InvoiceTitleModel title) {
        // Only stores the title. bindInvoice reads it, so this must be called before bindInvoice
        // for the title check to run on that bind.
        invoiceTitle = title;
    }

    /**
     * Looks up every view under the given root and wires click and expansion listeners. It runs
     * again on each bindInvoice, so listeners are set again on every bind. The trainDetailLayout
     * lookup must come before the lookups of its children, which search only inside it. Text
     * colors are applied at the end only when an invoice is already bound, which bindInvoice
     * ensures by assigning invoice first.
     */
    private void bindViews(View view) {
        stateLayout = view.findViewById(R.id.ll_state);
        stateText = view.findViewById(R.id.tv_state);
        reExamineText = view.findViewById(R.id.tv_re_examine);
        billingPartyText = view.findViewById(R.id.tv_invoice_billing_party);
        buyerCompanyNameText = view.findViewById(R.id.tv_buyerCompany_name);
        buyerTaxNameText = view.findViewById(R.id.tv_buyerTax_name);
        sellerPhoneLayout = view.findViewById(R.id.ll_seller_phone_address);
        sellerBankLayout = view.findViewById(R.id.ll_seller_bank_account);
        buyerPhoneLayout = view.findViewById(R.id.ll_buyer_phone_address);
        buyerBankLayout = view.findViewById(R.id.ll_buyer_bank_account);
        // The re-examine text is routed to onClick, which posts the bound position; that position
        // must be set before the user can tap.
        reExamineText.setOnClickListener(this);
        consumptionContentLayout = view.findViewById(R.id.llConsumptionContent);
        trainDivider = view.findViewById(R.id.view_invoice_train);
        useNameLayout = view.findViewById(R.id.ll_invoice_use_name);
        trainNumberLayout = view.findViewById(R.id.ll_TrainNumber);
        trainCodeLayout = view.findViewById(R.id.ll_TrainCode);
        consumptionTypeButton = view.findViewById(R.id.btn_consumption_type);
        consumptionTypeDivider = view.findViewById(R.id.v_consumption_type);
        trainCodeText = view.findViewById(R.id.mTvTrainCode);
        userNameLabel = view.findViewById(R.id.tv_label_user_name);
        consumptionTypeLabel = view.findViewById(R.id.tv_lable_consumption_type);
        codeLabel = view.findViewById(R.id.mTvLabelCode);
        numberLabel = view.findViewById(R.id.mTvLableNumber);
        checkCodeLabel = view.findViewById(R.id.mTvLableCheckCode);
        totalPriceLabel = view.findViewById(R.id.mTvLabelTotalPrice);
        taxRateLabelText = view.findViewById(R.id.mTvLabelTotalTaxrate);
        totalTaxPriceLabel = view.findViewById(R.id.mTvLabelTotalTaxPrice);
        invoiceStateIcon = view.findViewById(R.id.mIvInvoiceState);
        checkCodeLayout = view.findViewById(R.id.ll_check_code);
        addDateText = view.findViewById(R.id.tv_add_date);
        sumText = view.findViewById(R.id.tv_sum);
        shareStateText = view.findViewById(R.id.mTvShareState);
        dateNameText = view.findViewById(R.id.tv_date_name);
        sumNameText = view.findViewById(R.id.tv_sum_name);
        typeText = view.findViewById(R.id.tv_type);
        propertyText = view.findViewById(R.id.tv_property);
        statusText = view.findViewById(R.id.tv_status);
        remarksText = view.findViewById(R.id.tv_remarks);
        invoicePartyText = view.findViewById(R.id.tv_invoice_party);
        taxpayerCodeText = view.findViewById(R.id.tv_TaxpayerCode);
        addressPhoneText = view.findViewById(R.id.tv_address_and_telephone);
        totalTaxRateText = view.findViewById(R.id.tv_TotalTaxrate);
        totalPriceText = view.findViewById(R.id.tv_TotalPrice);
        bankAccountText = view.findViewById(R.id.tvBankAccount);
        buyerCompanyText = view.findViewById(R.id.tv_BuyerCompany);
        buyerContactText = view.findViewById(R.id.tvBuyerContact);
        buyerContactText = view.findViewById(R.id.tvBuyerContact);
        codeText = view.findViewById(R.id.tv_code);
        numberText = view.findViewById(R.id.tv_number);
        dateText = view.findViewById(R.id.tv_date);
        buyerTaxCodeText = view.findViewById(R.id.tvBuyerTaxCode);
        checkCodeText = view.findViewById(R.id.tv_check_code);
        invoiceTypeText = view.findViewById(R.id.tv_invoice_type_name);
        checkStatusText = view.findViewById(R.id.tv_check_status);
        buyerBankAccountText = view.findViewById(R.id.tv_BuyerBankAccount);
        totalTaxPriceText = view.findViewById(R.id.tv_TotalTaxPrice);
        invoiceCountText = view.findViewById(R.id.tv_invoice_count);
        invoiceStateLayout = view.findViewById(R.id.ll_invoice_state);
        invoiceCountLayout = view.findViewById(R.id.ll_invoice_count);
        partyToggleLayout = view.findViewById(R.id.ll_expand_invoice_party);
        receiveToggleLayout = view.findViewById(R.id.ll_expand_invoice_receive);
        consumptionTypeText = view.findViewById(R.id.tv_consumption_type);
        sumLayout = view.findViewById(R.id.ll_sum);
        makeInvoiceLayout = view.findViewById(R.id.ll_make_invoice);
        receiveInvoiceLayout = view.findViewById(R.id.ll_receive_invoice);
        makeDateLayout = view.findViewById(R.id.ll_make_date);
        invoiceDetailsLayout = view.findViewById(R.id.ll_invoice_details);
        invoiceCodeDetailLayout = view.findViewById(R.id.ll_invoice_details_invoicecode);
        invoiceNumberDetailLayout = view.findViewById(R.id.ll_invoice_details_number);
        trainDetailLayout = view.findViewById(R.id.cl_train_detail);
        userNameText = view.findViewById(R.id.tv_user_name);
        trainNumberText = view.findViewById(R.id.tv_train_number);
        invoiceCodeDetailDivider = view.findViewById(R.id.view_ll_invoice_details_invoicecode);
        trainNumberLabelText = view.findViewById(R.id.mTvTrainNumber);
        // These train fields are found inside the train detail container, not the root view, so an
        // id repeated elsewhere in the screen cannot be picked up by mistake.
        trainDepartureText = trainDetailLayout.findViewById(R.id.tv_train_departure);
        trainDestinationText = trainDetailLayout.findViewById(R.id.tv_train_destination);
        ticketDateText = trainDetailLayout.findViewById(R.id.tv_ticket_date);
        trainPriceText = trainDetailLayout.findViewById(R.id.tv_train_price);
        trainPriceText = trainDetailLayout.findViewById(R.id.tv_train_price);
        passengerNameText = trainDetailLayout.findViewById(R.id.tv_passenger_name);
        trainGenerateCodeText = trainDetailLayout.findViewById(R.id.tv_train_generate_code);
        ticketGenerateCodeText = trainDetailLayout.findViewById(R.id.tv_ticket_generate_code);
        // Tapping the whole sum row toggles the sum section, as the btn_sum arrow does through
        // onClick. showSimpleInvoiceLayout later clears this listener for its categories.
        sumLayout.setOnClickListener(v -> toggleSumLayout(v));
        partyExpandButton = view.findViewById(R.id.btn_expand_invoice_party);
        receiveExpandButton = view.findViewById(R.id.btn_expand_invoice_receive);
        sumExpandButton = view.findViewById(R.id.btn_sum);
        partyExpandableLayout = view.findViewById(R.id.expandInvoiceParty);
        receiveExpandableLayout = view.findViewById(R.id.expand_invoice_receive);
        sumExpandableLayout = view.findViewById(R.id.expand_sum);
        // 发票抬头提醒
        titleErrorGroup = view.findViewById(R.id.groupInvoiceTitleError);
        titleErrorText = view.findViewById(R.id.tvInvoiceTitleErrorInfo);
        titleBuyerCompanyText = view.findViewById(R.id.tvInvoiceTitleBuyerCompany);
        titleBuyerTaxText = view.findViewById(R.id.tvInvoiceTitleBuyerTaxCode);
        titleBuyerContactText = view.findViewById(R.id.tvInvoiceTitleBuyerContact);
        titleBuyerBankText = view.findViewById(R.id.tvInvoiceTitleBuyerBankAccount);

        partyExpandButton.setOnClickListener(this);
        receiveExpandButton.setOnClickListener(this);
        sumExpandButton.setOnClickListener(this);
        // Each expansion listener keeps its arrow's rotation in step with the layout's actual
        // state, including toggles started from code such as the receive toggle in bindInvoice.
        partyExpandableLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(partyExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(partyExpandButton);
            }
        });
        receiveExpandableLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(receiveExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(receiveExpandButton);
            }
        });
        sumExpandableLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(sumExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(sumExpandButton);
            }
        });

        // Guards updateTextColors, which reads invoice.DeleteType.
        if (invoice != null) {
            updateTextColors();
        }
    }

    /**
     * Toggles the sum section; the rotation of its arrow is handled by the expansion listener, not
     * here.
     */
    private void toggleSumLayout(View v) {
        sumExpandableLayout.toggle();
    }

    private void togglePartyLayout(View v) {
        partyExpandableLayout.toggle();
    }

    private void toggleReceiveLayout(View v) {
        receiveExpandableLayout.toggle();
    }

    /**
     * 显示财政电子票据各项的名称
     */
    private void showUnitInvoiceLabels() {
        billingPartyText.setText("收款单位");
        buyerCompanyNameText.setText("交款人");
        buyerTaxNameText.setText("统一社会信用代码");
        invoiceTypeText.setText("财政电子票据");
        // 隐藏购买方与销售方的地址电话及开户行账号
        sellerBankLayout.setVisibility(View.GONE);
        sellerPhoneLayout.setVisibility(View.GONE);
        buyerPhoneLayout.setVisibility(View.GONE);
        buyerBankLayout.setVisibility(View.GONE);
        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        sumExpandButton.setVisibility(View.VISIBLE);
        trainDetailLayout.setVisibility(View.GONE);
    }

    /**
     * 标记两个字符串的差异
     * @param a 字符串 A
     * @param b 字符串 B
     * @param target 显示 A 与 B 不同的 TextView
     */
    private void highlightDifference(String a, String b, TextView target) {
        SpannableString spannableString = new SpannableString(a);
        for (int i = 0; i < a.length(); i++) {
            if (i >= b.length()) {
                // The span runs from i to a.length(), so the whole unmatched tail gets one color
                // span. The break stops later charAt(i) calls on b, which would go out of bounds.
                spannableString.setSpan(
                        new ForegroundColorSpan(target.getContext().getResources().getColor(R.color.EipHomeMessageError)),
                        i,
                        a.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            }
            if (a.charAt(i) != b.charAt(i)) {
                spannableString.setSpan(
                        new ForegroundColorSpan(target.getContext().getResources().getColor(R.color.EipHomeMessageError)),
                        i,
                        i + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        target.setText(spannableString);
        target.setVisibility(View.VISIBLE);
    }

    /**
     * 显示含票价与燃油附加费的票据各项的名称
     */
    private void showFuelInvoiceLabels() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        dateNameText.setText("开票日期");
        sumNameText.setText("合计金额");

        totalPriceLabel.setText("票价");
        // Overwrites the value set from TotalPrice earlier in bindInvoice, which is why this
        // method must run after the common fields.
        totalPriceText.setText(invoice.TicketPrice);
        taxRateLabelText.setText("燃油附加费");
        totalTaxRateText.setText(invoice.FuelPrice);
        invoiceCodeDetailLayout.setVisibility(View.GONE);
        userNameLabel.setVisibility(View.VISIBLE);
        userNameLabel.setText("客票号码");
        userNameText.setText(invoice.InvoiceNumber);
        totalTaxPriceLabel.setText("税额");
        codeLabel.setText("发票号码");
        codeText.setText(invoice.InvoiceNumber);
        numberLabel.setText("姓名");
        numberText.setText(invoice.UserName);
        useNameLayout.setVisibility(View.VISIBLE);
        consumptionTypeLabel.setText("印刷序号");
        consumptionTypeText.setText(invoice.PrintingSerial);
        checkCodeLabel.setText("消费内容");
        checkCodeText.setText(invoice.BuyContent);
        invoiceCountLayout.setVisibility(View.GONE);
    }

    /**
     * 恢复默认的布局
     */
    private void showDefaultLayout() {
        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        sumExpandButton.setVisibility(View.VISIBLE);
        trainDetailLayout.setVisibility(View.GONE);
    }

    /**
     * Used for categories "898" and "901". It hides the issuer and receiver sections, the sum
     * arrow and the check code row, and renames the date and sum labels to the ticket strings. It
     * also clears the sum row click, so the sum section cannot be toggled from either control.
     * checkCodeText is replaced by the invoice number only when that number is non-empty.
     */
    private void showSimpleInvoiceLayout() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        trainDetailLayout.setVisibility(View.GONE);
        sumExpandButton.setVisibility(View.GONE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        checkCodeLayout.setVisibility(View.GONE);
        dateNameText.setText(R.string.eip_ticket_date);
        sumNameText.setText(R.string.eip_ticket_price);
        sumLayout.setOnClickListener(null);
        if (!TextUtils.isEmpty(invoice.getInvoiceNumber())) {
            checkCodeText.setText(invoice.getInvoiceNumber());
        }
    }

    /**
     * Used for category "900". It fills the train block from the item's train fields, each written
     * only when non-empty, so an empty field keeps whatever the view already showed. It shows the
     * train and user rows and hides the issuer, receiver, code, number and check code rows. It
     * then overrides the price labels with fixed texts.
     */
    private void showTrainTicketLayout() {
        if (!TextUtils.isEmpty(invoice.getTrainNumber())) {
            trainNumberLabelText.setText(invoice.getTrainNumber());
            Logger.trace();
        }
        if (!TextUtils.isEmpty(invoice.getTrainDeparture())) {
            trainDepartureText.setText(invoice.getTrainDeparture());
        }
        if (!TextUtils.isEmpty(invoice.getTrainDestination())) {
            trainDestinationText.setText(invoice.getTrainDestination());
        }
        // The ticket date prefers ChangeDate; InvoiceDate is used only when ChangeDate is null or
        // empty, matching the main date field in bindInvoice.
        if (TextUtils.isEmpty(invoice.ChangeDate)) {
            ticketDateText.setText(invoice.getInvoiceDate());
        } else {
            ticketDateText.setText(invoice.ChangeDate);
        }
        if (!TextUtils.isEmpty(invoice.getAmount())) {
            // The amount is shown with the currency unit appended, for example "12.5" becomes
            // "12.5元".
            trainPriceText.setText(String.format("%s元", invoice.getAmount()));
        }
        if (!TextUtils.isEmpty(invoice.getTrainUserName())) {
            passengerNameText.setText(invoice.getTrainUserName());
        }
        // trainCodeText is set from the field with no empty check, so a null or empty TrainCode
        // clears it. trainGenerateCodeText below is set only when the getter returns text.
        trainCodeText.setText(invoice.TrainCode);
        if (!TextUtils.isEmpty(invoice.getTrainCode())) {
            trainGenerateCodeText.setText(invoice.getTrainCode());
        }
        trainNumberLayout.setVisibility(View.VISIBLE);
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        trainDivider.setVisibility(View.VISIBLE);
        useNameLayout.setVisibility(View.VISIBLE);
        trainCodeLayout.setVisibility(View.VISIBLE);
        invoiceDetailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        invoiceNumberDetailLayout.setVisibility(View.GONE);
        invoiceCodeDetailLayout.setVisibility(View.GONE);
        invoiceCodeDetailDivider.setVisibility(View.GONE);
        checkCodeLayout.setVisibility(View.GONE);
        dateNameText.setText(R.string.eip_ticket_date);
        sumNameText.setText(R.string.eip_ticket_price);

        //-------------------- Set Content --------------------//
        totalPriceLabel.setText("不含税金额");
        taxRateLabelText.setText("税率");
        totalTaxPriceLabel.setText("税额");
        userNameText.setText(invoice.UserName);
        trainNumberText.setText(invoice.TrainNumber);
    }

    /**
     * Binds one invoice into the layout under view and records pos for the re-examine event.
     * invoice is assigned before bindViews so the text colors follow the item's DeleteType. A null
     * item leaves the views bound but unfilled. For a non-null item, RecordDate must hold at least
     * 10 characters and getInvoiceCategoryCode must return non-null, or this method throws. The
     * category variant runs after the common fields because it overwrites some of them. The title
     * check runs last.
     */
    public void bindInvoice(View view, InvoiceItemModel item, int pos, final int code) {
        position = pos;
        invoice = item;
        bindViews(view);
        if (item != null) {
            // The state row is only ever made visible here; a bind with empty state text leaves it
            // as it was.
            if (!TextUtils.isEmpty(item.getFanXingStateText())) {
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setText(item.getFanXingStateText());
            }

            if (!TextUtils.isEmpty(item.getInvoicePurpose())) {
                remarksText.setText(item.getInvoicePurpose());
            }
            // 金额
            if (!TextUtils.isEmpty(item.getAmount())) {
                sumText.setText(item.getAmount());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCode())) {
                codeText.setText(item.getInvoiceCode());
            }
            if (!TextUtils.isEmpty(item.getInvoiceNumber())) {
                numberText.setText(item.getInvoiceNumber());
            }
            if (TextUtils.isEmpty(item.ChangeDate)) {
                dateText.setText(item.getInvoiceDate());
            } else {
                dateText.setText(item.ChangeDate);
            }
            if (!TextUtils.isEmpty(item.getInvoiceCheckCode())) {
                checkCodeText.setText(item.getInvoiceCheckCode());
            }
            if (!TextUtils.isEmpty(item.InvoiceCount)) {
                invoiceCountText.setText(item.InvoiceCount);
            }
            if (!TextUtils.isEmpty(item.getInvoiceCategory())) {
                invoiceTypeText.setText(item.getInvoiceCategory());
            }
            if (!TextUtils.isEmpty(item.InvoiceCompany)) {
                invoicePartyText.setText(item.InvoiceCompany);
                // The issuer header is tappable, and its arrow is shown, only when the issuer
                // company name is present. Otherwise the click is cleared and the arrow is hidden,
                // so the seller section cannot be opened.
                partyToggleLayout.setOnClickListener((v) -> {
                    togglePartyLayout(v);
                });
                partyExpandButton.setVisibility(View.VISIBLE);
            } else {
                partyToggleLayout.setOnClickListener(null);
                partyExpandButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.BuyerCompany)) {
                buyerCompanyText.setText(item.BuyerCompany);
                receiveToggleLayout.setOnClickListener((v) -> {
                    toggleReceiveLayout(v);
                });
                receiveExpandButton.setVisibility(View.VISIBLE);
            } else {
                receiveToggleLayout.setOnClickListener(null);
                receiveExpandButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getTaxpayerCode())) {
                taxpayerCodeText.setText(item.getTaxpayerCode());
            }
            if (!TextUtils.isEmpty(item.Contact)) {
                addressPhoneText.setText(item.Contact);
            }
            if (!TextUtils.isEmpty(item.BankAccount)) {
                bankAccountText.setText(item.BankAccount);
            }
            if (!TextUtils.isEmpty(item.getInvoicePurpose())) {
                remarksText.setText(item.getInvoicePurpose());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCode())) {
                codeText.setText(item.getInvoiceCode());
            }
            if (!TextUtils.isEmpty(item.getInvoiceNumber())) {
                numberText.setText(item.getInvoiceNumber());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCheckCode())) {
                checkCodeText.setText(item.getInvoiceCheckCode());
            }
            if (!TextUtils.isEmpty(item.InvoiceCount)) {
                invoiceCountText.setText(item.InvoiceCount);
            }
            if (!TextUtils.isEmpty(item.getTaxpayerCode())) {
                taxpayerCodeText.setText(item.getTaxpayerCode());
            }
            if (!TextUtils.isEmpty(item.Contact)) {
                addressPhoneText.setText(item.Contact);
            }
            if (!TextUtils.isEmpty(item.BankAccount)) {
                bankAccountText.setText(item.BankAccount);
            }

            if (!TextUtils.isEmpty(item.BuyerCompany)) {
                buyerCompanyText.setText(item.BuyerCompany);
            }
            if (!TextUtils.isEmpty(item.BuyerTaxCode)) {
                buyerTaxCodeText.setText(item.BuyerTaxCode);
            }
            if (!TextUtils.isEmpty(item.BuyerContact)) {
                buyerContactText.setText(item.BuyerContact);
            }
            if (!TextUtils.isEmpty(item.BuyerBankAccount)) {
                buyerBankAccountText.setText(item.BuyerBankAccount);
            }
            if (!TextUtils.isEmpty(item.TotalTaxrate)) {
                totalTaxRateText.setText(item.TotalTaxrate);
            }
            // TotalPrice and TotalTaxPrice are written with String.valueOf, so they are always
            // replaced, even when empty.
            totalPriceText.setText(String.valueOf(item.TotalPrice));
            // Shows only the first ten characters of RecordDate, for example the date part of a
            // longer timestamp string. A shorter or null value throws here.
            addDateText.setText(item.RecordDate.substring(0, 10));
            totalTaxPriceText.setText(String.valueOf(item.TotalTaxPrice));
            if (!TextUtils.isEmpty(item.BuyContent)) {
                consumptionTypeText.setText(item.BuyContent);
                // 消费内容超过一行时折叠为单行，点击后展开或收起
                consumptionTypeButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    private void toggleContentLines(View v) {
                        // consumptionExpanded is a field shared across binds and is not reset by
                        // bindInvoice. Each tap flips it, and its value decides whether the next
                        // tap collapses or expands.
                        if (consumptionExpanded) {
                            consumptionTypeText.setSingleLine();
                            ViewAnimUtils.rotateBackward(consumptionTypeDivider);
                        } else {
                            consumptionTypeText.setSingleLine(false);
                            ViewAnimUtils.rotateForward(consumptionTypeDivider);
                        }
                        consumptionExpanded = !consumptionExpanded;
                    }

                    @Override
                    public void onGlobalLayout() {
                        Logger.debug("====1", item.BuyContent, consumptionTypeText.getLineCount());
                        if (consumptionTypeText.getLineCount() > 1) {
                            consumptionTypeButton.setVisibility(View.VISIBLE);
                            consumptionTypeText.setSingleLine();
                            consumptionContentLayout.setOnClickListener((v) -> {
                                toggleContentLines(v);
                            });
                        } else {
                            consumptionTypeButton.setVisibility(View.GONE);
                        }
                        // Removing the listener stops it from setting the text to one line again
                        // on later layouts, which would undo an expansion.
                        consumptionTypeButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            invoiceCountLayout.setVisibility(View.GONE);
            invoiceStateLayout.setVisibility(View.VISIBLE);
            checkStatusText.setText(item.getInvoiceValidateName());
            // The re-examine button appears only for these three exact validation names. Otherwise
            // it is INVISIBLE rather than GONE, so its space in the row is kept.
            if ("查无此票".equals(item.getInvoiceValidateName()) || "异常发票".equals(item.getInvoiceValidateName()) || "查验中".equals(item.getInvoiceValidateName())) {
                reExamineText.setVisibility(View.VISIBLE);
            } else {
                reExamineText.setVisibility(View.INVISIBLE);
            }
            // The printed icon is set first, so Status 1 or 2 below replaces it; it shows only
            // when Status is neither.
            if (item.HadPrint) {
                invoiceStateIcon.setImageResource(R.drawable.ic_invoice_detail_yidayin);
            }
            switch (item.Status) {
                case 1: // 报销中
                    invoiceStateIcon.setImageResource(R.drawable.ic_invoice_detail_baoxiaozhong);
                    break;
                case 2: // 已报销
                    invoiceStateIcon.setImageResource(R.drawable.ic_invoice_detail_yibaoxiao);
                    break;
            }
            // ShareStatus 1 or 2 shows the share-history link; 0 and any other value hide it. The
            // sourceType check further down can hide it again.
            switch (item.ShareStatus) {
                case 1:
                case 2:
                    shareStateText.setVisibility(View.VISIBLE);
                    shareStateText.setText("点击查看该发票的分享历史");
                    break;
                case 0:
                default:
                    shareStateText.setVisibility(View.GONE);
                    break;
            }
            // Opens the share history route with the invoice Id passed under the key mInvoiceId.
            shareStateText.setOnClickListener(v -> {
                ARouter.getInstance().build("/App/ShareHistory").withString("mInvoiceId", item.Id).navigation();
            });
            // The status name comes from a session list indexed by Status. If the list has 3
            // entries, Status 2 gives the third entry's Name, while Status 3 or an empty list
            // leaves the status text empty.
            List<EnumTypeModel> myList = SessionCache.getInstance().getEnumTypes7();
            String status = "";
            if (myList.size() > 0 && myList.size() > item.Status) {
                status = myList.get(item.Status).Name;
            }
            statusText.setText(status);
            // Property values 0 to 3 map to four string resources; any other value leaves
            // propertyText unchanged.
            switch (item.getInvoiceProperty()) {
                case 0:
                    propertyText.setText(R.string.eip_invoice_manage);
                    break;
                case 1:
                    propertyText.setText(R.string.eip_unit_invoice);
                    break;
                case 2:
                    propertyText.setText(R.string.eip_home_invoice);
                    break;
                case 3:
                    propertyText.setText(R.string.eip_email_invoice);
                    break;
            }
            if (!TextUtils.isEmpty(item.getPersonChargeTypeName())) {
                typeText.setText(item.getPersonChargeTypeName());
            }
            // Placed after the ShareStatus switch so this source type hides the share link
            // whatever ShareStatus said.
            if (item.sourceType == InvoiceDetailsActivity.SOURCE_TYPE_NO_SHARE) {
                shareStateText.setVisibility(View.GONE);
            }
            switch (item.getInvoiceCategoryCode()) {
                case "898":
                case "901":
                    showSimpleInvoiceLayout();
                    break;
                case "899":
                    showUnitInvoiceLabels();
                    break;
                case "900":
                    showTrainTicketLayout();
                    break;
                case "902":
                    showFuelInvoiceLabels();
                    break;
                default:
                    showDefaultLayout();
                    break;
            }

            // Needs both a title from setInvoiceTitle and the item's own differenceInvoiceTitle
            // flag. When they hold, the receive section is toggled so its differences are in view.
            // The toggle flips the current state rather than forcing it open.
            if (invoiceTitle != null && item.differenceInvoiceTitle) {
                titleErrorGroup.setVisibility(View.VISIBLE);
                markTitleDifferences();
                receiveExpandableLayout.toggle();
                receiveExpandableLayout.setVisibility(View.VISIBLE);
            } else {
                titleErrorGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only the state row, looking up its two views itself so it works without bindInvoice.
     * Nothing changes when the item's state text is empty. item must be non-null.
     */
    public void bindFanXingState(View view, InvoiceItemModel item) {
        if (!TextUtils.isEmpty(item.getFanXingStateText())) {
            stateLayout = view.findViewById(R.id.ll_state);
            stateText = view.findViewById(R.id.tv_state);
            stateLayout.setVisibility(View.VISIBLE);
            stateText.setText(item.getFanXingStateText());
        }
    }

    @Override
    public void onClick(View v) {
        int code = v.getId();
        if (code == R.id.btn_expand_invoice_party) {
            MobclickAgent.onEvent(v.getContext(), "click", "发票详情-张开销售方");
            partyExpandableLayout.toggle();
            partyExpandableLayout.setVisibility(View.VISIBLE);
        } else if (code == R.id.btn_expand_invoice_receive) {
            MobclickAgent.onEvent(v.getContext(), "click", "发票详情-张开购买方");
            receiveExpandableLayout.toggle();
            receiveExpandableLayout.setVisibility(View.VISIBLE);
        } else if (code == R.id.btn_sum) {
            MobclickAgent.onEvent(v.getContext(), "click", "发票详情-张开价税合计");
            sumExpandableLayout.toggle();
            sumExpandableLayout.setVisibility(View.VISIBLE);
        } else if (code == R.id.tv_re_examine) {
            MobclickAgent.onEvent(v.getContext(), "click", "发票详情-重新查验");
            // Posts the position stored by the latest bindInvoice on the default EventBus, so any
            // subscriber to CodeHolder learns which list entry asked to be re-examined.
            CodeHolder holder = new CodeHolder();
            holder.code = position;
            EventBus.getDefault().post(holder);
        }
    }
}

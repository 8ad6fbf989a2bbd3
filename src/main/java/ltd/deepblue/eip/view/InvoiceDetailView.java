/*
 * Fills an invoice detail screen from an InvoiceItemModel and manages three collapsible sections:
 * seller, buyer and price total. bindInvoice is the single entry point. It stores the model, looks
 * up every child view and wires click and expansion listeners through bindViews, then writes each
 * non-empty model field into its text view. Last, it picks a layout mode from the category code,
 * which hides rows and overwrites some labels and values. Expansion listeners keep each section's
 * arrow rotated in step with its ExpandableLayout, whichever control toggled it.
 */
package ltd.deepblue.eip.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.invoice.data.CodeHolder;
import ltd.deepblue.eip.util.ViewAnimUtils;
import ltd.deepblue.eip.utils.glide.ImageBindings;

import net.cachapa.expandablelayout.ExpandableLayout;


/**
 * Not a View itself: it holds references into a view tree passed to bindInvoice, and it is the
 * click listener for the three expand buttons.
 */
public class InvoiceDetailView  implements View.OnClickListener {
    // 显示发票详情
    private TextView sumLabel;
    private TextView dateLabel;
    private TextView invoicePartyText;
    private TextView buyerCompanyText;
    private TextView invoiceCodeText;
    private TextView sumText;
    private TextView invoiceNumberText;
    private TextView invoiceDateText;
    private TextView checkCodeText;
    private TextView invoiceTypeText;
    private TextView taxpayerCodeText;
    private TextView addressPhoneText;
    private TextView bankAccountText;
    private TextView buyerTaxCodeText;
    private  TextView buyerContactText;
    private TextView buyerBankAccountText;
    private TextView totalTaxRateText;
    private TextView totalPriceText;
    private LinearLayout buyerLayout;
    private LinearLayout sumLayout;
    private TextView invoiceCodeLabel;
    private TextView nameLabel;
    private TextView checkCodeLabelText;
    private TextView ticketPriceLabel;
    private TextView fuelSurchargeLabel;
    private TextView taxAmountLabel;
    private LinearLayout receiveInvoiceLayout;
    private LinearLayout makeDateLayout;
    private ConstraintLayout detailsLayout;
    private LinearLayout checkCodeLayout;
    private LinearLayout sellerLayout;
    private LinearLayout makeInvoiceLayout;
    private RelativeLayout sellerExpandButton;
    private RelativeLayout buyerExpandButton;
    private ImageView validateIcon;
    private LinearLayout sellerPhoneLayout;
    private LinearLayout sellerBankLayout;
    private ExpandableLayout buyerExpandLayout;
    private LinearLayout buyerPhoneLayout;
    private LinearLayout buyerBankLayout;
    private LinearLayout invoiceCodeRow;
    private LinearLayout invoiceNumberRow;
    private ExpandableLayout sellerExpandLayout;
    private ExpandableLayout sumExpandLayout;
    private TextView totalTaxPriceText;
    private View sumExpandButton;
    private TextView buyerTaxNameText;
    private TextView buyerCompanyNameText;
    private TextView billingPartyText;
    /**
     * The bound model, stored so that showTicketLayout and showDetailLayout can read its fields;
     * it stays null until bindInvoice runs.
     */
    private InvoiceItemModel invoiceItem;

    /**
     * Resolves every field from the given root and registers listeners. Every other method
     * dereferences these fields, so this must run first. Calling it again on a new root rebinds
     * all references and replaces the listeners.
     */
    private void bindViews(final View view) {
        billingPartyText = view.findViewById(R.id.tv_invoice_billing_party);
        buyerCompanyNameText = view.findViewById(R.id.tv_buyerCompany_name);
        buyerTaxNameText = view.findViewById(R.id.tv_buyerTax_name);
        sellerPhoneLayout = view.findViewById(R.id.ll_seller_phone_address);
        sellerBankLayout = view.findViewById(R.id.ll_seller_bank_account);
        buyerPhoneLayout = view.findViewById(R.id.ll_buyer_phone_address);
        buyerBankLayout = view.findViewById(R.id.ll_buyer_bank_account);

        invoiceCodeLabel = view.findViewById(R.id.mTvLabelCode);
        nameLabel = view.findViewById(R.id.mTvLableNumber);
        checkCodeLabelText = view.findViewById(R.id.mTvLableCheckCode);
        ticketPriceLabel = view.findViewById(R.id.mTvLabelTotalPrice);
        fuelSurchargeLabel = view.findViewById(R.id.mTvLabelTotalTaxrate);
        taxAmountLabel = view.findViewById(R.id.mTvLabelTotalTaxPrice);
        checkCodeLayout = view.findViewById(R.id.ll_check_code);
        sumText = view.findViewById(R.id.tv_sum);
        dateLabel = view.findViewById(R.id.tv_date_name);
        sumLabel = view.findViewById(R.id.tv_sum_name);
        invoicePartyText = view.findViewById(R.id.tv_invoice_party);
        taxpayerCodeText = view.findViewById(R.id.tv_TaxpayerCode);
        addressPhoneText = view.findViewById(R.id.tv_address_and_telephone);
        totalTaxRateText = view.findViewById(R.id.tv_TotalTaxrate);
        totalPriceText = view.findViewById(R.id.tv_TotalPrice);
        bankAccountText = view.findViewById(R.id.tvBankAccount);
        buyerCompanyText = view.findViewById(R.id.tv_BuyerCompany);
        buyerContactText = view.findViewById(R.id.tvBuyerContact);
        buyerContactText = view.findViewById(R.id.tvBuyerContact);
        invoiceCodeText = view.findViewById(R.id.tv_code);
        invoiceNumberText = view.findViewById(R.id.tv_number);
        invoiceDateText = view.findViewById(R.id.tv_date);
        buyerTaxCodeText = view.findViewById(R.id.tvBuyerTaxCode);
        checkCodeText = view.findViewById(R.id.tv_check_code);
        invoiceTypeText = view.findViewById(R.id.tv_invoice_type_name);
        buyerBankAccountText = view.findViewById(R.id.tv_BuyerBankAccount);
        totalTaxPriceText = view.findViewById(R.id.tv_TotalTaxPrice);
        sellerLayout = view.findViewById(R.id.ll_expand_invoice_party);
        buyerLayout = view.findViewById(R.id.ll_expand_invoice_receive);
        sumLayout = view.findViewById(R.id.ll_sum);
        makeInvoiceLayout = view.findViewById(R.id.ll_make_invoice);
        receiveInvoiceLayout = view.findViewById(R.id.ll_receive_invoice);
        makeDateLayout = view.findViewById(R.id.ll_make_date);
        detailsLayout = view.findViewById(R.id.ll_invoice_details);
        invoiceCodeRow = view.findViewById(R.id.ll_invoice_details_invoicecode);
        invoiceNumberRow = view.findViewById(R.id.ll_invoice_details_number);
        // Tapping anywhere on the total row toggles the price section; showDetailLayout later
        // clears this listener so that mode cannot expand it.
        sumLayout.setOnClickListener(v -> toggleSumExpand(v));
        sellerExpandButton = view.findViewById(R.id.btn_expand_invoice_party);
        buyerExpandButton = view.findViewById(R.id.btn_expand_invoice_receive);
        sumExpandButton = view.findViewById(R.id.btn_sum);
        sellerExpandLayout = view.findViewById(R.id.expandInvoiceParty);
        buyerExpandLayout = view.findViewById(R.id.expand_invoice_receive);
        sumExpandLayout = view.findViewById(R.id.expand_sum);
        validateIcon = view.findViewById(R.id.ivInvoiceValidate);

        // All three expand buttons route to onClick, which dispatches on view id.
        sellerExpandButton.setOnClickListener(this);
        buyerExpandButton.setOnClickListener(this);
        sumExpandButton.setOnClickListener(this);

        // The arrows follow expansion state rather than clicks, so header taps, button taps and
        // any other toggle all rotate the arrow the same way.
        sellerExpandLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(sellerExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(sellerExpandButton);
            }
        });

        buyerExpandLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(buyerExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(buyerExpandButton);
            }
        });

        sumExpandLayout.setListener(new ExpandableLayout.OnExpansionListener() {
            @Override
            public void onCollapse() {
                ViewAnimUtils.rotateBackward(sumExpandButton);
            }

            @Override
            public void onExpand() {
                ViewAnimUtils.rotateForward(sumExpandButton);
            }
        });
    }

    /**
     * Each toggle helper flips its section between expanded and collapsed; the arrow rotation then
     * comes from the expansion listener set in bindViews.
     */
    private void toggleSumExpand(View v) {
        sumExpandLayout.toggle();
    }

    private void toggleSellerExpand(View v) {
        sellerExpandLayout.toggle();
    }

    private void toggleBuyerExpand(View v) {
        buyerExpandLayout.toggle();
    }

    /**
     * Mode for category code 899. It drops the phone/address and bank rows for both parties, shows
     * the remaining blocks, and relabels the headings as payee unit, payer and unified social
     * credit code. The type text is set to a fixed fiscal electronic receipt label, which replaces
     * the category bound earlier.
     */
    private void showElectronicReceiptLayout() {

        sellerBankLayout.setVisibility(View.GONE);
        sellerPhoneLayout.setVisibility(View.GONE);
        buyerPhoneLayout.setVisibility(View.GONE);
        buyerBankLayout.setVisibility(View.GONE);

        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        sumExpandButton.setVisibility(View.VISIBLE);


        billingPartyText.setText("收款单位");
        buyerCompanyNameText.setText("交款人");
        buyerTaxNameText.setText("统一社会信用代码");
        invoiceTypeText.setText("财政电子票据");

    }

    /**
     * Mode for code 902: hides the seller and buyer blocks and reuses existing rows for ticket
     * data. It reads invoiceItem directly, so bindInvoice must have stored a non-null model first.
     * The code row is relabelled as invoice number and shows InvoiceNumber, the number row becomes
     * name with UserName, and the check-code row shows BuyContent. Each of these overwrites the
     * value bindInvoice wrote just before.
     */
    private void showTicketLayout() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);

        dateLabel.setText("开票日期");
        sumLabel.setText("合计金额");

        // The price rows are relabelled as ticket price and fuel surcharge and refilled from
        // TicketPrice and FuelPrice, replacing the TotalPrice and TotalTaxrate text.
        ticketPriceLabel.setText("票价");
        totalPriceText.setText(invoiceItem.TicketPrice);
        fuelSurchargeLabel.setText("燃油附加费");
        totalTaxRateText.setText(invoiceItem.FuelPrice);
        invoiceCodeRow.setVisibility(View.VISIBLE);

        taxAmountLabel.setText("税额");
        invoiceCodeLabel.setText("发票号码");
        invoiceCodeText.setText(invoiceItem.InvoiceNumber);
        nameLabel.setText("姓名");
        invoiceNumberText.setText(invoiceItem.UserName);
        checkCodeLabelText.setText("消费内容");
        checkCodeText.setText(invoiceItem.BuyContent);
    }

    /**
     * Fallback mode for any other category code: only visibility is set, so the labels keep their
     * text from the layout resources.
     */
    private void showDefaultLayout() {
        makeInvoiceLayout.setVisibility(View.VISIBLE);
        receiveInvoiceLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        sumExpandButton.setVisibility(View.VISIBLE);
    }

    /**
     * Mode for codes 898 and 901: hides both party blocks, the sum arrow and the check-code row,
     * and switches the date and sum labels to ticket strings.
     */
    private void showDetailLayout() {
        makeInvoiceLayout.setVisibility(View.GONE);
        receiveInvoiceLayout.setVisibility(View.GONE);
        detailsLayout.setVisibility(View.VISIBLE);
        sumExpandButton.setVisibility(View.GONE);
        makeDateLayout.setVisibility(View.VISIBLE);
        sumLayout.setVisibility(View.VISIBLE);
        checkCodeLayout.setVisibility(View.GONE);

        dateLabel.setText(R.string.eip_ticket_date);
        sumLabel.setText(R.string.eip_ticket_price);
        // Removing the listener added in bindViews stops the total row from expanding, which
        // matches the hidden arrow.
        sumLayout.setOnClickListener(null);

        // Writes the invoice number into the check-code text only when it is present; an empty
        // number leaves the earlier value.
        if (!TextUtils.isEmpty(invoiceItem.getInvoiceNumber())) {
            checkCodeText.setText(invoiceItem.getInvoiceNumber());
        }
    }

    /**
     * The model is stored before bindViews and before the layout switch because the mode methods
     * read invoiceItem. With a null model the views are still bound and the listeners wired, but
     * no text, mode or validation icon is set.
     */
    public void bindInvoice(final View view, final InvoiceItemModel _model) {
        this.invoiceItem = _model;
        bindViews(view);

        InvoiceItemModel item = _model;
        if (item != null) {
            // Each optional field is copied only when non-empty, so an empty value leaves whatever
            // text the layout resource or an earlier bind put in the view.
            if (!TextUtils.isEmpty(item.getAmount())) {
                sumText.setText(item.getAmount());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCode())) {
                invoiceCodeText.setText(item.getInvoiceCode());
            }
            if (!TextUtils.isEmpty(item.getInvoiceNumber())) {
                invoiceNumberText.setText(item.getInvoiceNumber());
            }
            // A non-empty ChangeDate wins over the invoice date. For example, if ChangeDate is
            // empty, the value of getInvoiceDate() is shown instead.
            if (TextUtils.isEmpty(item.ChangeDate)) {
                invoiceDateText.setText(item.getInvoiceDate());
            } else {
                invoiceDateText.setText(item.ChangeDate);
            }
            if (!TextUtils.isEmpty(item.getInvoiceCheckCode())) {
                checkCodeText.setText(item.getInvoiceCheckCode());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCategory())) {
                invoiceTypeText.setText(item.getInvoiceCategory());
            }
            // The seller block can be expanded only when a seller company is present. The header
            // tap and the arrow are enabled together, and both are removed otherwise, so these
            // controls cannot open an empty section.
            if(!TextUtils.isEmpty(item.InvoiceCompany)) {
                invoicePartyText.setText(item.InvoiceCompany);
                sellerLayout.setOnClickListener(v -> toggleSellerExpand(v));
                sellerExpandButton.setVisibility(View.VISIBLE);
            } else {
                sellerLayout.setOnClickListener(null);
                sellerExpandButton.setVisibility(View.GONE);
            }
            // The same rule applies to the buyer block, keyed on BuyerCompany.
            if (!TextUtils.isEmpty(item.BuyerCompany)) {
                buyerCompanyText.setText(item.BuyerCompany);
                buyerLayout.setOnClickListener(v-> toggleBuyerExpand(v));
                buyerExpandButton.setVisibility(View.VISIBLE);
            } else {
                buyerLayout.setOnClickListener(null);
                buyerExpandButton.setVisibility(View.GONE);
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
            if (!TextUtils.isEmpty(item.getInvoiceCode())) {
                invoiceCodeText.setText(item.getInvoiceCode());
            }
            if (!TextUtils.isEmpty(item.getInvoiceNumber())) {
                invoiceNumberText.setText(item.getInvoiceNumber());
            }
            if (!TextUtils.isEmpty(item.getInvoiceCheckCode())) {
                checkCodeText.setText(item.getInvoiceCheckCode());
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
            // Unlike the fields above, both totals are written unconditionally through
            // String.valueOf.
            totalPriceText.setText(String.valueOf(item.TotalPrice));
            totalTaxPriceText.setText(String.valueOf(item.TotalTaxPrice));

            // 按发票类别代码切换布局
            switch (item.getInvoiceCategoryCode()) {
                // This switch runs after all text binding because the modes overwrite labels and
                // values; reversing the order would let the generic values win. The string switch
                // throws NullPointerException on a null category code, so the model must carry
                // one.
                case "898":
                case "901":
                    showDetailLayout();
                    break;
                case "899":
                    showElectronicReceiptLayout();
                    break;
                case "902":
                    showTicketLayout();
                    break;
                default:
                    showDefaultLayout();
                    break;
            }

            // The validation status selects an overlay icon: 1, 4 and 8 each show a different
            // drawable. Any other value makes the icon INVISIBLE, which unlike GONE keeps its
            // space in the layout.
            switch (item.InvoiceValidate) {
                case 1: {
                    validateIcon.setVisibility(View.VISIBLE);
                    ImageBindings.setImageById(validateIcon, R.drawable.eip_ic_validate_invoice_detail_really);
                    break;
                }
                case 4: {
                    validateIcon.setVisibility(View.VISIBLE);
                    ImageBindings.setImageById(validateIcon, R.drawable.eip_ic_validate_invoice_detail_cancel);
                    break;
                }
                case 8: {
                    validateIcon.setVisibility(View.VISIBLE);
                    ImageBindings.setImageById(validateIcon, R.drawable.eip_ic_validate_invoice_detail_reddashed);
                    break;
                }
                default: {
                    validateIcon.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Dispatches by view id. Each expand branch logs an analytics click event labelled with its
     * section, toggles that section and sets its container visible. The re-examine branch posts a
     * new CodeHolder on the default EventBus, where subscribers registered for that type receive
     * it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_expand_invoice_party) {
            MobclickAgent.onEvent(view.getContext(), "click", "发票详情-张开销售方");
            sellerExpandLayout.toggle();
            sellerExpandLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_expand_invoice_receive) {
            MobclickAgent.onEvent(view.getContext(), "click", "发票详情-张开购买方");
            buyerExpandLayout.toggle();
            buyerExpandLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_sum) {
            MobclickAgent.onEvent(view.getContext(), "click", "发票详情-张开价税合计");
            sumExpandLayout.toggle();
            sumExpandLayout.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_re_examine) {
            MobclickAgent.onEvent(view.getContext(), "click", "发票详情-重新查验");
            CodeHolder dataHolder = new CodeHolder();
            org.greenrobot.eventbus.EventBus.getDefault().post(dataHolder);
        }
    }
}

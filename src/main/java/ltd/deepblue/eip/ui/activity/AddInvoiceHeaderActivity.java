/*
 * Shows a form for creating or editing an invoice title, as either a company or a person. onCreate
 * reads an optional InvoiceTitleModel from the "model" extra: null means adding, anything else
 * means editing. It then finds the views, wires the listeners and fills the fields from the
 * session user and the model. The company/person choice is held only as the selected state of
 * btnCompany and btnPerson. submit reads btnPerson to decide which fields to validate and copy
 * into an InvoiceTitleRequest. Validation stops at the first failing field with a toast, so only a
 * fully valid form reaches doSave.
 */
package ltd.deepblue.eip.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.InvoiceTitleRequest;
import ltd.deepblue.eip.http.response.UserItem;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.view.LoadingDialog;

/**
 * 新增、编辑抬头
 */
@Deprecated
public class AddInvoiceHeaderActivity extends BasicAnimActivity {
    private ImageButton btnBack;

    private LinearLayout llCompany;
    private LinearLayout llPerson;
    private LinearLayout llCompanyLayout;
    private LinearLayout llPersonLayout;
    private ImageButton btnCompany;
    private ImageButton btnPerson;
    private Button btnSave;
    private EditText edPersonName;
    private EditText edTelphone;
    private EditText edTaxpayer;
    private EditText edOpeningBank;
    private EditText edBankAccount;
    private EditText edUnitName;
    private EditText edUnitNumber;
    private EditText edUnitAddress;
    private LoadingDialog loadingDialog;
    private RelativeLayout rlScreenLayout;
    private ImageButton btnDefault;
    private TextView tvTitle;
    private EditText edMobile;
    private EditText edEmail;
    private EditText edEmailPerson;
    /**
     * The title being edited, or null when adding; fillData and submit both null-check it before
     * each use.
     */
    private InvoiceTitleModel invoiceTitleModel;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice_header);
        // getSerializableExtra returns null when "model" is missing, which puts the screen in add
        // mode.
        invoiceTitleModel = (InvoiceTitleModel) getIntent().getSerializableExtra("model");
        // findViews must run before bindListeners and fillData, because both dereference the view
        // fields it assigns.
        findViews();
        bindListeners();
        fillData();
        // For a null model, fillData has already chosen the person layout and cleared btnDefault,
        // so the net change here is btnDefault going from false to true, making a new title
        // default unless the user toggles it off.
        if (invoiceTitleModel == null) {
            btnCompany.setSelected(false);
            btnPerson.setSelected(true);
            btnDefault.setSelected(true);
            llCompanyLayout.setVisibility(View.GONE);
            llPersonLayout.setVisibility(View.VISIBLE);
            rlScreenLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.eip_add_invoice_header);

        } else {
            rlScreenLayout.setVisibility(View.GONE);
            tvTitle.setText(R.string.eip_edit_invoice_header);
        }
        // Leaves the screen layout hidden whichever branch ran above.
        rlScreenLayout.setVisibility(View.GONE);

    }

    /**
     * Prefills contact fields from the session user, then overwrites them with the model's own
     * values, so an edited title keeps its stored contact; for example, session phone A and model
     * phone B end with B in the field. Each model value is written only when non-empty, so an
     * empty model value leaves the session value in place.
     */
    private void fillData() {
        UserItem me = SessionCache.getInstance().getUserInfo();
        if (me != null && !TextUtils.isEmpty(me.getMobilePhone())) {
            edMobile.setText(me.getMobilePhone());
            edTelphone.setText(me.getMobilePhone());
        }
        if (me != null && !TextUtils.isEmpty(me.getEmail())) {
            edEmail.setText(me.getEmail());
            edEmailPerson.setText(me.getEmail());
        }

        // use type 0: company, 1: person
        if (invoiceTitleModel != null && invoiceTitleModel.getUseType() == 0) {
            llCompanyLayout.setVisibility(View.VISIBLE);
            llPersonLayout.setVisibility(View.GONE);
            btnCompany.setSelected(true);
            btnPerson.setSelected(false);
        } else {
            llCompanyLayout.setVisibility(View.GONE);
            llPersonLayout.setVisibility(View.VISIBLE);
            btnCompany.setSelected(false);
            btnPerson.setSelected(true);
        }

        // The default flag is on only when an existing model says so.
        btnDefault.setSelected(invoiceTitleModel != null && invoiceTitleModel.isDefault());
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getTaxpayerCode())) {
            edTaxpayer.setText(invoiceTitleModel.getTaxpayerCode());
        }
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getBankName())) {
            edOpeningBank.setText(invoiceTitleModel.getBankName());
        }
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getBankAccount())) {
            edBankAccount.setText(invoiceTitleModel.getBankAccount());
        }
        // The name goes into exactly one of the two name fields, chosen by the same use-type rule
        // as the layout.
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getName())) {
            if (invoiceTitleModel != null && invoiceTitleModel.getUseType() == 0) {
                edUnitName.setText(invoiceTitleModel.getName());
            } else {
                edPersonName.setText(invoiceTitleModel.getName());
            }
        }
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getMobilePhone())) {
            if (invoiceTitleModel != null && invoiceTitleModel.getUseType() == 0) {
                edMobile.setText(invoiceTitleModel.getMobilePhone());
            } else {
                edTelphone.setText(invoiceTitleModel.getMobilePhone());
            }
        }
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getReceiveEmail())) {
            if (invoiceTitleModel != null && invoiceTitleModel.getUseType() == 0) {
                edEmail.setText(invoiceTitleModel.getReceiveEmail());
            } else {
                edEmailPerson.setText(invoiceTitleModel.getReceiveEmail());
            }
        }
        // Unit phone and address exist only on the company form, so they are filled whatever the
        // use type.
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getTelPhone())) {
            edUnitNumber.setText(invoiceTitleModel.getTelPhone());
        }

        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getAddress())) {
            edUnitAddress.setText(invoiceTitleModel.getAddress());
        }
    }

    /**
     * An Id is set only for an existing model with a non-empty id, so a request without an Id
     * stands for a new title. Every check returns right after its toast, leaving the request
     * unsaved.
     */
    private void submit() {
        InvoiceTitleRequest request = new InvoiceTitleRequest();
        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getId())) {
            request.Id = invoiceTitleModel.getId();
        }
        // btnPerson's selected state alone picks the form; fillData and the llCompany/llPerson
        // listeners always keep it opposite to btnCompany.
        if (btnPerson.isSelected()) {
            String personName = edPersonName.getText().toString().trim();
            String personPhone = edTelphone.getText().toString().trim();
            String personEmail = edEmailPerson.getText().toString().trim();
            if (TextUtils.isEmpty(personName)) {
                Toast.makeText(this, R.string.eip_real_name_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty phone is rejected before AppHelper.isValidPhone is called, and both
            // failures show the same hint.
            if (TextUtils.isEmpty(personPhone) || !AppHelper.isValidPhone(personPhone)) {
                Toast.makeText(this, R.string.eip_phone_number_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Missing and malformed emails get different messages.
            if (TextUtils.isEmpty(personEmail)) {
                Toast.makeText(this, R.string.eip_email_text, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!AppHelper.isValidEmail(personEmail)) {
                Toast.makeText(this, R.string.eip_email_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            request.Name = personName;
            request.MobilePhone = personPhone;
            request.ReceiveEmail = personEmail;
            request.IsDefault =btnDefault.isSelected();
            // UseType 1 marks a person title; none of the company fields are copied into the
            // request.
            request.UseType = 1;
        } else {
            // Company fields are checked in this fixed order, one message at a time: taxpayer
            // code, bank, account, unit name, unit phone, address, email, then mobile.
            String taxpayer = edTaxpayer.getText().toString().trim();
            if (TextUtils.isEmpty(taxpayer)) {
                Toast.makeText(this, R.string.eip_taxpayer_identification_number_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            // The length is measured after trimming; for example, a 14-character code shows
            // eip_taxpayer_tips while a 15-character one passes, and no upper bound or character
            // check is applied here.
            if (taxpayer.length() < 15) {
                Toast.makeText(this, R.string.eip_taxpayer_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            String bankName = edOpeningBank.getText().toString().trim();
            if (TextUtils.isEmpty(bankName)) {
                Toast.makeText(this, R.string.eip_opening_bank_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            String bankAccount = edBankAccount.getText().toString().trim();
            if (TextUtils.isEmpty(bankAccount)) {
                Toast.makeText(this, R.string.eip_bank_account_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            String unitName = edUnitName.getText().toString().trim();
            if (TextUtils.isEmpty(unitName)) {
                Toast.makeText(this, R.string.eip_unit_name_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            String unitNumber = edUnitNumber.getText().toString().trim();
            if (TextUtils.isEmpty(unitNumber)) {
                Toast.makeText(this, R.string.eip_unit_number_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            String unitAddress = edUnitAddress.getText().toString().trim();
            if (TextUtils.isEmpty(unitAddress)) {
                Toast.makeText(this, R.string.eip_unit_address_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            String unitEmail = edEmail.getText().toString().trim();
            if (TextUtils.isEmpty(unitEmail)) {
                Toast.makeText(this, R.string.eip_email_text, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!AppHelper.isValidEmail(unitEmail)) {
                Toast.makeText(this, R.string.eip_email_tips, Toast.LENGTH_SHORT).show();
                return;
            }
            String unitMobile = edMobile.getText().toString().trim();
            // The company mobile shows eip_mobile_text on failure, not the person form's phone
            // hint.
            if (TextUtils.isEmpty(unitMobile) || !AppHelper.isValidPhone(unitMobile)) {
                Toast.makeText(this, R.string.eip_mobile_text, Toast.LENGTH_SHORT).show();
                return;
            }
            request.TaxpayerCode = taxpayer;
            request.BankName = bankName;
            request.BankAccount = bankAccount;
            request.Name = unitName;
            request.TelPhone = unitNumber;
            request.Address = unitAddress;
            request.MobilePhone = unitMobile;
            request.ReceiveEmail = unitEmail;
            request.IsDefault = btnDefault.isSelected();
            // UseType 0 marks a company title, the same value fillData tests with getUseType.
            request.UseType = 0;
        }

        doSave(request);
    }


    private void doSave(InvoiceTitleRequest request) {
    }

    /**
     * findViewById returns null for an id the layout lacks, and any later call on that field would
     * then throw.
     */
    private void findViews() {
        btnDefault = findViewById(R.id.btn_default);
        btnBack = findViewById(R.id.btn_back);
        llCompany = findViewById(R.id.ll_company);
        llCompanyLayout = findViewById(R.id.ll_company_layout);
        llPerson = findViewById(R.id.ll_person);
        llPersonLayout = findViewById(R.id.ll_person_layout);
        btnPerson = findViewById(R.id.btn_person);
        btnCompany = findViewById(R.id.btn_company);
        btnSave = findViewById(R.id.btn_save);
        edPersonName = findViewById(R.id.ed_person_name);
        edTelphone = findViewById(R.id.ed_telphone);
        edTaxpayer = findViewById(R.id.ed_taxpayer);
        edOpeningBank = findViewById(R.id.ed_opening_bank);
        edBankAccount = findViewById(R.id.ed_bank_account);
        edUnitName = findViewById(R.id.ed_unit_name);
        edUnitNumber = findViewById(R.id.ed_unit_number);
        edUnitAddress = findViewById(R.id.ed_unit_address);
        rlScreenLayout = findViewById(R.id.rl_screen_layout);
        tvTitle = findViewById(R.id.tv_title);
        edMobile = findViewById(R.id.ed_mobile);
        edEmail = findViewById(R.id.ed_email);
        edEmailPerson = findViewById(R.id.ed_email_person);
    }

    /**
     * Wires the back, default, type and save controls, and keeps edUnitName right-aligned while it
     * fits on one line and left-aligned once it wraps.
     */
    private void bindListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the default flag, which submit copies into IsDefault for both title
                // types.
                btnDefault.setSelected(!btnDefault.isSelected());
            }
        });
        // Selecting company flips both buttons and swaps the visible layout, keeping the two type
        // buttons mutually exclusive.
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCompany.setSelected(true);
                btnPerson.setSelected(false);
                llCompanyLayout.setVisibility(View.VISIBLE);
                llPersonLayout.setVisibility(View.GONE);

            }
        });
        llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCompany.setSelected(false);
                btnPerson.setSelected(true);
                llCompanyLayout.setVisibility(View.GONE);
                llPersonLayout.setVisibility(View.VISIBLE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Posted so getLineCount is read after layout; before layout it returns 0, which this
        // check would treat as a single line.
        edUnitName.post(new Runnable() {
            @Override
            public void run() {
                if (edUnitName.getLineCount() <= 1) {
                    edUnitName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    edUnitName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });

        edUnitName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every edit: a name that wraps to 2 lines switches to left
                // alignment, and deleting back to 1 line restores right alignment.
                if (edUnitName.getLineCount() <= 1) {
                    edUnitName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    edUnitName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}

/*
 * Form screen that creates an invoice title or edits an existing one, depending on whether a model
 * arrived in the "data" extra. initView2 picks the mode and fills the form, and the personal radio
 * button switches layouts through switchToPersonal and switchToUnit. Save runs submitForm, which
 * validates the inputs, writes them into the shared data model and passes it to saveTitle for a
 * create or update call. Each successful create, update or delete posts an
 * ExtraHolder<EventMessage> on EventBus, typed 2, 3 or 1, before finishing or opening the detail
 * page. In add mode, typed unit names fetch autocomplete suggestions.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.http.apiimp.InvoiceTitleApi;
import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.databinding.ActivityInvoiceTitleAddOrEditBinding;
import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleItem;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitleDetailRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoicetitle.CreateInvoiceTitleResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitleDetailResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitlesResponse;
import ltd.deepblue.eip.http.response.invoicetitle.UpdateInvoiceTitleResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.InvoiceTitleAdapter4;
import ltd.deepblue.eip.ui.adapter.entity.invoicetitle.InvoiceTitleModelItem;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.DensityUtils;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ScreenUtils;
import ltd.deepblue.eip.arouter.ActivityFinisher;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/InvoiceTitle/AddOrEdit")
public class InvoiceTitleAddOrEditActivity extends DataBindingActivity<ActivityInvoiceTitleAddOrEditBinding> {
    public static final String EXTRA_DATA = "data";

    public static final String EXTRA_IS_FROM_DETAIL_CREATE = "isFromDetailCreate";

    /**
     * Null after injection means add mode, and initView2 then replaces it with an empty model.
     * submitForm writes the form values into this same object, and setData can swap it for a model
     * received over EventBus.
     */
    @Autowired
    InvoiceTitleModel data;

    /**
     * Read only after a successful create: true just finishes, while false opens the detail page
     * with the new title.
     */
    @Autowired
    boolean isFromDetailCreate;

    /**
     * Set only in initView2 when data was supplied. It selects update over create in saveTitle and
     * changes how applyEmailState and onPostResume treat the mail button.
     */
    boolean isEditMode = false;

    private TextView labelView;

    private AutoCompleteTextView nameInput;

    private InvoiceTitleAdapter4 suggestAdapter;

    /**
     * Backing list of the suggestion adapter. It is cleared and refilled in place so
     * suggestAdapter keeps seeing the same list object, and item clicks index into it by position.
     */
    private final List<InvoiceTitleItem> suggestions = new ArrayList<>();

    /**
     * False while the personal layout is shown, so typing a name sends no search.
     */
    private boolean suggestEnabled = true;

    /**
     * Incremented for each search sent and by switchToPersonal. Each reply compares it with the
     * number captured when its request was sent and is dropped on a mismatch. Example: typing
     * "abc" then "abcd" sends requests 1 and 2; if reply 1 arrives last, it sees 2 != 1 and is
     * ignored.
     */
    private int searchSequence = 0;

    /**
     * Name text as it was just before the latest edit, kept so the length watcher can put it back.
     */
    private String previousName;

    /**
     * Held so switchToPersonal and switchToUnit can remove the same watcher instance that was
     * added, which stops length watchers from piling up when the type is toggled.
     */
    private TextWatcher nameLengthWatcher;

    /**
     * Enabled because setData subscribes to EventBus messages carrying an InvoiceTitleModel.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Deletes by the ids string passed in; the delete button passes the current model's Id. On
     * success it shows a toast, posts an EventMessage of type 1 and finishes.
     */
    private void deleteTitle(String Ids) {
        DeleteInvoiceTitleRequest request = new DeleteInvoiceTitleRequest.Builder().DeleteType(0).Ids(Ids).build();
        addSubscription(InvoiceApi.getInstance().deleteInvoiceTitle(request).compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                    @Override
                    public void onSuccess(ApiResponseBase apiResponseBase) {
                        toaster.showResShort(R.string.eip_success);

                        ExtraHolder<EventMessage> eventHolder = new ExtraHolder<>();
                        eventHolder.value = new EventMessage();
                        eventHolder.value.type = 1;
                        EventBus.getDefault().post(eventHolder);
                        InvoiceTitleAddOrEditActivity.this.finish();
                    }
                }));
    }

    /**
     * Used in edit mode. fillUserInfo runs first, so the model's own mobile phone and email
     * overwrite the session values set there. The layout is also switched here by UseType, with 0
     * meaning unit and any other value meaning personal.
     */
    private void fillForm() {
        fillUserInfo();

        if (data.getUseType() == 0) {
            // 单位类型
            switchToUnit();
            binding.rbUnit.setChecked(true);
        } else {
            switchToPersonal();
            binding.rbPersonal.setChecked(true);
        }

        binding.btnSwitch.setChecked(data.isDefault());
        binding.tvTaxpayer.setText(data.TaxpayerCode);
        binding.tvAddress.setText(data.getAddress());
        binding.tvUnitPhone.setText(data.TelPhone);
        binding.tvUnitName.setText(data.Name);
        binding.tvBankAccount.setText(data.getBankAccount());
        binding.tvPhone.setText(data.getMobilePhone());
        binding.tvMail.setText(data.getReceiveEmail());
        binding.tvBank.setText(data.getBankName());
    }

    /**
     * 根据 UserInfoModel.isOpenedEipMail 设置邮箱输入框和开通邮箱按钮的状态
     */
    private void applyEmailState(UserInfoModel userInfo) {
        // Called from fillUserInfo and again from onPostResume in add mode, so the mail state is
        // re-read each time the screen resumes, for example after returning from the email
        // registration page.
        boolean isEmailOpened = userInfo.isOpenedEipMail();

        if (!isEmailOpened) {
            // 邮箱服务未开放
            if (isEditMode) {
                // 编辑模式：仅设置提示，不显示开通按钮
                binding.tvMail.setHint(R.string.eip_email_text);
                binding.btnOpenSecureMail.setVisibility(View.GONE);
            } else {
                // 新增模式：提示邮箱未开通，显示开通邮箱按钮
                binding.tvMail.setHint(R.string.eip_email_nosafe_text);
                binding.btnOpenSecureMail.setVisibility(View.VISIBLE);
                binding.btnOpenSecureMail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/App/RegisterEipEmailIntroductionPagerActivity").navigation();
                    }
                });
            }
        } else {
            // 邮箱服务已开放
            String email = userInfo.getEmail();
            if (!TextUtils.isEmpty(email)) {
                // 有邮箱：填入邮箱，隐藏开通按钮；新增模式下隐藏邮箱输入项
                binding.tvMail.setText(email);
                binding.tvMail.setHint(R.string.eip_email_text);
                binding.btnOpenSecureMail.setVisibility(View.GONE);
                if(!isEditMode){
                    binding.lableMail.setVisibility(View.GONE);
                    binding.tvMail.setVisibility(View.GONE);
                }
            } else {
                // 没邮箱：隐藏开通邮箱按钮
                binding.btnOpenSecureMail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the cached session user. With no user nothing changes, and an empty mobile number
     * leaves the phone field as it is.
     */
    private void fillUserInfo() {
        UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
        if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo.getMobilePhone())) {
                binding.tvPhone.setText(userInfo.getMobilePhone());
            }

            applyEmailState(userInfo);
        }
    }

    /**
     * entity and data are the same object. Each failed check shows a toast and returns before any
     * field is written, so a rejected form leaves the model untouched.
     */
    private void submitForm() {
        InvoiceTitleModel entity = data;

        if (null != data && !TextUtils.isEmpty(data.getId())) {
            entity.Id = data.getId();
        }

        // Personal titles need only a name; phone and email are optional but must be valid when
        // given. Unit-only fields such as TaxpayerCode are not written here and keep whatever the
        // model held.
        if (binding.rbPersonal.isChecked()) {
            String name = binding.tvUnitName.getText().toString().trim();
            String phone = binding.tvPhone.getText().toString().trim();
            String email = binding.tvMail.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toaster.showShort("请填写抬头名称");
                return;
            } else if (!TextUtils.isEmpty(phone) && !AppHelper.isValidPhone(phone)) {
                toaster.showShort("手机号码格式不正确");
                return;
            } else if (!TextUtils.isEmpty(email) && !AppHelper.isValidEmail(email)) {
                toaster.showResShort(R.string.eip_email_tips);
                return;
            }

            entity.Name = name;
            entity.MobilePhone = phone;
            entity.ReceiveEmail = email;
            entity.IsDefault = binding.btnSwitch.isChecked();
            entity.UseType = 1;
        } else {
            String name = binding.tvUnitName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toaster.showShort("请填写抬头名称");
                return;
            }
            String taxpayer = binding.tvTaxpayer.getText().toString().trim();
            if (TextUtils.isEmpty(taxpayer)) {
                toaster.showShort("请输入纳税人识别号");
                return;
            } else if (taxpayer.length() < 15) {
                toaster.showShort("请输入15-20位数字、英文字");
                return;
            }
            String bank = binding.tvBank.getText().toString().trim();
            String bankAccount = binding.tvBankAccount.getText().toString().trim();
            String tel = binding.tvUnitPhone.getText().toString().trim();
            String address = binding.tvAddress.getText().toString().trim();
            String mobilePhone = binding.tvPhone.getText().toString().trim();
            String email = binding.tvMail.getText().toString().trim();

            if (!TextUtils.isEmpty(mobilePhone) && !AppHelper.isValidPhone(mobilePhone)) {
                toaster.showShort("手机号码格式不正确");
                return;
            } else if (!TextUtils.isEmpty(email) && !AppHelper.isValidEmail(email)) {
                toaster.showResShort(R.string.eip_email_tips);
                return;
            }

            entity.TaxpayerCode = taxpayer;
            entity.BankName = bank;
            entity.BankAccount = bankAccount;
            entity.Name = name;
            entity.TelPhone = tel;
            entity.Address = address;
            entity.MobilePhone = mobilePhone;
            entity.ReceiveEmail = email;
            entity.IsDefault = binding.btnSwitch.isChecked();
            entity.UseType = 0;
        }
        // Remarks are stored for both types and are not trimmed.
        entity.Remark = binding.tvRemarks.getText().toString();
        saveTitle(entity);
    }

    /**
     * Called only in add mode, so suggestAdapter stays null in edit mode. It binds the adapter to
     * the name field, adds a click handler that loads the chosen title's details, and adds a
     * watcher that searches as the name is typed.
     */
    private void initSuggestSearch() {
        nameInput = binding.tvUnitName;
        suggestAdapter = new InvoiceTitleAdapter4(suggestions);

        nameInput.setAdapter(suggestAdapter);

        nameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InvoiceTitleItem item = suggestions.get(position);
                // This setText also fires the search watcher below, which can send one more search
                // for the chosen name.
                nameInput.setText(item.Name);
                nameInput.setSelection(item.Name.length());

                KeyboardUtils.hideSoftInput(nameInput);

                // Looks up the title by its Code and fills the taxpayer code, bank, account, phone
                // and address from the reply; the name is already set from the list item.
                SearchInvoiceTitleDetailRequest request = new SearchInvoiceTitleDetailRequest();
                request.Code = item.getCode();
                addSubscription(InvoiceTitleApi.INSTANCE
                        .searchInvoiceTitleDetail(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(new LoadingObserver<SearchInvoiceTitleDetailResponse>(getActivityContext()) {
                            @Override
                            public void onSuccess(SearchInvoiceTitleDetailResponse apiResponseBase) {
                                binding.tvTaxpayer.setText(apiResponseBase.TaxpayerCode);
                                binding.tvBank.setText(apiResponseBase.BankName);
                                binding.tvBankAccount.setText(apiResponseBase.BankAccount);
                                binding.tvUnitPhone.setText(apiResponseBase.TelPhone);
                                binding.tvAddress.setText(apiResponseBase.Address);
                            }

                            @Override
                            protected void showMessage(String errorMessage) {
                                super.showMessage(errorMessage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));
            }
        });
        binding.tvUnitName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence name, int start, int before, int count) {
                // Searches start at three characters; shorter text leaves the current suggestions
                // as they are. The full current text is sent as PartialName.
                if (name.length() > 2) {
                    if(!suggestEnabled) {
                        return;
                    }
                    searchSequence++;
                    final int requestSequence = searchSequence;

                    SearchInvoiceTitlesRequest request = new SearchInvoiceTitlesRequest();
                    request.PartialName = binding.tvUnitName.getText().toString();
                    addSubscription(InvoiceTitleApi.INSTANCE
                            .searchInvoiceTitles(request)
                            .compose(RxTransformers.ioToMainTransformer())
                            .subscribeWith(new ApiObserver<SearchInvoiceTitlesResponse>() {
                                @Override
                                protected void showMessage(String errorMessage) {
                                    // Errors clear the list and show a toast only for the newest
                                    // request.
                                    if (searchSequence != requestSequence) return;
                                    suggestions.clear();
                                    suggestAdapter.notifyDataSetChanged();
                                    toaster.showShort(errorMessage);
                                }

                                @Override
                                public void onSuccess(SearchInvoiceTitlesResponse apiResponseBase) {
                                    // A newest reply replaces the whole list with its Items.
                                    if (searchSequence != requestSequence) return;
                                    suggestions.clear();
                                    suggestions.addAll(apiResponseBase.Items);
                                    suggestAdapter.notifyDataSetChanged();
                                }
                            }));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Update posts type 3 with the reply's Data and finishes. Create posts type 2 with the new
     * Data and then either finishes when isFromDetailCreate is true, or opens the detail route.
     * That route gets a one-item list wrapping the new Data, isAdd set to true and
     * FLAG_ACTIVITY_NEW_TASK, with an ActivityFinisher passed as the navigation callback.
     */
    private void saveTitle(InvoiceTitleModel entity) {
        if (isEditMode) {
            addSubscription(ltd.deepblue.eip.api.service.InvoiceTitleApi.getInvoiceTitleService().updateInvoiceTitle(entity).compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(new LoadingObserver<UpdateInvoiceTitleResponse>(this) {
                        @Override
                        public void onSuccess(UpdateInvoiceTitleResponse updateInvoiceTitleResponse) {
                            toaster.showResShort(R.string.eip_success);

                            ExtraHolder<EventMessage> eventHolder = new ExtraHolder<>();
                            eventHolder.value = new EventMessage();
                            eventHolder.value.type = 3;
                            eventHolder.value.data = updateInvoiceTitleResponse.Data;
                            EventBus.getDefault().post(eventHolder);
                            InvoiceTitleAddOrEditActivity.this.finish();
                        }
                    }));
        } else {
            addSubscription(ltd.deepblue.eip.api.service.InvoiceTitleApi.getInvoiceTitleService().createInvoiceTitle(entity)
                    .compose(RxTransformers.loginResultTransformer())
                    .subscribeWith(new LoadingObserver<CreateInvoiceTitleResponse>(this) {
                        @Override
                        public void onSuccess(CreateInvoiceTitleResponse createInvoiceTitleResponse) {
                            toaster.showResShort(R.string.eip_success);

                            ExtraHolder<EventMessage> eventMessageExtraHolder = new ExtraHolder<>();
                            eventMessageExtraHolder.value = new EventMessage();
                            eventMessageExtraHolder.value.data = createInvoiceTitleResponse.Data;
                            eventMessageExtraHolder.value.type = 2;
                            EventBus.getDefault().post(eventMessageExtraHolder);
                            if(isFromDetailCreate){
                                finish();
                            }else{

                                List<InvoiceTitleModelItem> mList = new ArrayList<>();
                                mList.add(new InvoiceTitleModelItem(createInvoiceTitleResponse.Data, 0));
                                //跳转详情页面
                                ARouter.getInstance().build("/App/InvoiceTitle/Detail")
                                        .withObject("mList", mList)
                                        .withBoolean("isAdd", true)
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation(InvoiceTitleAddOrEditActivity.this.getActivityContext(), new ActivityFinisher(InvoiceTitleAddOrEditActivity.this.getActivityContext()));
                            }

                        }
                    }));
        }
    }

    /**
     * Personal layout: replaces any earlier length watcher and turns suggestions off. It
     * increments searchSequence so replies still in flight are dropped, empties the list, and
     * hides groupPersonal and the remark field.
     */
    private void switchToPersonal() {
        binding.labelUnitName.setText(R.string.eip_real_name);
        binding.tvUnitName.setHint(R.string.eip_real_name_hint);
        binding.tvUnitName.setMaxEms(30); // 设置最大宽度为30个字符
        // 创建TextWatcher以实时检查输入长度
        binding.tvUnitName.removeTextChangedListener(nameLengthWatcher);
        nameLengthWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                base.util.log.Logger.d("=====beforeTextChanged",s);
                previousName = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                base.util.log.Logger.d("=====onTextChanged",s);
                // Over 30 characters, the text is set back to previousName. Example: 30 characters
                // plus a 2-character paste gives 32, so the 30-character text returns; that
                // setText re-enters this watcher with length 30, so no further revert happens.
                if (s.length() > 30) {
                    // 当输入超过30个字符时，恢复到之前的有效字符串
                    binding.tvUnitName.setText(previousName);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        binding.tvUnitName.addTextChangedListener(nameLengthWatcher);
        binding.groupPersonal.setVisibility(View.GONE);
        binding.rbPersonal.setChecked(true);
        suggestEnabled = false;
        searchSequence++;
        suggestions.clear();
        // The adapter exists only after initSuggestSearch, so in edit mode there is nothing to
        // notify.
        if(null!=suggestAdapter) {
            suggestAdapter.notifyDataSetChanged();
        }
        binding.mFlRemark.setVisibility(View.GONE);
        binding.lableRemark.setVisibility(View.GONE);

    }

    /**
     * Unit layout: shows groupPersonal and the remark field, re-enables suggestions and removes
     * the length watcher, so unit names are not reverted at 30 characters.
     */
    private void switchToUnit() {
        binding.labelUnitName.setText(R.string.eip_unit_name);
        binding.groupPersonal.setVisibility(View.VISIBLE);
        binding.rbUnit.setChecked(true);
        suggestEnabled = true;
        binding.tvUnitName.removeTextChangedListener(nameLengthWatcher);
        binding.mFlRemark.setVisibility(View.VISIBLE);
        binding.lableRemark.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // Fills data and isFromDetailCreate from the intent extras; initView2 then decides the
        // mode from data.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();

        // The confirmation dialog calls deleteTitle with the current model's Id only when its
        // right button is pressed.
        binding.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogBuilder(v.getContext())
                        .setTitle(getResources().getString(R.string.eip_delete_title_tips))
                        .setRightListener(view -> {
                            deleteTitle(data.Id);
                        })
                        .createDialog().show();
            }
        });

        binding.mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_title_add_or_edit;
    }

    @Override
    public void initView2() {

        // Add mode starts from an empty model and hides the delete button; the type radios stay,
        // so a personal title can be chosen.
        if (data == null) {
            // 新增发票抬头

            data = new InvoiceTitleModel();
            fillUserInfo();
            initSuggestSearch();
            binding.mBtnDelete.setVisibility(View.GONE);
        } else {
            // 编辑模式
            topBar.setTitle(R.string.eip_edit_invoice_header);
            // Edit mode hides the default switch, the unit-name divider and groupIsAdd, reuses the
            // remark label for a note, and sets the name field's top margin to 11dp. UseType 0 or
            // 1 chooses the layout, and fillForm then fills every field.
            isEditMode = true;
            binding.lableRemark.setText("修改发票抬头，不影响已开具的发票");
            binding.lableRemark.setTextColor(ResourceUtils.getColor(R.color.eip_text_color_1));
            binding.groupIsDefault.setVisibility(View.GONE);
            binding.viewLineUnitName.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) binding.tvUnitName.getLayoutParams()).topMargin = DensityUtils.dp2px(this, 11.0F);
            if(data.UseType == 0){
                switchToUnit();
            }else if(data.UseType == 1){
                switchToPersonal();
            }
            binding.groupIsAdd.setVisibility(View.GONE);
            fillForm();
        }

        // Attached after the form is filled, so the setChecked calls made while filling do not
        // trigger it. Only rbPersonal is watched, and losing its check is taken as choosing unit.
        // Calling setChecked(true) on an already checked button does not fire the listener again,
        // so switchToPersonal does not loop.
        binding.rbPersonal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 个人
                    switchToPersonal();
                } else {
                    // 单位
                    switchToUnit();
                }
            }
        });

        // 增加或编辑模式下都隐藏电话组
        binding.groupPhone.setVisibility(View.GONE);
        binding.tvRemarks.setText(data.Remark);

        KeyboardUtils.hideSoftInput(binding.tvRemarks);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        ScreenUtils.restoreDensity(this);

        // Add mode re-reads the session user on every resume, so the mail state follows changes
        // made on other screens; edit mode always hides the open-mail button.
        if (!isEditMode) {
            UserInfoModel userInfo = SessionCache.getInstance().getUserInfo();
            if (null != userInfo) {
                applyEmailState(userInfo);
            }
        } else {
            binding.btnOpenSecureMail.setVisibility(View.GONE);
        }
    }

    /**
     * Main-thread EventBus handler: replaces data with the posted model and shows its remark.
     * Other fields and isEditMode stay as they were, and a later save writes into this new model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(InvoiceTitleModel invoiceTitle) {
        this.data = invoiceTitle;
        binding.tvRemarks.setText(invoiceTitle.Remark);
    }
}

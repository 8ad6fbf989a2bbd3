/*
 * Screen where a user adds a first invoice title. Typing three or more characters into the company
 * name field searches matching titles and fills a drop-down. Picking a match loads its details
 * into a section below. Save validates the fields, fills invoiceTitleModel, creates the title on
 * the server, then opens the main route and posts an EventBus event with the result. A model
 * passed in through the "data" extra is injected in onPreInit. When none arrives, a new model is
 * created and the name search is wired up. Each start also sends a user-info save request.
 */
package ltd.deepblue.eip.ui.activity.invoicetitle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.api.service.InvoiceTitleApi;
import ltd.deepblue.eip.databinding.EipActivityAddFirstInvoiceTitleBinding;
import ltd.deepblue.eip.holder.general.EventMessage;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleItem;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.SaveUserInfoRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitleDetailRequest;
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitlesRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoicetitle.CreateInvoiceTitleResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitleDetailResponse;
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitlesResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.InvoiceTitleAdapter4;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.arouter.ActivityFinisher;

/**
 * 首次添加发票抬头
 */
@Route(path = "/App/InvoiceTitle/AddFirstInvoiceTitleActivity")
public class AddFirstInvoiceTitleActivity extends DataBindingActivity<EipActivityAddFirstInvoiceTitleBinding> {

    /**
     * ARouter.inject sets this in onPreInit from the "data" extra. initView2 replaces it with a
     * new model if it is still null.
     */
    @Autowired
    InvoiceTitleModel invoiceTitleModel;

    /**
     * 公司名称输入框
     */
    private AutoCompleteTextView nameInput;

    private InvoiceTitleAdapter4 adapter;

    /**
     * The adapter shares this list, which is cleared and refilled in place, so a drop-down
     * position indexes it directly.
     */
    private final List<InvoiceTitleItem> items = new ArrayList<>();

    /**
     * The most recent name search; responses from any other search are ignored.
     */
    private ApiObserver searchObserver;

    /**
     * 初始化公司输入框
     */
    private void initNameInput() {
        // 初始化公司名称listview
        nameInput = binding.tvUnitName;

        adapter = new InvoiceTitleAdapter4(items);

        nameInput.setAdapter(adapter);

        nameInput.setOnItemClickListener(this::onInvoiceTitleSelected);

        binding.tvUnitName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Three or more characters start a search, and each further keystroke sends a new
                // request.
                if (s.length() > 2) {
                    SearchInvoiceTitlesRequest request = new SearchInvoiceTitlesRequest();
                    request.PartialName = binding.tvUnitName.getText().toString();
                    ApiObserver observer = ltd.deepblue.eip.http.apiimp.InvoiceTitleApi.INSTANCE.searchInvoiceTitles(request)
                            .compose(RxTransformers.ioToMainTransformer())
                            .subscribeWith(new ApiObserver<SearchInvoiceTitlesResponse>() {

                                @Override
                                protected void showMessage(String message) {
                                    // This is the stale-reply check. Typing "abc" then "abcd"
                                    // sends two requests. If the "abc" reply arrives last, it is
                                    // dropped because searchObserver already points at the "abcd"
                                    // observer.
                                    if (this != searchObserver) {
                                        return;
                                    }
                                    // On an error the drop-down is emptied so old suggestions are
                                    // not offered, then the message is shown.
                                    AddFirstInvoiceTitleActivity.this.items.clear();
                                    adapter.notifyDataSetChanged();
                                    AddFirstInvoiceTitleActivity.this.toaster.showShort(message);
                                }

                                @Override
                                public void onSuccess(SearchInvoiceTitlesResponse searchInvoiceTitleResponse) {
                                    if (this != searchObserver) {
                                        return;
                                    }
                                    AddFirstInvoiceTitleActivity.this.items.clear();
                                    AddFirstInvoiceTitleActivity.this.items.addAll(searchInvoiceTitleResponse.Items);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                    searchObserver = observer;
                    // The observer is also added to the activity's subscriptions, so onDestroy
                    // disposes it.
                    addSubscription(observer);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the name hides the detail section and empties every detail field, so a
                // later save does not send the details of a previously picked title.
                if (TextUtils.isEmpty(binding.tvUnitName.getText())) {
                    binding.vlInvoiceTitleInfo.setVisibility(View.GONE);
                    binding.tvTaxpayer.setText("");
                    binding.tvBank.setText("");
                    binding.tvBankAccount.setText("");
                    binding.tvUnitPhone.setText("");
                    binding.tvAddress.setText("");
                }
            }
        });
    }

    private void onInvoiceTitleSelected(AdapterView parent, View view, int position, long id) {
        InvoiceTitleItem invoiceTitleItem = items.get(position);
        // Setting the text fires the text watcher, which sends one more name search when the name
        // has three or more characters.
        nameInput.setText(invoiceTitleItem.Name);
        nameInput.setSelection(invoiceTitleItem.Name.length());
        KeyboardUtils.hideSoftInput(nameInput);


        SearchInvoiceTitleDetailRequest request = new SearchInvoiceTitleDetailRequest();
        // Details are fetched by the item's code. On success the detail section is made visible
        // and filled, which also turns on the taxpayer checks in saveInvoiceTitle.
        request.Code = invoiceTitleItem.getCode();

        ApiObserver apiObserver =
                ltd.deepblue.eip.http.apiimp.InvoiceTitleApi.INSTANCE.searchInvoiceTitleDetail(request)
                        .compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(new LoadingObserver<SearchInvoiceTitleDetailResponse>(getActivityContext()) {

                            @Override
                            public void onSuccess(SearchInvoiceTitleDetailResponse response) {
                                binding.vlInvoiceTitleInfo.setVisibility(View.VISIBLE);
                                binding.tvTaxpayer.setText(response.TaxpayerCode);
                                binding.tvBank.setText(response.BankName);
                                binding.tvBankAccount.setText(response.BankAccount);
                                binding.tvUnitPhone.setText(response.TelPhone);
                                binding.tvAddress.setText(response.Address);
                            }
                        });
        addSubscription(apiObserver);
    }

    private void onSaveClicked(View view) {
        saveInvoiceTitle();
    }

    private void onHomeClicked(View view) {
        // Skip opens the main route without saving and passes an ActivityFinisher built for this
        // activity.
        ARouter.getInstance().build("/App/Main").navigation(this.getActivityContext(), new ActivityFinisher(getActivityContext()));
    }

    /**
     * 提交发票抬头，成功后跳转首页并发送事件
     *
     * @param invoiceTitleModel 要保存的发票抬头
     */

    private void createInvoiceTitle(final InvoiceTitleModel invoiceTitleModel) {
        addSubscription(InvoiceTitleApi.getInvoiceTitleService().createInvoiceTitle(invoiceTitleModel)
                .compose(RxTransformers.<CreateInvoiceTitleResponse>loginResultTransformer())
                .subscribeWith(new LoadingObserver<CreateInvoiceTitleResponse>(this) {
                    @Override
                    public void onSuccess(CreateInvoiceTitleResponse createCollectInfoResponse) {
                        toaster.showResShort(R.string.eip_success);
                        ARouter.getInstance().build("/App/Main").navigation(getActivityContext(), new ActivityFinisher(getActivityContext()));
                        // The event is an ExtraHolder wrapping an EventMessage with type 2 and the
                        // response Data, so subscribers must accept ExtraHolder to receive it.
                        ExtraHolder<EventMessage> extra = new ExtraHolder<>();
                        EventMessage message = new EventMessage();
                        extra.value = message;
                        message.data = createCollectInfoResponse.Data;
                        message.type = 2;
                        EventBus.getDefault().post(extra);
                    }
                }));
    }

    /**
     * 保存抬头
     */
    private void saveInvoiceTitle() {

        if (invoiceTitleModel != null && !TextUtils.isEmpty(invoiceTitleModel.getId())) {
            // 更新，设置ID
            invoiceTitleModel.Id = invoiceTitleModel.getId();
        }

        String companyName = binding.tvUnitName.getText().toString().trim();
        // Validation stops at the first failure with a toast and sends nothing.
        if (TextUtils.isEmpty(companyName)) {
            toaster.showShort("请填写抬头名称");
            return;
        }

        String taxpayer = binding.tvTaxpayer.getText().toString().trim();
        // Taxpayer checks apply only while the detail section is visible. When it is hidden, an
        // empty taxpayer code passes.
        if (binding.vlInvoiceTitleInfo.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(taxpayer)) {
                toaster.showShort("请输入纳税人识别号");
                return;
            }
            // Only a lower bound is checked: a 14-character code is rejected, while 15 or more
            // characters pass whatever the content.
            if (taxpayer.length() < 15) {
                toaster.showShort("请输入15-20位数字、英文字");
                return;
            }
        }
        String bank = binding.tvBank.getText().toString().trim();
        String account = binding.tvBankAccount.getText().toString().trim();
        String phone = binding.tvUnitPhone.getText().toString().trim();
        String address = binding.tvAddress.getText().toString().trim();

        invoiceTitleModel.TaxpayerCode = taxpayer;
        invoiceTitleModel.BankName = bank;
        invoiceTitleModel.BankAccount = account;
        invoiceTitleModel.Name = companyName;
        invoiceTitleModel.TelPhone = phone;
        invoiceTitleModel.Address = address;
        // UseType is 0 by default and 1 when the taxpayer code is empty. For example, a name saved
        // with hidden details and no code is sent with UseType 1.
        invoiceTitleModel.UseType = 0;

        if (TextUtils.isEmpty(taxpayer)) {
            // 这是个人信息
            invoiceTitleModel.UseType = 1;
        }

        createInvoiceTitle(invoiceTitleModel);
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
        // This runs before initView2, so invoiceTitleModel is already injected when initView2
        // tests it for null.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView2() {
        // Only a missing model gets the name search. With an injected model, nameInput stays unset
        // and typing triggers no lookup.
        if(invoiceTitleModel == null) {
            invoiceTitleModel = new InvoiceTitleModel();
            initNameInput();
        }
        binding.groupisAdd.setVisibility(View.GONE);
        binding.btnSave.setOnClickListener(this::onSaveClicked);
        binding.btnSkip.setOnClickListener(this::onHomeClicked);

        // The request is sent each time this screen is created and its reply is ignored. It is
        // added to subscriptions so onDestroy disposes it.
        SaveUserInfoRequest request = new SaveUserInfoRequest.Builder().NoviceBoot(true).OperationType(6).build();
        ApiObserver<ApiResponseBase> observer =
                AccountApi2.getInstance().saveMembers(request).compose(RxTransformers.ioToMainTransformer())
                        .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {

                            @Override
                            public void onSuccess(ApiResponseBase response) {
                            }
                        });
        addSubscription((LoadingObserver) observer);
    }

    @Override
    protected boolean isStatusBarTinted() {
        // Turns off the base status bar color for this screen.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eip_activity_add_first_invoice_title;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity first, then the main route is opened.
        super.onBackPressed();
        ARouter.getInstance().build("/App/Main").navigation(getActivityContext(), new ActivityFinisher(getActivityContext()));
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
}

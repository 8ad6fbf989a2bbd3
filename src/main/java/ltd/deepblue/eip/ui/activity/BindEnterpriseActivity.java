/*
 * Lets the user choose an enterprise and submit the invoices passed in the intent as a sheet.
 * onCreate reads the invoice list and the from_main flag, builds the views, wires the listeners
 * and then loads the user's enterprises. Two adapters show the enterprises already bound and those
 * available to bind. Each adapter's callback stores the pick in selectedEnterprise and clears the
 * other adapter's highlight, so only one row is selected at a time. The load result picks a
 * default: the first bound enterprise, otherwise the first available one, otherwise a no-data
 * layout. Submitting sends the bill ids with the selected enterprise and opens the returned
 * forward URL in BrowserActivity.
 */
package ltd.deepblue.eip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.callback.EnterpriseCallback;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.OaApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.enterprise.EnterpriseModel;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.QueryUserEnterpriseRequest;
import ltd.deepblue.eip.http.request.SubmitSheetRequest;
import ltd.deepblue.eip.http.response.SubmitSheetResult;
import ltd.deepblue.eip.http.response.UserEnterpriseResult;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.ui.adapter.EnterpriseBindingAdapter;
import ltd.deepblue.eip.view.CustomListView;
import ltd.deepblue.eip.view.LoadingDialog;

/**
 * 绑定企业
 */
@Deprecated
public class BindEnterpriseActivity extends BasicAnimActivity {
    private ImageButton backButton;
    private CustomListView historyListView;
    private CustomListView enterpriseListView;
    private EnterpriseBindingAdapter historyAdapter;
    private EnterpriseBindingAdapter enterpriseAdapter;
    /**
     * Holds enterprises the user may bind; the load result replaces its contents only when the
     * response has at least one.
     */
    private final List<EnterpriseModel> availableEnterprises = new ArrayList<>();
    /**
     * Holds enterprises already bound; the history list shows these.
     */
    private final List<EnterpriseModel> currentEnterprises = new ArrayList<>();
    private TextView noBindingText;
    private LinearLayout availableEnterpriseControl;
    private ImageView availableArrow;
    private TextView submitButton;

    /**
     * Shared by both adapter callbacks, the load defaults and the submit listener; it stays null
     * until a default is picked or a row is tapped.
     */
    private EnterpriseModel selectedEnterprise;
    private LoadingDialog loadingDialog;

    private List<InvoiceItemModel> invoiceItems = new ArrayList<>();
    /**
     * True when opened with from_main, in which case the submit button is hidden and the screen
     * only lists enterprises.
     */
    private volatile boolean fromMain = false;

    private LinearLayout noDataLayout;
    private ScrollView scrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_enterprise);
        // The extra can be absent, leaving invoiceItems null; submitSheet handles that by sending
        // an empty bill list.
        invoiceItems = (List<InvoiceItemModel>) getIntent().getSerializableExtra("data");
        fromMain = getIntent().getBooleanExtra("from_main", false);
        initViews();
        // Listeners are set after initViews because they attach to the views it looks up, and the
        // load runs last because its callback updates those views and adapters.
        setListeners();
        loadUserEnterprises();
    }

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        historyListView = findViewById(R.id.lv_history);
        enterpriseListView = findViewById(R.id.lv_enterprise);

        historyAdapter = new EnterpriseBindingAdapter(this, currentEnterprises, new EnterpriseCallback() {
            @Override
            public void onEnterpriseSelected(EnterpriseModel enterpriseModel) {
                selectedEnterprise = enterpriseModel;
                // A pick in the bound list sets the available list's selectedPosition to -1 and
                // redraws it, so that list shows no highlight.
                enterpriseAdapter.selectedPosition = -1;
                enterpriseAdapter.notifyDataSetChanged();
            }
        });
        enterpriseAdapter = new EnterpriseBindingAdapter(this, availableEnterprises, new EnterpriseCallback() {
            @Override
            public void onEnterpriseSelected(EnterpriseModel enterpriseModel) {
                selectedEnterprise = enterpriseModel;
                // The reverse case: a pick in the available list clears the bound list's
                // highlight.
                historyAdapter.selectedPosition = -1;
                historyAdapter.notifyDataSetChanged();
            }
        });

        historyListView.setAdapter(historyAdapter);
        enterpriseListView.setAdapter(enterpriseAdapter);

        noBindingText = findViewById(R.id.tv_no_binding);
        availableEnterpriseControl = findViewById(R.id.ll_available_enterprise_control);
        availableArrow = findViewById(R.id.iv_available);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Only from_main hides the button; otherwise it stays visible.
        if (fromMain) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
        }

        noDataLayout = findViewById(R.id.ll_no_data);
        scrollView = findViewById(R.id.scroll_view);

    }

    private void submitSheet(String enterpriseId, String enterpriseUserId, String enterpriseName) {
        List<String> billIds = new ArrayList<>();
        // Null or empty invoice input gives an empty bill list; otherwise each invoice's id is
        // added in order, e.g. three invoices give three ids.
        if (invoiceItems != null && invoiceItems.size() > 0) {
            for (int i = 0; i < invoiceItems.size(); i++) {
                billIds.add(invoiceItems.get(i).getId());
            }
        }

        SubmitSheetRequest request = new SubmitSheetRequest.Builder()
                .Bills(billIds)
                .EnterpriseId(enterpriseId)
                .EnterpriseUserId(enterpriseUserId)
                .EnterpriseName(enterpriseName)
                .build();

        // The enterprise id, enterprise user id and name all come from selectedEnterprise at the
        // moment the submit button is tapped.
        addSubscription(OaApi.getOaService().submitSheet(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<SubmitSheetResult>() {

                    @Override
                    protected void showLoading() {
                        // The dialog is created on first use and reused for later submits.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(BindEnterpriseActivity.this, R.style.dialog_for_loading);
                        }
                        loadingDialog.show();
                    }

                    @Override
                    public void hideLoading() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(SubmitSheetResult response) {
                        // The forward URL from the response is opened in BrowserActivity with a
                        // fixed title.
                        Intent intent = new Intent(BindEnterpriseActivity.this, BrowserActivity.class);
                        intent.putExtra("url", response.getForwardUrl());
                        intent.putExtra("title", "OA报销界面");
                        AppHelper.launchActivity(BindEnterpriseActivity.this, intent);
                    }
                }));
    }


    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        availableEnterpriseControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the available list. When visible it is hidden and the arrow shows the
                // closed icon; when hidden it is shown with the expand icon.
                if (enterpriseListView.getVisibility() == View.VISIBLE) {
                    enterpriseListView.setVisibility(View.GONE);
                    availableArrow.setImageResource(R.drawable.ic_enterprise_close);
                } else {
                    enterpriseListView.setVisibility(View.VISIBLE);
                    availableArrow.setImageResource(R.drawable.ic_enterprise_expend);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a tap does nothing; the load usually picks a default, so
                // this only happens when no enterprise came back.
                if (selectedEnterprise != null) {
                    submitSheet(selectedEnterprise.getId(), selectedEnterprise.getUserId(), selectedEnterprise.getName());
                }
            }
        });

    }


    private void loadUserEnterprises() {
        QueryUserEnterpriseRequest request = new QueryUserEnterpriseRequest();
        // Like submitSheet, this request is registered through addSubscription.
        addSubscription(OaApi.getOaService().queryUserEnterprise(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<UserEnterpriseResult>() {
                    @Override
                    protected void showLoading() {
                        loadingDialog = new LoadingDialog(BindEnterpriseActivity.this, R.style.dialog_for_loading);
                        loadingDialog.show();
                    }

                    @Override
                    public void hideLoading() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(UserEnterpriseResult response) {
                        // The available block runs first, so the bound block below can still
                        // override its selection and arrow state.
                        if (response.getAvailableEnterprises() != null && response.getAvailableEnterprises().size() > 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            availableEnterprises.clear();
                            availableEnterprises.addAll(response.getAvailableEnterprises());
                            enterpriseAdapter.updateData(availableEnterprises);
                            availableArrow.setImageResource(R.drawable.ic_enterprise_expend);
                            submitButton.setEnabled(true);
                        }

                        // Bound enterprises take priority for the default selection, as in the
                        // trace below.
                        if (response.getCurrentEnterprises() != null && response.getCurrentEnterprises().size() > 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            currentEnterprises.clear();
                            currentEnterprises.addAll(response.getCurrentEnterprises());
                            // Example: 2 bound and 3 available gives history row 0 selected,
                            // selectedEnterprise set to the first bound entry, and the available
                            // list collapsed.
                            historyAdapter.selectedPosition = 0;
                            selectedEnterprise = currentEnterprises.get(0);
                            historyAdapter.updateData(currentEnterprises);
                            noBindingText.setVisibility(View.GONE);
                            historyListView.setVisibility(View.VISIBLE);
                            // The available list is collapsed and the arrow set to the closed
                            // icon, matching the state the toggle listener expects.
                            enterpriseListView.setVisibility(View.GONE);
                            availableArrow.setImageResource(R.drawable.ic_enterprise_close);
                            submitButton.setEnabled(true);
                        } else {
                            // With no bound enterprises, the no-binding hint is shown in place of
                            // the history list.
                            scrollView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            noBindingText.setVisibility(View.VISIBLE);
                            historyListView.setVisibility(View.GONE);
                            // This checks the field, which the first block filled only when the
                            // response had available enterprises. Example: 0 bound and 2 available
                            // selects the first available one and leaves that list expanded.
                            if (availableEnterprises != null && availableEnterprises.size() > 0) {
                                enterpriseAdapter.selectedPosition = 0;
                                selectedEnterprise = availableEnterprises.get(0);
                                enterpriseAdapter.notifyDataSetChanged();
                                submitButton.setEnabled(true);
                            } else {
                                //暂未绑定所属企业
                                scrollView.setVisibility(View.GONE);
                                // With neither kind present, the scroll view is hidden, the
                                // no-data layout is shown and selectedEnterprise keeps its
                                // previous value.
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));
    }
}

/*
 * Shows one invoice title passed in the "model" intent extra and lets the user close the screen,
 * edit the title or delete it. onCreate reads the model, bindData copies its non-empty fields into
 * the views, and bindClickListeners wires the three buttons. Delete goes through a confirmation
 * dialog, then onDeleteConfirm and deleteInvoiceTitle, which sends a delete request and shows a
 * loading dialog while it runs. On success it shows a toast, posts an EventSlot on the default
 * EventBus and finishes.
 */
package ltd.deepblue.eip.ui.activity;

import base.util.log.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ltd.deepblue.eip.api.service.InvoiceApi;
import ltd.deepblue.eip.holder.general.EventSlot;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoicetitle.InvoiceTitleModel;
import ltd.deepblue.eip.http.request.DeleteInvoiceTitleRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.BasicAnimActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.LoadingDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票抬头详情界面
 * ltd.deepblue.eip.ui.activity
 */
@Deprecated
public class InvoiceTitleDetailActivity extends BasicAnimActivity {

    /**
     * Alternative containers: bindData makes exactly one of these two visible, depending on the
     * title's use type.
     */
    private LinearLayout personalLayout;
    private LinearLayout companyLayout;
    private TextView bankNameText;
    private TextView addressText;
    private TextView nameText;
    /**
     * Holds the same name as nameText; the post-layout check in bindData leaves only one of the
     * two visible.
     */
    private TextView nameAltText;
    private TextView telPhoneText;
    private TextView taxpayerCodeText;
    private TextView bankAccountText;
    private ImageView barcodeImageView;
    private TextView receiveEmailText;
    private TextView mobilePhoneText;
    /**
     * The three copy views get the same values as the name, mobile phone and email views.
     */
    private TextView nameCopyText;
    private TextView mobilePhoneCopyText;
    private TextView receiveEmailCopyText;
    private ImageButton backButton;
    private ImageButton editButton;
    private ImageButton deleteButton;

    /**
     * Created on the first delete request and reused for any later request.
     */
    private LoadingDialog loadingDialog;

    /**
     * onCreate replaces this with the "model" extra, which is null when the extra is absent, so
     * every later use checks for null.
     */
    private InvoiceTitleModel invoiceTitle = new InvoiceTitleModel();

    /**
     * The model must be read before bindData reads it and before the click listeners capture it.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_title_detail);

        invoiceTitle = (InvoiceTitleModel) getIntent().getSerializableExtra("model");
        initData();
        bindData();
        bindClickListeners();
    }

    /**
     * Deletion starts only from the dialog's right-button listener, onDeleteConfirm.
     */
    private void showDeleteDialog(View view) {
        DialogBuilder builder = new DialogBuilder(view.getContext());
        builder.setTitle(getResources().getString(R.string.eip_delete_title_tips))
                .setRightListener(this::onDeleteConfirm)
                .createDialog()
                .show();
    }

    private void initData() {

    }

    private void bindData() {
        // Use type 0 selects the personal layout. Any other value, such as 1, or a null model
        // selects the company layout.
        if (invoiceTitle != null && invoiceTitle.getUseType() == 0) {
            personalLayout.setVisibility(View.VISIBLE);
            companyLayout.setVisibility(View.GONE);
        } else {
            personalLayout.setVisibility(View.GONE);
            companyLayout.setVisibility(View.VISIBLE);
        }

        // Each field is written only when it is non-empty, so a missing or empty value leaves the
        // view's layout text unchanged.
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getTaxpayerCode())) {
            taxpayerCodeText.setText(invoiceTitle.getTaxpayerCode());
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getBankName())) {
            bankNameText.setText(invoiceTitle.getBankName());
            // The line count is known only after the view has been laid out, so the check is
            // posted to run after layout. One line is aligned to the end; wrapped text is aligned
            // to the start.
            bankNameText.post(new Runnable() {
                public void run() {
                    if (bankNameText.getLineCount() == 1) {
                        bankNameText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        Logger.print(nameText.getLineCount() + "");
                    } else {
                        bankNameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                }
            });
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
            bankAccountText.setText(invoiceTitle.getBankAccount());
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getName())) {
            nameText.setText(invoiceTitle.getName());
            nameCopyText.setText(invoiceTitle.getName());
            nameAltText.setText(invoiceTitle.getName());
            // The same post-layout check chooses the name view. A one-line name shows nameAltText
            // and hides nameText; a name that wraps onto two or more lines shows nameText, aligned
            // to the start.
            nameText.post(new Runnable() {
                public void run() {
                    if (nameText.getLineCount() == 1) {
                        nameAltText.setVisibility(View.VISIBLE);
                        nameText.setVisibility(View.GONE);
                        nameText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        Logger.print(nameText.getLineCount() + "");
                    } else {
                        nameAltText.setVisibility(View.GONE);
                        nameText.setVisibility(View.VISIBLE);
                        nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                }
            });
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getTelPhone())) {
            telPhoneText.setText(invoiceTitle.getTelPhone());
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getAddress())) {
            addressText.setText(invoiceTitle.getAddress());
            // The address follows the same one-line-or-wrapped alignment rule, with no alternate
            // view.
            addressText.post(new Runnable() {
                public void run() {
                    if (addressText.getLineCount() == 1) {
                        addressText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    } else {
                        addressText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                }
            });
        }
        // The barcode image is loaded through ImageBindings from the model's value, and only when
        // that value is non-empty.
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getBarcodeImage())) {
            ImageBindings.setImageUrl(barcodeImageView, invoiceTitle.getBarcodeImage());
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getReceiveEmail())) {
            receiveEmailText.setText(invoiceTitle.getReceiveEmail());
            receiveEmailCopyText.setText(invoiceTitle.getReceiveEmail());
        }
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getMobilePhone())) {
            mobilePhoneText.setText(invoiceTitle.getMobilePhone());
            mobilePhoneCopyText.setText(invoiceTitle.getMobilePhone());
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current model under the same "model" key this screen reads, so the
                // edit screen receives the title being shown.
                Intent intent = new Intent(InvoiceTitleDetailActivity.this, AddInvoiceHeaderActivity.class);
                intent.putExtra("model", invoiceTitle);
                AppHelper.launchActivity(InvoiceTitleDetailActivity.this, intent);
            }
        });

        deleteButton.setOnClickListener(this::showDeleteDialog);
    }

    /**
     * The clicked view is not used. With no model, no request is sent.
     */
    private void onDeleteConfirm(View v) {
        if (invoiceTitle == null) {
            return;
        }
        deleteInvoiceTitle(invoiceTitle.getId());
    }

    /**
     * Sends the given id string as Ids with DeleteType 0. ioToMainTransformer delivers the
     * callbacks on the main thread, where the dialog and finish() calls must run.
     */
    void deleteInvoiceTitle(String ids) {
        DeleteInvoiceTitleRequest request = new DeleteInvoiceTitleRequest.Builder()
                .DeleteType(0)
                .Ids(ids)
                .build();
        InvoiceApi.getInstance().deleteInvoiceTitle(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<ApiResponseBase>() {

                    @Override
                    protected void onStart() {
                        // The dialog is built lazily on the first request, and later requests
                        // reuse it.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(InvoiceTitleDetailActivity.this, R.style.dialog_for_loading);
                        }
                        loadingDialog.show();
                    }

                    @Override
                    public void hideLoading() {
                        // Dismisses only a dialog that exists and is on screen.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponseBase result) {
                        toaster.showResShort(R.string.eip_success);
                        // Subscribers to EventSlot are told of the deletion before this screen
                        // closes.
                        EventBus.getDefault().post(new EventSlot());
                        finish();
                    }

                });
    }
}

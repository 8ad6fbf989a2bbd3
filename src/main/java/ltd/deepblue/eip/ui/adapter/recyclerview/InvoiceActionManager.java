/*
 * Carries out bulk actions on a user's selected invoices: link and file sharing, updating,
 * deleting, editing purpose remarks, printing, exporting, and emailing an export. Public entry
 * points first check the selection. An empty list shows a prompt, and more than 100 items is
 * refused for sharing, printing and exporting. Each action then either opens a dialog whose button
 * calls a private helper, or calls an invoice or share service whose stream is composed with an
 * RxTransformers transformer and observed by a LoadingObserver or ApiObserver. Successful changes
 * post events on the default EventBus so other screens can react. Many helpers look up the screen
 * through App.getInstance().getTopActivity() at the moment they run rather than taking an Activity
 * argument.
 */
package ltd.deepblue.eip.ui.adapter.recyclerview;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.cache2.ConfigStore;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.api.service.InvoiceShareApi;
import ltd.deepblue.eip.callback.InvoiceSelectCallback;
import ltd.deepblue.eip.invoice.data.CrawlTask;
import ltd.deepblue.eip.holder.general.ExtraHolder;
import ltd.deepblue.eip.holder.general.SlotHolder;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoiceshare.InvoiceShare;
import ltd.deepblue.eip.http.model.invoiceshare.ThirdShare;
import ltd.deepblue.eip.http.request.NewDeleteInvoicesRequest;
import ltd.deepblue.eip.http.request.invoice.ExportInvoiceByEmailRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicesRequest;
import ltd.deepblue.eip.http.request.invoiceshare.ConfirmInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.CreateInvoiceShareRequest;
import ltd.deepblue.eip.http.request.invoiceshare.ExportInvoiceRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.DownloadOriginalFileResponse;
import ltd.deepblue.eip.http.response.invoice.UpdateInvoicesResponse;
import ltd.deepblue.eip.http.response.invoiceshare.ConfirmInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.CreateInvoiceShareResponse;
import ltd.deepblue.eip.http.response.invoiceshare.ExportInvoiceResponse;
import ltd.deepblue.eip.ui.adapter.entity.invoice.CheckableExpandableInvoice;
import ltd.deepblue.eip.ui.adapter.entity.invoice.ExpandableItemBase;
import ltd.deepblue.eip.utils.common.FileShareUtils;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.ClipboardHelper;
import ltd.deepblue.eip.util.FileDownloader;
import ltd.deepblue.eip.util.FileUtils;
import ltd.deepblue.eip.util.InvoiceSelector;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.util.UiUtils;
import ltd.deepblue.eip.view.LoadingDialog;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.ShareInvoiceDialog;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state except the singleton. Every action receives its inputs as arguments or captures
 * them in lambdas and callbacks, so one instance serves every screen.
 */
public class InvoiceActionManager {

    /**
     * volatile so a thread reading the field outside the lock sees a fully constructed object.
     */
    private static volatile InvoiceActionManager instance;

    /**
     * Creates the single instance lazily on the first call. Every later call returns that same
     * object.
     */
    public static synchronized InvoiceActionManager getInstance() {
        if (instance == null) {
            synchronized (InvoiceActionManager.class) {
                if (instance == null) {
                    instance = new InvoiceActionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the input order and any duplicates. An empty list gives an empty list, and a null list
     * throws NullPointerException at items.size().
     */
    public List<String> collectIds(List<InvoiceItemModel> items) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ids.add(items.get(i).getId());
        }
        return ids;
    }

    /**
     * Keeps only items whose Status is 1 or 2, in their original order. For example, statuses [0,
     * 1, 2, 3] give a list holding the second and third items.
     */
    public List<InvoiceItemModel> filterAvailable(List<InvoiceItemModel> items) {
        List<InvoiceItemModel> available = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            InvoiceItemModel item = items.get(i);
            if (item.Status == 1 || item.Status == 2) {
                available.add(item);
            }
        }
        return available;
    }

    /**
     * Each element is cast to CheckableExpandableInvoice, so any other ExpandableItemBase subtype
     * in the list throws ClassCastException.
     */
    public List<InvoiceItemModel> extractInvoices(List<ExpandableItemBase> expandables) {
        List<InvoiceItemModel> invoices = new ArrayList<>();
        for (ExpandableItemBase ei : expandables) {
            invoices.add(((CheckableExpandableInvoice) ei).invoiceItem);
        }
        return invoices;
    }

    /**
     * Ids are copied into a new list before the dialog opens, so changing the selection list
     * afterwards does not change what gets shared.
     */
    public void showShareDialog(Activity activity, List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        if (selected.size() > 100) {
            ToastUtil.getInstance().showShort("最多只能选择100张");
            return;
        }
        List<String> ids = collectIds(selected);
        // Every click in the dialog goes to handleLinkShareClick, which acts only on the four
        // link-share views.
        new ShareInvoiceDialog(activity, "将发票分享到", v -> handleLinkShareClick(activity, ids, v)).show();
    }

    // True when at least one item has a status (or share status) that the given type accepts.
    public boolean hasSelectableItems(int type, List<ExpandableItemBase> data) {
        // The flag is only ever set to true and the loop does not stop early, so one matching item
        // is enough. Types 3 and 4 apply the same test as type 1. Type 5 accepts ShareStatus 1 but
        // not 2, and any other type returns false. Example: Status 0 with ShareStatus 2 gives true
        // for types 1, 3 and 4 and false for type 5.
        boolean hasSelectable = false;
        for (ExpandableItemBase item : data) {
            CheckableExpandableInvoice ce = (CheckableExpandableInvoice) item;
            switch (type) {
                case 1:
                    if (ce.invoiceItem.Status == 1 || ce.invoiceItem.Status == 2
                            || ce.invoiceItem.ShareStatus == 1 || ce.invoiceItem.ShareStatus == 2) {
                        hasSelectable = true;
                    }
                    break;
                case 3:
                case 4:
                    if (ce.invoiceItem.ShareStatus == 1 || ce.invoiceItem.ShareStatus == 2
                            || ce.invoiceItem.Status == 1 || ce.invoiceItem.Status == 2) {
                        hasSelectable = true;
                    }
                    break;
                case 5:
                    if (ce.invoiceItem.Status == 1 || ce.invoiceItem.Status == 2
                            || ce.invoiceItem.ShareStatus == 1) {
                        hasSelectable = true;
                    }
                    break;
            }
        }
        return hasSelectable;
    }

    /**
     * The picker opens on whichever Activity is on top. Only onItemsLoaded does anything; the
     * other two callbacks are left empty.
     */
    public void selectAndUpdate(List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        Activity activity = App.getInstance().getTopActivity();
        InvoiceSelector.showPersonChargeTypePicker(activity, selected, new InvoiceSelectCallback() {
            @Override
            public void onTitleChanged(String s, int i) {
            }

            @Override
            public void onItemChecked(InvoiceItemModel invoiceItemModel, boolean isChecked) {
            }

            @Override
            public void onItemsLoaded(List<InvoiceItemModel> selectedItems) {
                // The list delivered by the picker, not the list passed into selectAndUpdate, is
                // what gets sent to the server.
                updateInvoices(selectedItems);
            }
        });
    }

    /**
     * Sends the full invoice models, so any fields changed locally beforehand (as applyPurpose
     * does) go to the server with them. Nothing is shown on failure apart from what
     * LoadingObserver itself shows.
     */
    private void updateInvoices(List<InvoiceItemModel> invoices) {
        UpdateInvoicesRequest request = new UpdateInvoicesRequest();
        request.setInvoices(invoices);
        InvoiceApi2.getService().updateInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<UpdateInvoicesResponse>(App.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(UpdateInvoicesResponse response) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                        // On success, an ExtraHolder carrying a new SlotHolder is passed to
                        // EventBus.getDefault().post. The delete path does the same.
                        ExtraHolder extraHolder = new ExtraHolder();
                        extraHolder.value = new SlotHolder();
                        EventBus.getDefault().post(extraHolder);
                    }
                });
    }

    /**
     * Nothing is deleted until the user presses the dialog's right button, which runs
     * deleteSelected on the same list reference.
     */
    public void confirmDelete(List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        new DialogBuilder(App.getInstance().getTopActivity())
                .setTitle("是否删除已选发票?")
                .setRightButtonStyle(R.string.eip_dialog_right_2, R.color.dialog_right_2)
                .setRightListener(v -> deleteSelected(selected, v))
                .createDialog().show();
    }

    /**
     * The size is checked again because the list is read when the button is tapped, not when the
     * dialog was built.
     */
    private void deleteSelected(List<InvoiceItemModel> selected, View v) {
        if (selected.size() > 0) {
            List<String> ids = collectIds(selected);
            deleteInvoices(ids);
        } else {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
        }
    }

    private void deleteInvoices(List<String> ids) {
        NewDeleteInvoicesRequest request = new NewDeleteInvoicesRequest();
        request.Ids = ids;
        // DeleteType is always 0 on this path.
        request.DeleteType = 0;
        InvoiceApi2.getService().deleteInvoices(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(App.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        ToastUtil.getInstance().showResShort(R.string.eip_success);
                        ExtraHolder extraHolder = new ExtraHolder();
                        extraHolder.value = new SlotHolder();
                        // Posts the same event shape as updateInvoices, so one subscriber can
                        // handle both update and delete results.
                        EventBus.getDefault().post(extraHolder);
                    }
                });
    }

    /**
     * Prefills the remark field with a purpose the selection already shares, then opens an input
     * dialog whose confirm button writes the text back through applyPurpose.
     */
    public void showRemarkDialog(List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        Activity activity = App.getInstance().getTopActivity();
        View view = View.inflate(activity, R.layout.dialog_remarks_new1, null);
        final EditText ed_remarks = view.findViewById(R.id.ed_remarks);
        // With a single invoice, its current purpose is shown and the cursor is placed at the end.
        if (selected.size() == 1) {
            ed_remarks.setText(selected.get(0).InvoicePurpose);
            ed_remarks.setSelection(ed_remarks.getText().length());
        } else {
            // Prefill only when every selected invoice has the same purpose
            boolean canSetDefaultPurpose = true;
            // Compares each adjacent pair; if every adjacent pair is equal, all purposes are
            // equal. Example: purposes A, A, B give true for the first pair and false for the
            // second, so no prefill. The && short-circuits after the first mismatch. Before that,
            // a null purpose on the left item throws NullPointerException, while a null on the
            // right just counts as different.
            for (int i = 0; i < selected.size(); i++) {
                if (i < selected.size() - 1) {
                    InvoiceItem first = selected.get(i);
                    InvoiceItem second = selected.get(i + 1);
                    canSetDefaultPurpose = canSetDefaultPurpose
                            && first.getInvoicePurpose().equals(second.getInvoicePurpose());
                }
            }
            if (canSetDefaultPurpose) {
                ed_remarks.setText(selected.get(0).InvoicePurpose);
                ed_remarks.setSelection(ed_remarks.getText().length());
            }
        }

        // Uses the top Activity again, which is the same Activity the view was inflated from as
        // long as it is still on top.
        BaseDialog dialog = new DialogBuilder(App.getInstance().getTopActivity())
                .setCustomView(view)
                .setTitle("请输入用途备注")
                .setRightListener(v -> applyPurpose(selected, ed_remarks, v))
                .createDialog();
        dialog.show();
        // Requested after show() so the field is in a visible window when the keyboard asks for
        // focus.
        KeyboardUtils.showSoftInput(ed_remarks);

        // For a single invoice, the text is set again after the dialog appears. The cursor is
        // moved only when the purpose is non-empty, because setSelection needs a valid offset.
        if (selected.size() == 1) {
            InvoiceItem item = selected.get(0);
            ed_remarks.setText(item.getInvoicePurpose());
            if (!TextUtils.isEmpty(item.getInvoicePurpose())) {
                ed_remarks.setSelection(item.getInvoicePurpose().length());
            }
        }
    }

    /**
     * Only items with Status 0 receive the trimmed text, but the whole selection is sent to
     * updateInvoices. Example: statuses [0, 1] mean only the first purpose changes, and both items
     * are submitted.
     */
    private void applyPurpose(List<InvoiceItemModel> selected, EditText ed_remarks, View v) {
        for (int i = 0; i < selected.size(); i++) {
            InvoiceItem invoiceItem = selected.get(i);
            if (invoiceItem.Status == 0) {
                invoiceItem.setInvoicePurpose(ed_remarks.getText().toString().trim());
            }
        }
        updateInvoices(selected);
    }

    /**
     * Suppresses the lint warning about ignored return values for this method.
     */
    @SuppressLint("CheckResult")
    public void printInvoices(List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        if (selected.size() > 100) {
            ToastUtil.getInstance().showShort("最多只能选择100张");
            return;
        }
        // One qualifying item is enough: category "2" with HasPdf set. Example: three selected
        // invoices with only one qualifying still navigate, and all three are passed to the
        // preview.
        boolean hasPdf = false;
        for (InvoiceItem item : selected) {
            if ("2".equals(item.InvoiceCategoryType) && item.HasPdf) {
                hasPdf = true;
            }
        }
        if (!hasPdf) {
            UiUtils.showMessageDialog(App.getInstance().getTopActivity(), "打印失败", "1.只能打印上传原始文件的电子发票");
            return;
        }
        // The full selection travels as an object extra under "mSelectedList"; the receiving
        // screen must read that exact key. The navigation callback does nothing on arrival.
        ARouter.getInstance().build("/App/Invoice/PreviewPrintingActivity")
                .withObject("mSelectedList", selected)
                .navigation(App.getAppContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard route) {

                    }
                });
    }

    /**
     * Unlike the update, delete and email calls, this one composes with ioToMainTransformer. When
     * the response has no ThirdShare, nothing further happens and no message is shown.
     */
    public void exportInvoices(Activity activity, List<InvoiceItemModel> selected) {
        if (selected.size() == 0) {
            ToastUtil.getInstance().showResShort(R.string.eip_select_invoice_first);
            return;
        }
        if (selected.size() > 100) {
            ToastUtil.getInstance().showShort("最多只能选择100张");
            return;
        }
        ExportInvoiceRequest request = new ExportInvoiceRequest();
        request.InvoiceIds = collectIds(selected);
        InvoiceApi2.getService().exportInvoice(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ExportInvoiceResponse>(activity) {
                    @Override
                    public void onSuccess(ExportInvoiceResponse response) {
                        if (response.ThirdShare != null) {
                            // The ReservedFive event is posted before the share board opens, only
                            // on a response that carries share data.
                            EventBus.getDefault().post(new ReservedFive());
                            showShareBoard(activity, selected, response.ThirdShare);
                        }
                    }
                });
    }

    /**
     * The button labels double as dispatch keys: shareToPlatform switches on the label of the
     * tapped button, so renaming a label here requires the same change there.
     */
    private void showShareBoard(Activity activity, List<InvoiceItemModel> selected, ThirdShare response) {
        String title = response.Title;
        String Description = response.Description;
        String url = response.Url;

        ShareAction shareAction = new ShareAction(activity)
                .addButton("微信", "微信", "ic_share_wx", "ic_share_wx")
                .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
                .addButton("邮箱", "邮箱", "ic_share_email", "ic_share_email")
                .addButton("复制链接", "复制链接", "ic_share_copy_link", "ic_share_copy_link")
                .addButton("更多", "更多", "ic_share_more", "ic_share_more");

        // The lambda captures the selection so the email branch can rebuild the invoice id list
        // later.
        shareAction = shareAction.setShareboardclickCallback((snsPlatform, share_media) ->
                shareToPlatform(activity, title, Description, url, selected, snsPlatform, share_media));

        // Only the board's title, cancel text and item background are customised here.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消导出");
        config.setTitleText("导出到");
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * Each branch logs a click event before acting. The WeChat and QQ branches check that the app
     * is installed and show a toast instead of sharing when it is not. A label that matches no
     * case does nothing.
     */
    private void shareToPlatform(Activity activity, String title, String Description,
                                 String url, List<InvoiceItemModel> selected,
                                 SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        switch (snsPlatform.mShowWord) {
            case "复制链接":
                MobclickAgent.onEvent(activity, "click", "发票-导出-复制链接");
                copyText(url);
                break;
            case "微信":
                MobclickAgent.onEvent(activity, "click", "发票-导出-微信");
                if (AppHelper.isWeChatInstalled(activity)) {
                    shareWebToPlatform(SHARE_MEDIA.WEIXIN, title, Description, url, activity);
                } else {
                    ToastUtil.getInstance().showShort("你还未安装微信");
                }
                break;
            case "QQ":
                MobclickAgent.onEvent(activity, "click", "发票-导出-QQ");
                if (AppHelper.isQqInstalled(activity)) {
                    shareWebToPlatform(SHARE_MEDIA.QQ, title, Description, url, activity);
                } else {
                    ToastUtil.getInstance().showShort("你还未安装QQ");
                }
                break;
            case "钉钉":
                MobclickAgent.onEvent(activity, "click", "发票-导出-钉钉");
                if (AppHelper.isDingTalkInstalled(activity)) {
                    shareWebToPlatform(SHARE_MEDIA.DINGTALK, title, Description, url, activity);
                } else {
                    ToastUtil.getInstance().showShort("你还未安装钉钉");
                }
                break;
            case "邮箱":
                MobclickAgent.onEvent(activity, "click", "发票-导出-邮箱");
                // Ids are collected again from the model list here rather than reusing the export
                // request's list; they hold the same values.
                showEmailDialog(activity, collectIds(selected));
                break;
            case "更多":
                MobclickAgent.onEvent(activity, "click", "发票-导出-更多");
                shareViaSystem(title, url, activity);
                break;
        }
    }

    /**
     * Puts the text on the clipboard and always confirms with a toast; no result is checked.
     */
    private void copyText(String text) {
        ClipboardHelper.setTextClip(text);
        ToastUtil.getInstance().showShort("复制成功");
    }

    /**
     * The title is used as both the mail-style subject and the chooser heading, and the URL is the
     * shared text.
     */
    private void shareViaSystem(String title, String url, Activity activity) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Shares a web card that always uses the app launcher icon as its thumbnail, regardless of
     * platform.
     */
    private void shareWebToPlatform(SHARE_MEDIA shareMedia, String title, String Description, String url, Activity activity) {
        UMWeb thumb = new UMWeb(url);
        thumb.setTitle(title);
        thumb.setDescription(Description);
        thumb.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new ShareAction(activity).withMedia(thumb).setPlatform(shareMedia).share();
    }

    /**
     * Prefills the last address saved by a successful send, with the cursor at its end. The dialog
     * stays open until emailInvoices dismisses it.
     */
    private void showEmailDialog(Activity activity, List<String> invoiceIds) {
        View view = View.inflate(activity, R.layout.dialog_print_send_mail, null);
        final EditText ed_input_emial = view.findViewById(R.id.ed_input_emial);
        ed_input_emial.setHint(R.string.eip_inputEmail);
        ed_input_emial.setText(ConfigStore.getExportInvoiceEmail());
        ed_input_emial.setSelection(ed_input_emial.getText().length());
        BaseDialog dialog = new DialogBuilder(activity)
                .setCustomView(view)
                .setTitleRes(R.string.eip_sendToMail)
                .setRightButtonWithText("发送", (view1, dialog1) -> emailInvoices(activity, ed_input_emial, invoiceIds, view1, dialog1))
                .createDialog();
        dialog.show();
        KeyboardUtils.showSoftInput(ed_input_emial);
    }

    /**
     * An empty or invalid address shows a toast and returns with the dialog still open, so the
     * user can correct it. The dialog is dismissed and the address remembered only after the
     * server reports success.
     */
    private void emailInvoices(Activity activity, EditText ed_input_email, List<String> invoiceIds,
                               View view, BaseDialog dialog) {
        MobclickAgent.onEvent(activity, "click", "发票-导出-邮箱-发送");
        String email = ed_input_email.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.getInstance().showShort(ResourceUtils.getString(R.string.eip_right_email));
            return;
        }
        if (!AppHelper.isValidEmail(email)) {
            ToastUtil.getInstance().showShort(ResourceUtils.getString(R.string.eip_email_tips));
            return;
        }
        KeyboardUtils.hideSoftInput(ed_input_email);
        ExportInvoiceByEmailRequest request = new ExportInvoiceByEmailRequest();
        request.InvoiceIds = invoiceIds;
        request.Email = email;
        InvoiceApi2.getService().exportInvoiceByEmail(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(activity) {
                    @Override
                    public void onSuccess(ApiResponseBase response) {
                        dialog.dismiss();
                        ConfigStore.setExportInvoiceEmail(email);
                        ToastUtil.getInstance().showShort(App.getAppContext().getString(R.string.eip_sendSuccess));
                    }
                });
    }

    /**
     * A null or empty id returns without a request. The response is ignored, and only
     * ApiObserver's own handling applies.
     */
    public void confirmShare(String shareId) {
        if (StringUtils.isEmpty(shareId)) {
            return;
        }
        ConfirmInvoiceShareRequest request = new ConfirmInvoiceShareRequest();
        request.ShareId = shareId;
        InvoiceShareApi.getService().confirmInvoiceShare(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new ApiObserver<ConfirmInvoiceShareResponse>() {
                    @Override
                    public void onSuccess(ConfirmInvoiceShareResponse result) {

                    }
                });
    }

    /**
     * Creates a share for the given ids. It then notifies listeners and routes to WeChat, QQ,
     * clipboard or system share according to which dialog view was tapped.
     */
    public void createShare(Activity activity, List<String> invoiceIds, int clickId) {
        CreateInvoiceShareRequest request = new CreateInvoiceShareRequest();
        request.InvoiceIds = invoiceIds;
        InvoiceShareApi.getService().createInvoiceShare(request)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new LoadingObserver<CreateInvoiceShareResponse>(activity) {
                    @Override
                    public void onSuccess(CreateInvoiceShareResponse response) {
                        if (response != null) {
                            ThirdShare thirdShare = response.ThirdShare;
                            if (thirdShare != null) {
                                // Stays empty when the response has no data; a later confirmShare
                                // with that value returns without a call.
                                String shareId = "";
                                InvoiceShare invoiceShare = response.getData();
                                if (invoiceShare != null) {
                                    shareId = invoiceShare.Id;
                                    // Notify listeners of the new share state of each invoice
                                    for (String invoiceId : invoiceShare.InvoiceIds) {
                                        // One event is posted per invoice in the share, each
                                        // carrying the invoice id, the share status and the share
                                        // id in the fields set below.
                                        CrawlTask event = new CrawlTask();
                                        event.userName = invoiceId;
                                        event.taskId = invoiceShare.ShareStatus;
                                        event.accountId = shareId;
                                        EventBus.getDefault().post(event);
                                    }
                                    ReservedFive event = new ReservedFive();
                                    EventBus.getDefault().post(event);
                                }
                                // There are two separate if chains, but clickId can match only one
                                // id because handleLinkShareClick's case labels must be distinct.
                                // So exactly one action runs.
                                if (clickId == R.id.rlWeChatLinkShare) {
                                    if (AppHelper.isWeChatInstalled(activity)) {
                                        shareMiniProgram(shareId, thirdShare, activity);
                                    } else {
                                        ToastUtil.getInstance().showShort("你还未安装微信");
                                    }
                                } else if (clickId == R.id.rlQqLinkShare) {
                                    if (AppHelper.isQqInstalled(activity)) {
                                        shareWebToPlatform(SHARE_MEDIA.QQ, thirdShare.Title, thirdShare.Description, thirdShare.Url, activity);
                                    } else {
                                        ToastUtil.getInstance().showShort("你还未安装QQ");
                                    }
                                }
                                if (clickId == R.id.rlCopyLinkShare) {
                                    copyText(thirdShare.Url);
                                } else if (clickId == R.id.rlMoreLinkShare) {
                                    shareViaSystem(thirdShare.Title, thirdShare.Url, activity);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a WeChat mini-program card from server-supplied fields. Success only shows a toast,
     * while both error and cancel call confirmShare with the share id.
     */
    private void shareMiniProgram(String shareId, ThirdShare thirdShare, Activity activity) {
        UMMin umMin = new UMMin(thirdShare.Url);
        umMin.setThumb(new UMImage(activity, thirdShare.WeChatMiniImage));
        umMin.setTitle(thirdShare.Title);
        umMin.setDescription(thirdShare.Description);
        umMin.setPath(thirdShare.WeChatMiniPath);
        umMin.setUserName(thirdShare.WeChatMiniUserName);
        new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.getInstance().showShort("操作成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                confirmShare(shareId);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                confirmShare(shareId);
            }
        }).share();
    }

    /**
     * Only the four link-share views start a share; clicks on any other view in the dialog are
     * ignored. The clicked id is passed on so createShare can pick the target.
     */
    private void handleLinkShareClick(Activity activity, List<String> ids, View view) {
        int id = view.getId();
        switch (view.getId()) {
            case R.id.rlWeChatLinkShare:
            case R.id.rlQqLinkShare:
            case R.id.rlCopyLinkShare:
            case R.id.rlMoreLinkShare:
                createShare(activity, ids, id);
                break;
        }
    }

    /**
     * Fetches a download URL for the file, then downloads it and shares it to the target chosen by
     * clickId. The context is cast to Activity on success, so passing a non-Activity context
     * throws ClassCastException.
     */
    public void downloadOriginalFile(Context context, String fileId, int clickId) {
        InvoiceApi2.getService().downloadOriginalFile(fileId)
                .compose(RxTransformers.loginResultTransformer())
                .subscribe(new LoadingObserver<DownloadOriginalFileResponse>(context) {
                    @Override
                    public void onSuccess(DownloadOriginalFileResponse response) {
                        if (response != null && StringUtils.isNotEmpty(response.getDownloadUrl())) {
                            String fileName = response.getDownloadFileName();
                            // Falls back to a name derived from the URL when the server sends no
                            // file name.
                            if (StringUtils.isEmpty(fileName)) {
                                fileName = FileUtils.getFileName(response.getDownloadUrl());
                            }
                            downloadAndShareFile((Activity) context, fileName, response.getDownloadUrl(), clickId);
                        } else {
                            ToastUtil.getInstance().showShort("分享失败，请稍后重试");
                        }
                    }

                    @Override
                    protected void showMessage(String message) {
                        // Keeps the base observer's message handling, then adds the generic
                        // share-failed toast.
                        super.showMessage(message);
                        ToastUtil.getInstance().showShort("分享失败，请稍后重试");
                    }
                });
    }

    /**
     * Shows a loading dialog until the download callback reports either failure or success. On
     * success, clickId picks WeChat, QQ or the system chooser. Any other id dismisses the dialog
     * and shares nothing.
     */
    private void downloadAndShareFile(Activity activity, String fileName, String downloadUrl, int clickId) {
        LoadingDialog dialog = new LoadingDialog(activity, R.style.dialog_for_loading);
        dialog.show();
        try {
            FileDownloader.getInstance().downloadNamedFile(downloadUrl, fileName, new FileDownloader.DownloadCallback() {
                @Override
                public void onDownloadProgress(int progress) {

                }

                @Override
                public void onDownloadFailed() {
                    dialog.dismiss();
                    ToastUtil.getInstance().showShort("分享失败，请稍后重试");
                }

                @Override
                public void onDownloadSuccess(String destinationPath) {
                    dialog.dismiss();
                    if (clickId == R.id.rlWeChatFileShare) {
                        FileShareUtils.shareFile(activity, new File(destinationPath));
                    } else if (clickId == R.id.rlQqFileShare) {
                        FileShareUtils.shareToQQ(activity, new File(destinationPath));
                    } else if (clickId == R.id.rlMoreFileShare) {
                        FileShareUtils.shareViaChooser(activity, new File(destinationPath));
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while starting the download; failures reported later
            // arrive through onDownloadFailed.
            e.printStackTrace();
        }
    }
}

/*
 * Shows a print-preview PDF for either a reimbursement form or a set of invoices, and lets the
 * user print it on the phone, share its link or file, or email it. ARouter-injected extras choose
 * one of three starting points: a ReimbursePrintModel that names a local PDF, an existing
 * PrintRecord, or a list of selected invoices whose ids are sent to the preview API to get a new
 * record. Each path fills the shared fields currentRecord, pdfPath, shareUrl and invoiceIds, which
 * the share, email and print handlers read later. Changing the page or itinerary option saves it
 * in SystemConfig and requests the preview again from invoiceIds. Many share and print actions end
 * in markRecordPrinted, which updates the record on the server and posts the change on EventBus.
 */
package ltd.deepblue.eip.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.cache2.ConfigStore;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.apiimp.UIActionConfigsTreeAsyncImp;
import ltd.deepblue.eip.api.service.InvoiceApi2;
import ltd.deepblue.eip.api.service.ReimburseApi;
import ltd.deepblue.eip.databinding.ActivityPreviewInvoicePrintingBinding;
import ltd.deepblue.eip.http.model.invoice.InvoiceItem;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.model.invoice.PrintRecord;
import ltd.deepblue.eip.http.model.invoice.ReimbursePrintModel;
import ltd.deepblue.eip.http.request.invoice.PreviewInvoicePrintRequest;
import ltd.deepblue.eip.http.request.invoice.SendInvoicePrintEmailRequest;
import ltd.deepblue.eip.http.request.invoice.UpdateInvoicePrintRecordRequest;
import ltd.deepblue.eip.http.request.reimburse.SendReimbursePrintEmailRequest;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.http.response.invoice.PreviewInvoicePrintResponse;
import ltd.deepblue.eip.invoice.data.ReservedOne;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.AppInfo;
import ltd.deepblue.eip.util.ClipboardHelper;
import ltd.deepblue.eip.util.FileDownloader;
import ltd.deepblue.eip.util.FileUtils;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.PrintHelper;
import ltd.deepblue.eip.util.ResourceUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;
import ltd.deepblue.eip.invoice.config.SystemConfig;
import ltd.deepblue.eip.utils.common.FileShareUtils;
import ltd.deepblue.eip.view.LoadingDialog;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;
import ltd.deepblue.eip.view.dialog.RobotGuideDialog;
import ltd.deepblue.eip.view.dialog.ShareInvoicePrintFileDialog;
import ltd.deepblue.eip.view.popupWindow.InvoicePrintPreviewPopupWindow;

@Route(path = "/App/Invoice/PreviewPrintingActivity")
public class PreviewPrintingActivity extends DataBindingActivity<ActivityPreviewInvoicePrintingBinding> {

    /**
     * These keys are read by the ARouter injector. They differ from the field names by an 'm'
     * prefix, so callers must use these constants and not the field names.
     */
    public static final String PRINT_RECORD_KEY = "mPrintRecord";
    public static final String REIMBURSE_PRINT_MODEL_KEY = "mReimbursePrintModel";
    public static final String SELECTED_LIST_KEY = "mSelectedList";
    /**
     * Set only by showPrintRecord. validateAndSendEmail treats a non-empty value as the invoice
     * case and sends the invoice email instead of the reimbursement one.
     */
    String printSummary;
    /**
     * Local path of the PDF on screen. Phone printing and file sharing read it, and the file-share
     * branches do nothing while it is empty.
     */
    String pdfPath;
    /**
     * Filled only on the reimbursement path in initView2. sendReimburseEmail sends it as the
     * request id.
     */
    String reimburseId;
    /**
     * 打印记录
     */
    @Autowired
    PrintRecord printRecord;

    /**
     * The link used by web sharing, link copying and the system share. It comes from the
     * reimbursement model, the record's share file, or a refresh response.
     */
    String shareUrl;

    @Autowired
    ReimbursePrintModel reimbursePrintModel;

    /**
     * The record the preview is showing now. Each preview response replaces it, and its Id and
     * HadPrint drive the invoice email and markRecordPrinted.
     */
    private PrintRecord currentRecord;
    /**
     * 发票id
     */
    List<String> invoiceIds = new ArrayList<>();

    /**
     * Invoices picked before this screen opened. A non-empty list makes onPreInit request a new
     * preview from their ids, and markRecordPrinted flags each item as printed.
     */
    @Autowired
    List<InvoiceItemModel> selectedList;
    /**
     * Built on the first showShareBoard call and reused on later calls.
     */
    private ShareAction shareAction;


    //打印选项弹窗
    private InvoicePrintPreviewPopupWindow pagePopup;
    /**
     * Created on the first tap of the itinerary row and reused, like pagePopup.
     */
    private InvoicePrintPreviewPopupWindow itineraryPopup;

    /**
     * Injection runs before the selectedList check below, because that field is only set once
     * inject has run.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);

        // 页面打开两秒后发送通知事件
        new Handler().postDelayed(() -> {
            EventBus.getDefault().post(new ReservedFive());
        }, 2000);

        // A missing or empty list skips the request. The screen then depends on initView2 finding
        // an injected model or record.
        if (selectedList != null && selectedList.size() > 0) {
            loadInvoicePreview();
        }
    }

    @Override
    protected void initTopBar(String title) {
        super.initTopBar(title);

        if (reimbursePrintModel != null) {
            topBar.setTitle("报销单预览");
        }
    }

    /**
     * Collects the ids from selectedList into invoiceIds and requests a fresh preview with the
     * saved page and itinerary options. On success the record is shown, and its PDF is loaded from
     * the local cache or downloaded.
     */
    @SuppressLint("CheckResult")
    private void loadInvoicePreview() {
        if (selectedList != null) {
            ArrayList<String> invoiceIdsList = new ArrayList<>();
            BigDecimal total = BigDecimal.valueOf(0);
            for (int i = 0; i < selectedList.size(); i++) {
                InvoiceItemModel item = selectedList.get(i);
                invoiceIdsList.add(item.getId());
                // If an amount cannot be parsed, the running total resets to zero. Every id is
                // still added to the list.
                try {
                    total = total.add(new BigDecimal(item.getAmount()));
                } catch (Exception e) {
                    e.printStackTrace();
                    total = BigDecimal.valueOf(0);
                }
            }

            // Replacing invoiceIds here means later refreshPreview calls send the same id set.
            invoiceIds = invoiceIdsList;

        }

        PreviewInvoicePrintRequest request = new PreviewInvoicePrintRequest();
        request.setInvoiceIds(invoiceIds);
        request.setOneInvoicePerPage(SystemConfig.getInstance().isRecordPrintOneInvoicePerPage());
        request.setPrintItinerary(SystemConfig.getInstance().isRecordPrintItinerary());
        addSubscription(InvoiceApi2.getService().previewInvoicePrint(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<PreviewInvoicePrintResponse>(this) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(PreviewInvoicePrintResponse r) {
                        // The response record becomes currentRecord before anything else, so later
                        // email and mark-printed calls target this new record.
                        currentRecord = r.PrintData;
                        showPrintRecord(currentRecord);
                        // An empty share file keeps the previous shareUrl. refreshPreview instead
                        // takes ShareFileUrl from the response even when it is empty.
                        if (!TextUtils.isEmpty(currentRecord.getShareFile())) {
                            shareUrl = currentRecord.getShareFile();
                        }
                        if (!TextUtils.isEmpty(currentRecord.File)) {
                            // The cache path is the downloader's base directory plus a name built
                            // from the remote File value. A PDF fetched earlier for the same File
                            // therefore opens without another download.
                            String localPath = FileDownloader.getFilesBaseDir() + FileDownloader.buildFileName(currentRecord.File);
                            if (FileUtils.fileExistsByPath(localPath)) {
                                pdfPath = localPath;
                                showPdf(localPath);
                            } else {
                                downloadPdf(currentRecord);
                            }
                        } else {
                            // With no file link nothing is shown or downloaded, and the user only
                            // sees a toast.
                            toaster.showShort("下载连接为空，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * 复制链接
     */
    private void copyShareLink() {
        // Copying the link counts as sharing for printing, so the record is also marked printed.
        ClipboardHelper.setTextClip(shareUrl);
        toaster.showShort("复制成功");
        markRecordPrinted();
    }

    /**
     * A missing file returns quietly and leaves the viewer hidden. Otherwise the viewer opens at
     * page 0 with swiping turned off and empty listeners.
     */
    private void showPdf(String path) {
        File pdfFile = new File(path);
        if (!pdfFile.exists()) {
            return;
        }
        binding.pdfView.setVisibility(View.VISIBLE);
        binding.pdfView.fromFile(pdfFile)
                .defaultPage(0)
                .onPageChange((page, pageCount) -> {
                })
                .onLoad(page -> {
                })
                .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {
                })
                .onError(throwable -> {

                })
                .enableSwipe(false)
                .load();
    }

    /**
     * Shows a loading dialog while FileDownloader fetches the record's File under a fixed name. On
     * success the dialog closes, pdfPath is stored and the PDF is shown. On failure the dialog
     * closes and a toast appears.
     */
    private void downloadPdf(PrintRecord printRecord) {
        if (printRecord == null || TextUtils.isEmpty(printRecord.File)) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(this, R.style.dialog_for_loading);
        dialog.show();
        try {
            FileDownloader.getInstance().downloadNamedFile(printRecord.File, "发票打印单",
                    new FileDownloader.DownloadCallback() {
                        @Override
                        public void onDownloadProgress(int progress) {
                        }

                        @Override
                        public void onDownloadFailed() {
                            dialog.dismiss();
                            ToastUtil.getInstance().showShort("加载失败");
                        }

                        @Override
                        public void onDownloadSuccess(String localPath) {
                            dialog.dismiss();
                            pdfPath = localPath;
                            showPdf(localPath);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as loadInvoicePreview but reuses the stored invoiceIds without
     * rebuilding them. It does not call showPrintRecord, so the summary and option labels are not
     * redrawn here; the option handlers set their own label before calling it.
     */
    private void refreshPreview() {
        PreviewInvoicePrintRequest request = new PreviewInvoicePrintRequest();
        request.setInvoiceIds(invoiceIds);
        request.setPrintItinerary(SystemConfig.getInstance().isRecordPrintItinerary());
        request.setOneInvoicePerPage(SystemConfig.getInstance().isRecordPrintOneInvoicePerPage());
        addSubscription(InvoiceApi2.getService().previewInvoicePrint(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<PreviewInvoicePrintResponse>(this) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(PreviewInvoicePrintResponse r) {
                        currentRecord = r.PrintData;
                        // shareUrl is overwritten with whatever the response holds, even an empty
                        // value.
                        shareUrl = r.ShareFileUrl;
                        if (!TextUtils.isEmpty(currentRecord.File)) {
                            String localPath = FileDownloader.getFilesBaseDir() + FileDownloader.buildFileName(currentRecord.File);
                            if (FileUtils.fileExistsByPath(localPath)) {
                                pdfPath = localPath;
                                showPdf(localPath);
                            } else {
                                downloadPdf(currentRecord);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * 手机打印
     */
    private void onPhonePrintClick(View view) {
        // Prints whatever pdfPath holds at tap time, then marks the record printed.
        MobclickAgent.onEvent(view.getContext(), "click", "打印单预览-手机打印");
        PrintHelper.printPdf(this, pdfPath);
        markRecordPrinted();
    }

    /**
     * 分享按钮点击
     */
    private void onShareButtonClick(View view) {
        showShareDialog();
    }

    /**
     * isSelectedSecondItem is stored as the one-invoice-per-page flag, so the popup's second item
     * means one invoice per page. The setting persists in SystemConfig and is read by the preview
     * request below. The arrow is reset to point down because choosing an item ends the popup.
     */
    private void onPageSettingSelected(String title, boolean isSelectedSecondItem) {
        MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-打印页面设置-" + title);
        binding.tvPageSetting.setText(title);
        SystemConfig.getInstance().setRecordPrintOneInvoicePerPage(isSelectedSecondItem);
        refreshPreview();
        binding.vPagerSettingArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_down_arrow));
    }

    /**
     * Handles a tap in the share dialog by view id. Link entries go through shareWebLink, copy,
     * email or the system chooser. File entries send pdfPath and skip when it is empty; the WeChat
     * file entry checks this inside shareFileToWeChat. The three file entries log no analytics
     * event.
     */
    private void onShareItemClick(String shareTitle, String shareContent, View v) {
        int id = v.getId();
        if (id == R.id.rlWeChatLinkShare) {
            MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-微信");
            if (AppHelper.isWeChatInstalled(this)) {
                shareWebLink(SHARE_MEDIA.WEIXIN, shareTitle, shareContent);
            } else {
                toaster.showShort("你还未安装微信");
            }
        } else if (id == R.id.rlQqLinkShare) {
            MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-QQ");
            if (AppHelper.isQqInstalled(this)) {
                shareWebLink(SHARE_MEDIA.QQ, shareTitle, shareContent);
            } else {
                toaster.showShort("你还未安装QQ");
            }
        } else if (id == R.id.rlEmailFileShare) {//分享文件到邮箱
            MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-邮箱");
            showEmailDialog();
        } else if (id == R.id.rlCopyLinkShare) { //复制链接
            MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-复制链接");
            copyShareLink();
        } else if (id == R.id.rlMoreLinkShare) { //更多
            MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-更多");
            shareLinkBySystem(shareTitle);
        } else if (id == R.id.rlWeChatFileShare) {
            shareFileToWeChat();
        } else if (id == R.id.rlQqFileShare && !TextUtils.isEmpty(pdfPath)) {
            FileShareUtils.shareToQQ(getActivityContext(), new File(pdfPath));
        } else if (id == R.id.rlMoreFileShare && !TextUtils.isEmpty(pdfPath)) {
            FileShareUtils.shareViaChooser(getActivityContext(), new File(pdfPath));
        }
    }

    /**
     * The second item turns itinerary printing on in SystemConfig. The preview is then rebuilt
     * with that setting, and the row's label and arrow are updated.
     */
    private void onItinerarySettingSelected(String title, boolean isSelectedSecondItem) {
        MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-行程单设置-" + title);
        binding.tvItinerarySetting.setText(title);
        SystemConfig.getInstance().setRecordPrintItinerary(isSelectedSecondItem);
        refreshPreview();
        binding.vPagerItineraryArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_down_arrow));
    }

    /**
     * Restores the down arrow when the page popup closes without a choice; a choice resets it too.
     */
    private void onPagePopupDismissed() {
        binding.vPagerSettingArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_down_arrow));
    }

    private void onItineraryPopupDismissed() {
        binding.vPagerItineraryArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_down_arrow));
    }

    /**
     * Handles a tap on the share board by the button's shown label, so each case string must match
     * an addButton label in showShareBoard. A label with no matching case does nothing.
     */
    private void onSharePlatformSelected(String shareTitle, String shareContent, SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
        switch (snsPlatform.mShowWord) {
            case "微信":
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-微信");
                if (AppHelper.isWeChatInstalled(this)) {
                    shareWebLink(SHARE_MEDIA.WEIXIN, shareTitle, shareContent);
                } else {
                    toaster.showShort("你还未安装微信");
                }
                break;
            case "QQ":
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-QQ");
                if (AppHelper.isQqInstalled(this)) {
                    shareWebLink(SHARE_MEDIA.QQ, shareTitle, shareContent);
                } else {
                    toaster.showShort("你还未安装QQ");
                }
                break;
            case "钉钉":
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-钉钉");
                if (AppHelper.isDingTalkInstalled(this)) {
                    shareWebLink(SHARE_MEDIA.DINGTALK, shareTitle, shareContent);
                } else {
                    toaster.showShort("你还未安装钉钉");
                }
                break;
            case "复制链接": //复制链接
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-复制链接");
                copyShareLink();
                break;
            case "邮箱":
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-邮箱");
                showEmailDialog();
                break;
            case "更多":
                MobclickAgent.onEvent(getActivityContext(), "click", "打印单预览-分享到电脑打印-更多");
                shareLinkBySystem(shareTitle);
                break;
        }
    }

    /**
     * 格式校验并发送邮件
     */
    private void validateAndSendEmail(EditText emailEdit, View v, BaseDialog dialog) {
        // Empty input and badly formed input show different toasts. Only a valid address hides the
        // keyboard and sends; the dialog stays open until the send succeeds.
        String email = emailEdit.getText().toString();
        if (!TextUtils.isEmpty(email)) {
            if (AppHelper.isValidEmail(email)) {
                KeyboardUtils.hideSoftInput(emailEdit);
                // printSummary is set only when a print record was shown. That marks the invoice
                // case; otherwise the reimbursement email is sent.
                if (!TextUtils.isEmpty(printSummary)) {
                    sendInvoiceEmail(dialog, email);
                } else {
                    sendReimburseEmail(dialog, email);
                }
            } else {
                toaster.showShort(getString(R.string.eip_email_tips));
            }
        } else {
            toaster.showShort(getString(R.string.eip_right_email));
        }
    }

    /**
     * Mails the current print record by its Id. On success the dialog closes, the record counts as
     * printed, and the address is saved so showEmailDialog fills it in next time.
     */
    private void sendInvoiceEmail(BaseDialog dialog, String email) {
        SendInvoicePrintEmailRequest request = new SendInvoicePrintEmailRequest();
        request.setEmail(email);
        request.setPrintId(currentRecord.Id);
        addSubscription(InvoiceApi2.getService().sendInvoicePrintEmail(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(getActivityContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        super.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(ApiResponseBase r) {
                        dialog.dismiss();
                        markRecordPrinted();
                        toaster.showShort(getString(R.string.eip_sendSuccess));
                        ConfigStore.setPrintSheetEmail(email);
                    }
                }));
    }

    /**
     * Mails the reimbursement form by reimburseId. Unlike the invoice email, success does not call
     * markRecordPrinted.
     */
    private void sendReimburseEmail(BaseDialog dialog, String email) {
        SendReimbursePrintEmailRequest request = new SendReimbursePrintEmailRequest();
        request.setEmail(email);
        request.setId(reimburseId);
        addSubscription(ReimburseApi.getInstance().sendReimbursePrintEmail(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(getActivityContext()) {

                    @Override
                    public void onSuccess(ApiResponseBase r) {
                        dialog.dismiss();
                        toaster.showShort(getString(R.string.eip_sendSuccess));
                        ConfigStore.setPrintSheetEmail(email);
                    }
                }));
    }

    /**
     * Picks one of three summary templates by comparing EInvoiceCount with Count: all electronic,
     * mixed, or all paper. For example, Count 5 with EInvoiceCount 2 takes the mixed branch and
     * reports 2 electronic and 3 paper invoices.
     */
    private void showPrintRecord(PrintRecord currentRecord) {
        if (currentRecord.EInvoiceCount == currentRecord.Count) {
            printSummary = String.format("已选择%d张电子发票,合计%s元", currentRecord.EInvoiceCount, currentRecord.getFAmount());
        } else if (currentRecord.EInvoiceCount > 0) {
            printSummary = String.format("已选择%d张电子发票,已选择%d张纸质发票，合计%s元",
                    currentRecord.EInvoiceCount, currentRecord.Count - currentRecord.EInvoiceCount, currentRecord.getFAmount());
        } else if (currentRecord.EInvoiceCount == 0) {
            printSummary = String.format("已选择%d张纸质发票,合计%s元", currentRecord.Count, currentRecord.getFAmount());
        }

        // Colours the text from just after the first '计' up to, but not including, the last
        // character. Each template has '计' only in its total phrase, so for "...合计12.50元" the span
        // covers exactly "12.50".
        SpannableString spannableString = new SpannableString(printSummary);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.print_down_normal)),
                //金额部分着色
                printSummary.indexOf("计") + 1, spannableString.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrintSummary.setText(spannableString);
        binding.tvPrintSummary.setVisibility(View.VISIBLE);
        // The itinerary row appears only when the record has itineraries, and its label shows the
        // saved choice.
        if (currentRecord.HadItinerary) {
            binding.llPrintItinerarySetting.setVisibility(View.VISIBLE);
            if (SystemConfig.getInstance().isRecordPrintItinerary()) {
                binding.tvItinerarySetting.setText(getResources().getString(R.string.eip_str_print_invoice_itinerary));
            } else {
                binding.tvItinerarySetting.setText(getResources().getString(R.string.eip_str_not_print_invoice_itinerary));
            }
        } else {
            binding.llPrintItinerarySetting.setVisibility(View.GONE);
        }

        // The page-layout label always reflects the setting saved in SystemConfig, not anything in
        // the record.
        if (SystemConfig.getInstance().isRecordPrintOneInvoicePerPage()) {
            binding.tvPageSetting.setText(getResources().getString(R.string.eip_str_one_page_one_invoice));
        } else {
            binding.tvPageSetting.setText(getResources().getString(R.string.eip_str_one_page_two_invoice));
        }
    }

    /**
     * Sets up the screen from whichever injected source is present, checking the reimbursement
     * model first and then the print record. With neither, the PDF stays hidden until
     * loadInvoicePreview's response arrives. It then wires the print, share and option buttons.
     */
    @Override
    public void initView2() {

        if (reimbursePrintModel != null) {
            binding.tvPrintSummary.setVisibility(View.GONE);
            binding.llPrintSetting.setVisibility(View.GONE);
            // In the reimbursement case the summary and options are hidden, and the model's own
            // local path is shown directly with no download.
            shareUrl = reimbursePrintModel.getShareUrl();
            reimburseId = reimbursePrintModel.getReimburseId();
            pdfPath = reimbursePrintModel.getPdfPath();
            showPdf(pdfPath);
        } else if (printRecord != null) {
            binding.llPrintSetting.setVisibility(View.VISIBLE);
            // The injected record becomes currentRecord, so email and mark-printed work without a
            // preview request.
            currentRecord = printRecord;
            shareUrl = printRecord.getShareFile();
            String localPath = FileDownloader.getFilesBaseDir() + FileDownloader.buildFileName(printRecord.File);
            if (FileUtils.fileExistsByPath(localPath)) {
                pdfPath = localPath;
                showPdf(localPath);
            } else {
                downloadPdf(printRecord);
            }

            binding.tvPrintSummary.setVisibility(View.VISIBLE);
            // DetailIds become invoiceIds, so changing an option refreshes the preview for the
            // same invoices.
            invoiceIds = printRecord.DetailIds;
            showPrintRecord(printRecord);
        }

        binding.btnPhonePrint.setOnClickListener(v -> onPhonePrintClick(v));

        // The share button is hidden when UIActionConfigsTreeAsyncImp has no feature under this
        // key. Its click listener is still set below.
        if (UIActionConfigsTreeAsyncImp.INSTANCE.getFeatures("sharePSBFeature") == null) {
            binding.btnShare.setVisibility(View.GONE);
        }

        binding.btnShare.setOnClickListener(v -> onShareButtonClick(v));
        binding.llPrintPageSetting.setOnClickListener((v) -> {
            togglePagePopup(v);
        });
        binding.llPrintItinerarySetting.setOnClickListener(v -> {
            toggleItineraryPopup(v);
        });
    }

    /**
     * 标记为已打印
     */
    private void markRecordPrinted() {
        // Does nothing when there is no record or it is already marked HadPrint. Success changes
        // only the server copy; currentRecord.HadPrint stays as it was.
        if (currentRecord != null && !currentRecord.HadPrint) {
            UpdateInvoicePrintRecordRequest request = new UpdateInvoicePrintRecordRequest();
            request.Id = currentRecord.Id;
            request.HadPrint = true;
            addSubscription(InvoiceApi2.getService().updateInvoicePrintRecord(request)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribeWith(new LoadingObserver<ApiResponseBase>(this) {
                        @Override
                        public void onSuccess(ApiResponseBase r) {
                            // After the server accepts the update, a ReservedOne event and
                            // then each selected item, flagged as printed, are passed to the
                            // default EventBus.
                            EventBus.getDefault().post(new ReservedOne());

                            if (selectedList != null) {
                                for (InvoiceItem item : selectedList) {
                                    item.setHadPrint(true);
                                    EventBus.getDefault().post(item);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * 分享文件给微信
     */
    private void shareFileToWeChat() {
        // With no PDF path yet, it returns before sharing or marking anything printed.
        if (TextUtils.isEmpty(pdfPath)) {
            return;
        }
        FileShareUtils.shareFile(getActivityContext(), new File(pdfPath));
        markRecordPrinted();
    }

    /**
     * 系统分享链接
     */
    private void shareLinkBySystem(String shareTitle) {
        // Sends shareUrl as plain text through the system chooser, titled with shareTitle. The
        // record is marked printed as soon as the chooser opens, not when a target is picked.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        startActivity(Intent.createChooser(intent, shareTitle));
        markRecordPrinted();
    }

    /**
     * Shows the guide dialog, which closes on a tap on it or outside it, and clears the first-run
     * flag in SystemConfig.
     */
    private void showPrintRecordGuide() {
        RobotGuideDialog dialog = new RobotGuideDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View guideView = LayoutInflater.from(this).inflate(R.layout.dialog_print_record_guide, null);
        dialog.setContentView(guideView);
        guideView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        SystemConfig.getInstance().setFirstRunPrintRecordView(false);
    }

    /**
     * 弹出分享面板
     */
    private void showShareBoard() {
        // Builds the title and description for the current mode. The ShareAction and its callback
        // are created only on the first call, so the callback keeps the shareTitle and
        // shareContent captured then.
        String shareTitle;
        String shareContent;
        String shareBoardTitle;
        if (reimbursePrintModel != null) {
            shareTitle = ResourceUtils.getString(R.string.eip_reimbursePrint);
            shareContent = String.format(ResourceUtils.getString(R.string.eip_ReimbursePrintShareDescribe), AppInfo.getAppName(this));
            shareBoardTitle = "将报销单分享到";
        } else {
            shareTitle = ResourceUtils.getString(R.string.eip_invoicePrint);
            shareContent = String.format(ResourceUtils.getString(R.string.eip_InvoicePrintShareDescribe), AppInfo.getAppName(this));
            shareBoardTitle = "将打印单分享到";
        }
        if (shareAction == null) {
            shareAction = new ShareAction(getActivityContext())
                    .addButton("微信", "微信", "ic_share_wx", "ic_share_wx")
                    .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
                    .addButton("邮箱", "邮箱", "ic_share_email", "ic_share_email")
                    .addButton("复制链接", "复制链接", "ic_share_copy_link", "ic_share_copy_link")
                    .addButton("更多", "更多", "ic_share_more", "ic_share_more")
                    .setShareboardclickCallback((customSnsPlatform, share_media) -> {
                        onSharePlatformSelected(shareTitle, shareContent, customSnsPlatform, share_media);
                    });
        }

        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText(shareBoardTitle);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * In invoice mode the description is empty, unlike in showShareBoard. Taps on the dialog's
     * entries go to onShareItemClick with these values.
     */
    private void showShareDialog() {
        String shareTitle;
        String shareContent;
        String shareBoardTitle;
        if (reimbursePrintModel != null) {
            shareTitle = ResourceUtils.getString(R.string.eip_reimbursePrint);
            shareContent = String.format(ResourceUtils.getString(R.string.eip_ReimbursePrintShareDescribe), AppInfo.getAppName(this));
            shareBoardTitle = "将报销单分享到";
        } else {
            shareTitle = ResourceUtils.getString(R.string.eip_invoicePrint);
            shareBoardTitle = "将打印单分享到";
            shareContent = "";
        }
        new ShareInvoicePrintFileDialog(this, shareBoardTitle, v -> {
            onShareItemClick(shareTitle, shareContent, v);
        }).show();
    }

    /**
     * Shares shareUrl as a web card, with the launcher icon as thumbnail, to the given platform
     * through a new ShareAction. The record is marked printed right away, without waiting for the
     * share result.
     */
    private void shareWebLink(SHARE_MEDIA shareMedia, String shareTitle, String shareContent) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareContent);//描述
        UMImage umImage = new UMImage(getActivityContext(), R.mipmap.ic_launcher);
        web.setThumb(umImage);
        new ShareAction(getActivityContext()).withMedia(web).setPlatform(shareMedia).share();
        markRecordPrinted();
    }

    /**
     * 邮箱对话框
     */
    private void showEmailDialog() {
        // Fills in the last address saved after a successful send and puts the cursor at its end.
        // The confirm button calls validateAndSendEmail, and the dialog closes only once the
        // server accepts the mail.
        View dialogView = View.inflate(this, R.layout.dialog_print_send_mail, null);
        EditText emailEdit = dialogView.findViewById(R.id.ed_input_emial);
        emailEdit.setText(ConfigStore.getPrintSheetEmail());
        emailEdit.setSelection(emailEdit.getText().length());
        BaseDialog dialog = new DialogBuilder(this)
                .setCustomView(dialogView)
                .setTitleRes(R.string.eip_inputEmail)
                .setRightDialogListener((v, b) -> validateAndSendEmail(emailEdit, v, b))
                .createDialog();
        dialog.show();
        KeyboardUtils.focusEditText(emailEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_invoice_printing;
    }

    /**
     * 切换行程单设置
     */
    private void toggleItineraryPopup(View view) {
        // Created once with a fixed type argument of 1 and reused. Each tap shows it and turns the
        // arrow up, and its dismiss listener turns the arrow back down.
        if (itineraryPopup == null) {
            itineraryPopup = new InvoicePrintPreviewPopupWindow(view, 1, false);
            itineraryPopup.setItemClickCallBack((title, isSelectedSecondItem) -> {
                onItinerarySettingSelected(title, isSelectedSecondItem);
            });
            itineraryPopup.setOnDissmissListener(() -> {
                onItineraryPopupDismissed();
            });
        }
        itineraryPopup.showAsDropDown();
        binding.vPagerItineraryArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_up_arrow));
    }

    /**
     * 切换打印页面设置
     */
    private void togglePagePopup(View view) {
        if (pagePopup == null) {
            // The third argument is true when the itinerary row is hidden. It is read only when
            // the popup is first created, so later changes to that row's visibility do not reach
            // this popup.
            pagePopup = new InvoicePrintPreviewPopupWindow(view,
                    0, binding.llPrintItinerarySetting.getVisibility() == View.GONE);
            pagePopup.setItemClickCallBack((s, isSelectedSecondItem) -> {
                onPageSettingSelected(s, isSelectedSecondItem);
            });
            pagePopup.setOnDissmissListener(() -> {
                onPagePopupDismissed();
            });
        }
        pagePopup.showAsDropDown();
        binding.vPagerSettingArrow.setBackground(getResources().getDrawable(R.drawable.ic_print_preview_up_arrow));
    }
}

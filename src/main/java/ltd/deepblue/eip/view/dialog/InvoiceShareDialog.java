/*
 * Offers invoice sharing from a full-width bottom dialog with cancel, WeChat and phone buttons.
 * Both share buttons send the same CreateInvoiceShareRequest to the share API, through the login
 * result transformer and a LoadingObserver bound to the dialog's context. On success they post a
 * CrawlTask event per shared invoice, plus ReservedFive events, on the default EventBus, and then
 * dismiss the dialog. The WeChat path builds a mini-program card from the response's ThirdShare
 * and shares it; a failed or cancelled share calls confirmShare with the share id. The phone path
 * opens the SMS composer prefilled with the response's short message.
 */
package ltd.deepblue.eip.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ltd.deepblue.eip.App;
import ltd.deepblue.eip.api.service.InvoiceShareApi;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.invoice.data.CrawlTask;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.http.model.invoiceshare.ThirdShare;
import ltd.deepblue.eip.http.request.invoiceshare.CreateInvoiceShareRequest;
import ltd.deepblue.eip.http.response.invoiceshare.CreateInvoiceShareResponse;
import ltd.deepblue.eip.ui.adapter.recyclerview.InvoiceActionManager;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.ToastUtil;

/**
 * 分享弹窗
 */
public class InvoiceShareDialog extends Dialog {

    private final Context context;
    private Boolean shouldDismiss = true;
    /**
     * Overwritten by every successful response from either share button.
     */
    private CreateInvoiceShareResponse shareResponse;

    public InvoiceShareDialog(@NonNull Context context, CreateInvoiceShareRequest request) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_invoice_share);
        this.context = context;
        Window window = this.getWindow();
        WindowManager.LayoutParams attr;
        if (window != null) {
            attr = window.getAttributes();
        } else {
            attr = null;
        }
        // Stretches the dialog to full screen width with content height and pins it to the bottom
        // edge.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        // Captured once, when the dialog is built, not at click time; this activity backs the
        // thumbnail, the ShareAction and the SMS startActivity call.
        Activity activity = App.getInstance().getTopActivity();
        findViewById(R.id.mBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(v.getContext(), "click", "发票-分享-取消");
                InvoiceShareDialog.this.dismiss();
            }
        });
        findViewById(R.id.mBtnWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(v.getContext(), "click", "发票-分享-微信");
                // Every press sends a fresh create-share request; nothing here stops a second
                // press from sending another.
                InvoiceShareApi.getService().createInvoiceShare(request)
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribe(new LoadingObserver<CreateInvoiceShareResponse>(context) {
                            @Override
                            public void onSuccess(CreateInvoiceShareResponse response) {
                                shareResponse = response;
                                // Without ThirdShare no events are posted and nothing is shared,
                                // but the dialog is still dismissed.
                                if (response.ThirdShare != null) {
                                    List<String> InvoiceIds = response.getData().InvoiceIds;
                                    // CrawlTask fields are used as carriers: userName holds the
                                    // invoice id, taskId the share status and accountId the share
                                    // id. ReservedFive is posted inside this loop, so three
                                    // invoice ids give three of each event.
                                    for (String Id : InvoiceIds) {
                                        CrawlTask task = new CrawlTask();
                                        task.userName = Id;
                                        task.taskId = response.Data.ShareStatus;
                                        task.accountId = response.Data.Id;
                                        EventBus.getDefault().post(task);
                                        EventBus.getDefault().post(new ReservedFive());
                                    }
                                    ThirdShare thirdShare = response.ThirdShare;
                                    // The mini-program card is filled from ThirdShare: URL, a
                                    // thumbnail loaded from WeChatMiniImage against the captured
                                    // activity, title, description, mini-program path and user
                                    // name.
                                    UMMin umMin = new UMMin(thirdShare.Url);
                                    umMin.setThumb(new UMImage(activity, thirdShare.WeChatMiniImage));
                                    umMin.setTitle(thirdShare.Title);
                                    umMin.setDescription(thirdShare.Description);
                                    umMin.setPath(thirdShare.WeChatMiniPath);
                                    umMin.setUserName(thirdShare.WeChatMiniUserName);

                                    new ShareAction(activity)
                                            .withMedia(umMin)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(new UMShareListener() {
                                                /**
                                                 * @descrption 分享开始的回调
                                                 * @param platform 平台类型
                                                 */
                                                @Override
                                                public void onStart(SHARE_MEDIA platform) {

                                                }

                                                /**
                                                 * @descrption 分享成功的回调
                                                 * @param platform 平台类型
                                                 */
                                                @Override
                                                public void onResult(SHARE_MEDIA platform) {
                                                    // A successful share only shows a toast; the dialog
                                                    // has already been dismissed by then.
                                                    ToastUtil.getInstance().showShort("操作成功");
                                                }

                                                /**
                                                 * @descrption 分享失败的回调
                                                 * @param platform 平台类型
                                                 * @param t 错误原因
                                                 */
                                                @Override
                                                public void onError(SHARE_MEDIA platform, Throwable t) {
                                                    // Error and cancel are handled the same way, each
                                                    // passing the created share's id to confirmShare.
                                                    InvoiceActionManager.getInstance().confirmShare(response.Data.Id);
                                                }

                                                /**
                                                 * @descrption 分享取消的回调
                                                 * @param platform 平台类型
                                                 */
                                                @Override
                                                public void onCancel(SHARE_MEDIA platform) {
                                                    InvoiceActionManager.getInstance().confirmShare(response.Data.Id);
                                                }
                                            })
                                            .share();
                                    // Set right after share() is started; the share callbacks
                                    // arrive later.
                                    shouldDismiss = false;
                                }
                                // Runs on every successful response, whether or not a WeChat share
                                // was started.
                                InvoiceShareDialog.this.dismiss();
                            }
                        });
            }
        });
        findViewById(R.id.mBtnPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(v.getContext(), "click", "发票-分享-手机");
                InvoiceShareApi.getService().createInvoiceShare(request)
                        .compose(RxTransformers.loginResultTransformer())
                        .subscribe(new LoadingObserver<CreateInvoiceShareResponse>(context) {
                            @Override
                            public void onSuccess(CreateInvoiceShareResponse response) {
                                shareResponse = response;
                                // 获取短信短信内容
                                String shortMessage = response.ShortMessage;
                                // Events are posted before the SMS check, so they go out even when
                                // ShortMessage is null or no SMS app exists.
                                List<String> InvoiceIds = response.getData().InvoiceIds;
                                for (String Id : InvoiceIds) {
                                    CrawlTask task = new CrawlTask();
                                    task.userName = Id;
                                    // Same field mapping as the WeChat path: invoice id, share
                                    // status and share id.
                                    task.taskId = response.Data.ShareStatus;
                                    task.accountId = response.Data.Id;
                                    EventBus.getDefault().post(task);
                                }
                                // A null ShortMessage skips the composer, but the ReservedFive
                                // event and the dismiss below still happen.
                                if (shortMessage != null) {
                                    // 直接跳转到短信编辑
                                    Uri uri = Uri.parse("smsto:");
                                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                    sendIntent.putExtra("sms_body", shortMessage);
                                    // ActivityNotFoundException is caught when no app handles
                                    // ACTION_SENDTO for this URI.
                                    try {
                                        activity.startActivity(sendIntent);
                                        // Only reached once startActivity has returned without
                                        // throwing.
                                        shouldDismiss = false;
                                    } catch (ActivityNotFoundException e) {
                                        // When no SMS app is found, shouldDismiss stays true and
                                        // the dialog is still dismissed below.
                                        ToastUtil.getInstance().showShort("未找到短信应用");
                                    }
                                }
                                // Unlike the WeChat path, ReservedFive is posted once here, after
                                // the loop; three invoice ids give three CrawlTask events and one
                                // ReservedFive.
                                EventBus.getDefault().post(new ReservedFive());
                                InvoiceShareDialog.this.dismiss();
                            }
                        });
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

/*
 * Turns a received UIMessage into navigation. ActionType 1 opens ActionParameter as a URL in
 * WebViewActivity; ActionType 2 switches on getCode() and picks a screen from local stores
 * (EmailStore, InvoiceEmailAccountDao, InvoiceQueries) and the user info in SessionCache, then
 * opens it through ARouter paths or activity helpers. Several branches read ExtraData as a JSON
 * object of string values. The joinFamily branch and the email fallback in handleEmailInvoice
 * navigate only from network callbacks, so the screen appears when the response arrives.
 * Exceptions in those parsing branches are printed and swallowed, so a bad payload leads to no
 * navigation at all.
 */
package ltd.deepblue.eip.util;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.crash.TicketOfflineSync;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.cache2.EmailStore;
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao;
import ltd.deepblue.eip.cache2.InvoiceQueries;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount;
import ltd.deepblue.eip.http.model.email.EmailBodyInfo;
import ltd.deepblue.eip.http.model.invoice.InvoiceItemModel;
import ltd.deepblue.eip.http.request.invoice.GetInvoicesRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse;
import ltd.deepblue.eip.http.response.invoice.GetInvoicesResponse;
import ltd.deepblue.eip.push.model.UIMessage;
import ltd.deepblue.eip.ui.activity.InvoiceDetailsActivity;
import ltd.deepblue.eip.ui.activity.WebViewActivity;
import ltd.deepblue.eip.ui.activity.securemailbox.BindPhoneMailBoxActivity;

/**
 * @Type: MessageRouter
 * @Desc: 路由
 */
public class MessageRouter {

    /**
     * 处理消息实体类，类目：1 跳转连接 2 EIP
     */
    public static void handleMessage(UIMessage message, Context context) {
        // An empty URL returns with nothing started; an ActionType other than 1 or 2 does nothing.
        if (message.ActionType == 1) { //1、跳转连接
            Intent i = new Intent(context, WebViewActivity.class);
            String url = message.ActionParameter;
            if (TextUtils.isEmpty(url))
                return;
            i.putExtra("url", url);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application or service context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (message.ActionType == 2) { //2、EIP
            String code = message.getCode();
            // A code not listed here falls through with no action.
            switch (code) {
                case "emailInvoice": // 邮件发票
                    handleEmailInvoice(message, context);
                    break;
                case "showSafeEmail": //跳私密邮箱
                    // Users whose secure mailbox is opened go straight to it; others are sent to
                    // the mailbox opening flow.
                    if (SessionCache.getInstance().getUserInfo().isOpenedEipMail())
                        ARouter.getInstance().build("/App/SecureMailbox/RealSecureMailbox").navigation();
                    else {
                        BindPhoneMailBoxActivity.Companion.gotoOpenMailBox(context);
                    }
                    break;
                case "newEmailInvoice": // 新邮件发票
                    try {
                        // ExtraData must be a JSON object of string values; a parse error or a
                        // failed lookup lands in the catch below and nothing opens.
                        Map<String, String> mapData = GsonUtils.getGson().fromJson(message.ExtraData, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (mapData != null && !TextUtils.isEmpty(mapData.get("EmailId"))) {
                            EmailBodyInfo emailBodyInfo = EmailStore.findById(mapData.get("EmailId"));
                            // A stored email with an empty sender is treated as deleted and only a
                            // toast is shown.
                            if (!TextUtils.isEmpty(emailBodyInfo.getFromUser())) {
                                ARouter.getInstance().build("/App/Invoice/EipEmailDetailsActivity").withObject("mEmailBodyInfo", emailBodyInfo)
                                        .navigation();
                            } else {
                                ToastUtil.getInstance().showShort("该邮件已被删除");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "showEmailInvoice": // 跳个人邮箱
                    InvoiceEmailAccount invoiceEmailAccount = null;
                    // ActionParameter holds the mailbox account; with no local match the personal
                    // mail list opens instead.
                    invoiceEmailAccount = InvoiceEmailAccountDao.findByAccount(message.ActionParameter);
                    if (invoiceEmailAccount != null) {
                        ARouter.getInstance().build("/App/Invoice/InvoiceMail").withObject("invoiceEmailAccount", invoiceEmailAccount)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/App/Invoice/PersonalMailListActivity").navigation();
                    }
                    break;
                case "showInvoice": // 发票详情
                    InvoiceItemModel invoiceItemModel = null;
                    // ActionParameter is the invoice id looked up in local storage; no match shows
                    // a toast instead.
                    invoiceItemModel = InvoiceQueries.queryInvoiceById(message.ActionParameter);
                    if (invoiceItemModel != null) {
                        List<InvoiceItemModel> invoiceItemModels = new ArrayList<>();
                        invoiceItemModels.add(invoiceItemModel);
                        // 缓存到内存，目前用list，但只有当前一个数据,本页使用，带过去
                        SessionCache.getInstance().putInvoiceItems("temp", invoiceItemModels);
                        InvoiceDetailsActivity.startFromList(context, "temp", 0);
                    } else {
                        ToastUtil.getInstance().showShort("该发票已被删除");
                    }
                    break;
                case "joinFamily": // 加入家庭
                    try {
                        Map<String, String> mapData = GsonUtils.getGson().fromJson(message.ExtraData, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (mapData != null) {
                            final String familyId = mapData.get("FamilyId");
                            if (!TextUtils.isEmpty(familyId)) {
                                // The current family is fetched first, so navigation waits for the
                                // response after it passes the login-result transformer.
                                FamilyApi.getService().getFamily(new GetFamilyRequest())
                                        .compose(RxTransformers.loginResultTransformer()).subscribe(new ApiObserver<GetFamilyResponse>() {

                                    @Override
                                    public void onSuccess(GetFamilyResponse data) {
                                        // Non-null Data means the user already has a family: the
                                        // invited id matching it opens the member list, any other
                                        // id shows a toast.
                                        if (data.Data != null) {
                                            if (familyId.equals(data.Data.Id)) { // 自己的家庭
                                                ARouter.getInstance().build("/App/Family/FamilyMemberListActivity").navigation();
                                            } else { // 其他家庭
                                                ToastUtil.getInstance().showShort("加入失败，您已加入其他家庭");
                                            }
                                        } else {
                                            // 邀请家庭
                                            List<FamilyModel> confirms = new ArrayList<>();
                                            // With no family yet, a one-item invitation list built
                                            // from FamilyId and the inviter name and icon in
                                            // ExtraData opens the invitation screen with operation
                                            // type 2.
                                            FamilyModel model = new FamilyModel();
                                            model.Id = familyId;
                                            model.InviterName = mapData.get("FamilyInviterName");
                                            model.InviterPictureIcon = mapData.get("FamilyInviterPictureIcon");
                                            confirms.add(model);
                                            ARouter.getInstance().build("/App/Family/FamilyInvitationActivity")
                                                    .withInt("mOperationType", 2).withObject("mConfirms", confirms).navigation();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Handles the emailInvoice code. With an EmailId it opens the email if stored locally,
     * otherwise it requests invoices and repeats the lookup afterwards. With no EmailId, or
     * ExtraData that parses to null, it opens the EIP mailbox when the user has an InvoiceEmail
     * and the opening flow when not. Exceptions are printed and swallowed.
     */
    private static void handleEmailInvoice(UIMessage message, Context context) {
        try {
            Map<String, String> mapData = GsonUtils.getGson().fromJson(message.ExtraData, new TypeToken<Map<String, String>>() {
            }.getType());
            if (mapData != null) {
                if (!TextUtils.isEmpty(mapData.get("EmailId"))) { // 点击邮箱详情
                    final String emailId = mapData.get("EmailId");
                    EmailBodyInfo emailBodyInfo = EmailStore.findById(emailId);
                    // An empty sender means the email is not available locally yet, so the invoice
                    // request below runs before a second lookup.
                    if (!TextUtils.isEmpty(emailBodyInfo.getFromUser())) {
                        ARouter.getInstance().build("/App/Invoice/EipEmailDetailsActivity").withObject("mEmailBodyInfo", emailBodyInfo)
                                .navigation();
                    } else {
                        GetInvoicesRequest getInvoicesRequest = new GetInvoicesRequest();
                        getInvoicesRequest.PageName = "";
                        // The second lookup happens only in the callbacks after
                        // TicketOfflineSync.requestWithRetry completes; emailId is final so they
                        // can read it.
                        Disposable subscribe = (Disposable)
                                TicketOfflineSync.requestWithRetry(InvoiceQueries.queryInvoices(getInvoicesRequest)).subscribeWith(
                                        new ApiObserver<GetInvoicesResponse>() {

                                            @Override
                                            protected void showLoading() {
                                                super.showLoading();
                                            }

                                            @Override
                                            protected void hideLoading() {
                                                super.hideLoading();
                                            }

                                            // After the request succeeds, a still-missing email is
                                            // reported as deleted with a toast.
                                            @Override
                                            public void onSuccess(GetInvoicesResponse data) {
                                                EmailBodyInfo emailBodyInfo2 = EmailStore.findById(emailId);
                                                if (!TextUtils.isEmpty(emailBodyInfo2.getFromUser())) {
                                                    ARouter.getInstance().build("/App/Invoice/EipEmailDetailsActivity")
                                                            .withObject("mEmailBodyInfo", emailBodyInfo2).navigation();
                                                } else {
                                                    ToastUtil.getInstance().showShort("该邮件已被删除");
                                                }
                                            }

                                            // After the default error handling the same lookup is
                                            // tried; if the email is still missing, the message
                                            // list opens instead of a toast.
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                EmailBodyInfo emailBodyInfo2 = EmailStore.findById(emailId);
                                                if (!TextUtils.isEmpty(emailBodyInfo2.getFromUser())) {
                                                    ARouter.getInstance().build("/App/Invoice/EipEmailDetailsActivity")
                                                            .withObject("mEmailBodyInfo", emailBodyInfo2).navigation();
                                                } else {
                                                    ARouter.getInstance().build("/App/MessageListActivity").navigation();
                                                }
                                            }
                                        });
                        new CompositeDisposable().add(subscribe);
                    }
                } else {
                    // Same choice as the null-ExtraData branch below: the user's InvoiceEmail
                    // decides between the EIP mailbox and the opening flow.
                    if (!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail)) {
                        ARouter.getInstance().build("/App/Invoice/EipMail").navigation();
                    } else {
                        BindPhoneMailBoxActivity.Companion.gotoOpenMailBox(context);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().InvoiceEmail)) {
                    ARouter.getInstance().build("/App/Invoice/EipMail").navigation();
                } else {
                    BindPhoneMailBoxActivity.Companion.gotoOpenMailBox(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

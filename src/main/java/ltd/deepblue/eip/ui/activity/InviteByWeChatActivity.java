/*
 * Shows a family invite QR code with its expiry time and shares an invite link to WeChat. After
 * familyId is injected, initView2 fetches the invite info, loads the QR image, formats the expiry
 * into the description text and stores the response in inviteInfo. The share handler depends on
 * that field and refuses to run until the fetch has succeeded. A share that reports success posts
 * a ReservedHolder on the default EventBus.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.event.family.ReservedHolder;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInviteByWeChatBinding;
import ltd.deepblue.eip.http.requestmodel.GetInviteFamilyInfoRequest;
import ltd.deepblue.eip.http.requestmodel.GetInviteFamilyInfoResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.utils.glide.ImageBindings;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信发送邀请
 */

@Route(path = "/App/Family/InviteByWeChatActivity")
public class InviteByWeChatActivity extends DataBindingActivity<ActivityInviteByWeChatBinding> {
    @Autowired
    public String familyId;
    /**
     * Null until getInviteFamilyInfo succeeds; shareToWeChat checks it before building the share.
     */
    private GetInviteFamilyInfoResponse inviteInfo;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        binding.topBar.setTitle("邀请微信成员");
    }

    @Override
    public void initView2() {
        GetInviteFamilyInfoRequest request = new GetInviteFamilyInfoRequest();
        request.FamilyId = familyId;
        addSubscription(FamilyApi.getService().getInviteFamilyInfo(request).compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetInviteFamilyInfoResponse>() {
                    @Override
                    public void onSuccess(GetInviteFamilyInfoResponse data) {
                        ImageBindings.setImageUrl(binding.imgQrCode, data.InviteQRcode);
                        // Once the slashes are removed, characters 4-5 become the month,
                        // characters 6-8 the day and the rest the time. For a value shaped
                        // yyyy/MM/dd HH:mm this gives MM, then dd together with the following
                        // space, then HH:mm.
                        String date = data.InviteExpireTime.replace("/", "");
                        String month = date.substring(4, 6);
                        String day = date.substring(6, 9);
                        String time = date.substring(9);
                        // Only values that start with '0' are changed, and then every '0' in them
                        // is removed, so month 07 becomes 7.
                        if (month.startsWith("0")) {
                            month = month.replace("0", "");
                        }
                        if (day.startsWith("0")) {
                            day = day.replace("0", "");
                        }
                        // %S upper-cases its argument, which leaves digits and the colon
                        // unchanged.
                        binding.txtDescription.setText(String.format("二维码%S月%S日%S前有效", month, day, time));
                        inviteInfo = data;
                    }
                }));
        // The listener is attached before the fetch returns, which is why shareToWeChat guards
        // against a null inviteInfo.
        binding.layoutInviteLink.setOnClickListener(this::shareToWeChat);
    }

    private void shareToWeChat(View view) {
        if (inviteInfo == null) {
            toaster.show("数据异常,请退出页面后重新尝试");
            return;
        }
        // The share card uses the invite URL, title and description, with the QR code as its
        // thumbnail, and is sent to the WeChat platform.
        UMWeb web = new UMWeb(inviteInfo.InviteUrl);
        web.setTitle(inviteInfo.InviteTitle);
        UMImage image = new UMImage(InviteByWeChatActivity.this, inviteInfo.InviteQRcode);
        web.setThumb(image);
        web.setDescription(inviteInfo.InviteDescription);
        new ShareAction(InviteByWeChatActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a reported success posts ReservedHolder; the start, error and cancel
                // callbacks do nothing.
                EventBus.getDefault().post(new ReservedHolder());
                base.util.log.Logger.d("WeChat", "发送成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).share();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_by_we_chat;
    }
}

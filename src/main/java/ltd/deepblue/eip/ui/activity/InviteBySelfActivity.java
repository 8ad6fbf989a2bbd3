/*
 * Adds a family member by name and phone number. onPreInit fills familyId from the launch intent
 * through ARouter injection. Tapping OK checks that both fields are non-empty and sends an invite
 * request using the IO-to-main transformer. On success it shows a toast, posts a ReservedHolder on
 * the default EventBus and finishes.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;

import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.event.family.ReservedHolder;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityInviteBySelfBinding;
import ltd.deepblue.eip.http.requestmodel.InviteJoinFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.InviteJoinFamilyResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 手动邀请家庭成员
 */
@Route(path = "/App/Family/InviteBySelfActivity")
public class InviteBySelfActivity extends DataBindingActivity<ActivityInviteBySelfBinding> {
    @Autowired
    public String familyId;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Sets familyId from the "FamilyId" extra; if that extra is absent it stays null and is
        // sent as null in the request.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        binding.topBar.setTitle("手动添加");
    }

    @Override
    public void initView2() {
        binding.btnOk.setOnClickListener(this::submitInvite);
    }

    private void submitInvite(View view) {

        // The check runs on the raw text, so input made only of spaces passes here and is then
        // sent as an empty string after trim().
        if (TextUtils.isEmpty(binding.editName.getText())) {
            toaster.show("名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(binding.editNumber.getText())) {
            toaster.show("号码不能为空");
            return;
        }

        InviteJoinFamilyRequest request = new InviteJoinFamilyRequest();
        request.FamilyId = familyId;
        request.NickName = binding.editName.getText().toString().trim();
        request.MobilePhone = binding.editNumber.getText().toString().trim();
        // Only success is handled here, with a toast, a ReservedHolder event and finish, in that
        // order.
        FamilyApi.getService().inviteJoinFamily(request).compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<InviteJoinFamilyResponse>() {
                    @Override
                    public void onSuccess(InviteJoinFamilyResponse data) {
                        toaster.show("添加成功");
                        EventBus.getDefault().post(new ReservedHolder());
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_by_self;
    }
}

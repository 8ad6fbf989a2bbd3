/*
 * Offers two ways to add a member to a family: a WeChat invite screen or a self-invite screen. The
 * family id arrives as the "FamilyId" extra. ARouter injection copies it into familyId during
 * onPreInit. Each click handler then forwards it unchanged under the same key. If the extra was
 * missing, familyId is null and null is forwarded.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityAddFamilyMemberBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

@Route(path = "/App/Family/AddFamilyMemberActivity")
public class AddFamilyMemberActivity extends DataBindingActivity<ActivityAddFamilyMemberBinding> {

    @Autowired
    public String familyId;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection must run before either click handler reads familyId.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView2() {
        binding.topBar.setTitle("添加成员");
        binding.layoutWeChat.setOnClickListener(this::onInviteByWeChatClick);
        binding.layoutAdd.setOnClickListener(this::onInviteBySelfClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family_member;
    }

    private void onInviteByWeChatClick(View view){
        ARouter.getInstance().build("/App/Family/InviteByWeChatActivity")
                .withString("FamilyId", familyId)
                .navigation();

    }
    private void onInviteBySelfClick(View view){
        ARouter.getInstance().build("/App/Family/InviteBySelfActivity")
                .withString("FamilyId", familyId)
                .navigation();
    }
}

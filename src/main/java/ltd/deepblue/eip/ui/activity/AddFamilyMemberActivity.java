package ltd.deepblue.eip.ui.activity;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0O0.OooO00o;
import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0O0.OooO0o_2;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO0_2;

import android.view.View;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityAddFamilyMemberBinding;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;

/**
 * Route path this screen is declared under; callers must use this exact string to open it.
 */
@OooO0o_2(path = "/App/Family/AddFamilyMemberActivity")
public class AddFamilyMemberActivity extends DataBindingActivity<ActivityAddFamilyMemberBinding> {

    /**
     * Filled from the "FamilyId" intent extra by AddFamilyMemberActivity$$ARouter$$Autowired, and
     * null when the caller sent no such extra.
     */
    @OooO00o
    public String familyId;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        OooOOO0_2.OooO().OooOO0O(this);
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

    /**
     * Both invite paths forward familyId under the same "FamilyId" key, even when it is null.
     */
    private void onInviteByWeChatClick(View view){
        OooOOO0_2.OooO().OooO0OO("/App/Family/InviteByWeChatActivity")
                .o00O0O("FamilyId", familyId)
                .OooOooO();

    }
    private void onInviteBySelfClick(View view){
        OooOOO0_2.OooO().OooO0OO("/App/Family/InviteBySelfActivity")
                .o00O0O("FamilyId", familyId)
                .OooOooO();
    }
}

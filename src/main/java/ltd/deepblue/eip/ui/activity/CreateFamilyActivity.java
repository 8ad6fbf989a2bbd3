/*
 * Lets the user create a family from a name prefilled with the session user's nickname, then opens
 * a family screen chosen by mOperationType. mOperationType is injected from the intent in
 * onPreInit. initView2 fills the name field and wires the complete button to createFamily, which
 * validates the name, sends a CreateFamilyRequest through FamilyApi and navigates on success.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.databinding.ActivityCreateFamilyBinding;
import ltd.deepblue.eip.http.requestmodel.CreateFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.CreateFamilyResponse;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.util.RxTransformers;

@Route(path = "/App/Family/CreateFamilyActivity")
public class CreateFamilyActivity extends DataBindingActivity<ActivityCreateFamilyBinding> {

    @Autowired
    public int mOperationType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_family;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Injection sets mOperationType here, before createFamily can read it.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        binding.topBar.setTitle("创建家庭");
    }

    @Override
    public void initView2() {
        // A null or empty nickname leaves the field blank.
        String nikeName = SessionCache.getInstance().getUserInfo().NickName;
        if (!TextUtils.isEmpty(nikeName)) {
            // 名称最大10个字符
            if (nikeName.length() > 10) {
                nikeName = nikeName.substring(0, 10);
            }
            binding.editName.setText(nikeName);
            // Puts the cursor at the end; for example, a 12-character nickname is cut to its first
            // 10 characters with the cursor at 10.
            binding.editName.setSelection(nikeName.length());
        }
        binding.txtComplete.setOnClickListener(this::createFamily);
    }

    private void createFamily(View view) {
        // The analytics event is sent on every tap, before validation, so rejected taps are
        // counted too.
        MobclickAgent.onEvent(getActivityContext(), "click", "创建家庭");
        // Only an empty field is rejected; a name made of spaces passes and is sent unchanged.
        if (TextUtils.isEmpty(binding.editName.getText())) {
            toaster.show("名称不能为空");
            return;
        }
        CreateFamilyRequest req = new CreateFamilyRequest();
        req.setNickName(binding.editName.getText().toString());
        // Only onSuccess is overridden, so errors are left to ApiObserver and this screen stays
        // open.
        FamilyApi.getService().createFamily(req).compose(RxTransformers.loginResultTransformer()).subscribe(new ApiObserver<CreateFamilyResponse>() {
            @Override
            public void onSuccess(CreateFamilyResponse res) {
                if (mOperationType == 2) {
                    // 跳转到家庭成员列表
                    ARouter.getInstance().build("/App/Family/FamilyMemberListActivity").navigation(CreateFamilyActivity.this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Finishing waits for arrival, so this screen stays until the next one
                            // is shown.
                            finish();
                        }
                    });
                } else {
                    // 跳转到家庭发票夹
                    ARouter.getInstance().build("/App/Family/FamilyInvoiceFolderActivity")
                            .navigation(CreateFamilyActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                }
            }
        });
    }
}

package ltd.deepblue.eip.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.api.service.FamilyApi;
import ltd.deepblue.eip.databinding.ActivityFamilyMemberListBinding;
import ltd.deepblue.eip.event.family.FamilyListEvent;
import ltd.deepblue.eip.event.family.QuitFamilyEvent;
import ltd.deepblue.eip.event.family.ReservedHolder;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.model.FamilyMember;
import ltd.deepblue.eip.http.model.FamilyModel;
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberRequest;
import ltd.deepblue.eip.http.requestmodel.DeleteFamilyMemberResponse;
import ltd.deepblue.eip.http.requestmodel.GetFamilyRequest;
import ltd.deepblue.eip.http.requestmodel.GetFamilyResponse;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.FamilyListAdapter;
import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

/**
 * The family's members (extra "mFamilyModel": the family as JSON), opened from the tax tab, the
 * family folder and after creating or joining a family. Adds a member through
 * AddFamilyMemberActivity, reloads after an invitation (ReservedHolder) and leaves the family
 * (QuitFamilyEvent closes the family folder too).
 */
@Route(path = "/App/Family/FamilyMemberListActivity")
public class FamilyMemberListActivity extends DataBindingActivity<ActivityFamilyMemberListBinding> {
    public static final String KEY_FAMILY_MODEL = "mFamilyModel";

    private FamilyModel familyModel;
    private final List<FamilyMember> members = new ArrayList<>();
    private FamilyListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_member_list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        topBar.setTitle("家庭成员");
    }

    @Override
    public void initView2() {
        adapter = new FamilyListAdapter(members);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.txtAdd.setOnClickListener(this::onAddClick);
        binding.txtExit.setOnClickListener(this::onExitClick);
        familyModel = GsonUtils.fromJson3(getIntent().getStringExtra(KEY_FAMILY_MODEL), FamilyModel.class);
        if (familyModel != null) {
            showMembers();
        } else {
            reload();
        }
    }

    private void showMembers() {
        members.clear();
        if (familyModel != null && familyModel.Members != null) {
            members.addAll(familyModel.Members);
        }
        adapter.notifyDataSetChanged();
    }

    private void reload() {
        addSubscription(FamilyApi.getService().getFamily(new GetFamilyRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetFamilyResponse>() {
                    @Override
                    public void onSuccess(GetFamilyResponse response) {
                        familyModel = response.Data;
                        showMembers();
                        EventBus.getDefault().post(new FamilyListEvent());
                    }
                }));
    }

    private void onAddClick(View view) {
        if (familyModel == null) {
            return;
        }
        ARouter.getInstance().build("/App/Family/AddFamilyMemberActivity")
                .withString("FamilyId", familyModel.Id)
                .navigation(this);
    }

    private void onExitClick(View view) {
        if (familyModel == null) {
            return;
        }
        new DialogBuilder(this).setTitle("确定退出家庭吗？")
                .setRightListener(v -> quitFamily())
                .createDialog().show();
    }

    private void quitFamily() {
        DeleteFamilyMemberRequest request = new DeleteFamilyMemberRequest();
        request.FamilyId = familyModel.Id;
        request.UserId = SessionCache.getInstance().getUserId();
        addSubscription(FamilyApi.getService().deleteFamilyMember(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<DeleteFamilyMemberResponse>() {
                    @Override
                    public void onSuccess(DeleteFamilyMemberResponse response) {
                        EventBus.getDefault().post(new QuitFamilyEvent());
                        finish();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvited(ReservedHolder event) {
        reload();
    }
}

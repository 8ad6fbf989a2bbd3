package ltd.deepblue.eip.ui.activity;

import OooO.OooO00o.OooO00o.OooO00o.OooO0o.OooO0O0.OooO0o_2;
import OooO.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO0_2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.OooO0Oo.Oooo0;

import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.api.service.MedalApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityMyMedalBinding;
import ltd.deepblue.eip.http.model.tasks.UserMedalModel;
import ltd.deepblue.eip.http.request.GetUserMedalsRequest;
import ltd.deepblue.eip.http.response.GetUserMedalsResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.MedalAdapter;

/**
 * Shows the user's medals in a two-column grid. Tapping a medal opens the medal detail route.
 */
@OooO0o_2(path = "/App/MyTask/MyMedalActivity")
public class MyMedalActivity extends DataBindingActivity<ActivityMyMedalBinding> {
    private List<UserMedalModel> medals = new ArrayList<>();
    private MedalAdapter adapter;


    /**
     * onSuccess only rebinds the medals field. The adapter receives that list in hideLoading.
     */
    private void loadMedals(){
        MedalApi.getMedalService().getUserMedals(new GetUserMedalsRequest())
                .compose(RxTransformers.ioToMainTransformer()).subscribe(new ApiObserver<GetUserMedalsResponse>() {
            @Override
            protected void hideLoading() {
                super.hideLoading();
                adapter.setNewData(medals);
            }

            @Override
            public void onSuccess(GetUserMedalsResponse getUserMedalsResponse) {
                // The list is replaced only when ResCode is 1000 and Data is non-empty. Otherwise
                // it stays as it was, which is empty at the start.
                if(getUserMedalsResponse.ResCode==1000){
                    if(getUserMedalsResponse.Data!=null && getUserMedalsResponse.Data.size()>0){
                        medals = getUserMedalsResponse.Data;
                    }
                }
            }
        });
    }

    private void onBackClicked(View view) {
       finish();
    }
    private void initRecyclerView(){
        adapter = new MedalAdapter(medals);
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the medals field, which matches the adapter once setNewData has run.
                // Passes the icon as "iconURL" and the whole model as "medalModel".
                OooOOO0_2.OooO().OooO0OO("/App/MyTask/MedalDetailActivity")
                        .o00O0O("iconURL", medals.get(position).Icon)
                        .OooooO0("medalModel",medals.get(position))
                        .OooOooO();
            }
        });
    }

    @Override
    protected void onPreInit()
    {
        super.onPreInit();
        OooOOO0_2.OooO().OooOO0O(this);
    }

    @Override
    protected void initTopBarWithTitle() {

        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.qmui_topbar_normal),
                0);
        Oooo0.OooOOOO(this);
        // The top bar has no divider, and its background uses the same color passed to the
        // status-bar call above.
        binding.topBar.setBackgroundDividerEnabled(false);
        binding.topBar.setBackgroundColor(getResources().getColor(R.color.qmui_topbar_normal));
        binding.topBar.OooO0O0(R.drawable.eip_back_black, R.id.back)
                .setOnClickListener(v -> {
                    onBackClicked(v);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    public void initView2() {
        // The adapter is created before loading, because hideLoading uses it.
        initRecyclerView();
        loadMedals();
    }
}

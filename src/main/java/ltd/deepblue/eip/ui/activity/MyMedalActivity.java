/*
 * Shows the user's medals in a two-column grid and opens a medal's detail screen on tap. initView2
 * builds the grid and adapter first, then requests the medals, because the request's callback
 * writes to the adapter. onSuccess replaces the medals field only when ResCode is 1000 and the
 * data is non-empty. hideLoading hands whatever list the field then holds to the adapter. A tap
 * passes that medal's icon URL and model to the detail route.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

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

@Route(path = "/App/MyTask/MyMedalActivity")
public class MyMedalActivity extends DataBindingActivity<ActivityMyMedalBinding> {
    /**
     * Starts empty and is the list the adapter is built with; a successful response replaces the
     * reference.
     */
    private List<UserMedalModel> medals = new ArrayList<>();
    private MedalAdapter adapter;


    private void loadMedals(){
        MedalApi.getMedalService().getUserMedals(new GetUserMedalsRequest())
                .compose(RxTransformers.ioToMainTransformer()).subscribe(new ApiObserver<GetUserMedalsResponse>() {
            @Override
            protected void hideLoading() {
                super.hideLoading();
                // Gives the adapter the list held at this moment; after a failed or empty response
                // that is still the initial empty list.
                adapter.setNewData(medals);
            }

            @Override
            public void onSuccess(GetUserMedalsResponse getUserMedalsResponse) {
                // Any code other than 1000, a null list or an empty list keeps the previous
                // medals.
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
                // The position indexes the medals field, which matches the adapter's data after
                // setNewData(medals).
                ARouter.getInstance().build("/App/MyTask/MedalDetailActivity")
                        .withString("iconURL", medals.get(position).Icon)
                        .withObject("medalModel",medals.get(position))
                        .navigation();
            }
        });
    }

    @Override
    protected void onPreInit()
    {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initTopBarWithTitle() {

        // Colours the status bar to match the top bar with alpha 0 and switches it to light mode,
        // so its icons stay readable.
        com.jaeger.library.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.qmui_topbar_normal),
                0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Hides the top bar's bottom divider.
        binding.topBar.setBottomDividerAlpha(0);
        binding.topBar.setBackgroundColor(getResources().getColor(R.color.qmui_topbar_normal));
        binding.topBar.addLeftImageButton(R.drawable.eip_back_black, R.id.back)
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
        initRecyclerView();
        // Runs after initRecyclerView because hideLoading calls adapter.setNewData.
        loadMedals();
    }
}

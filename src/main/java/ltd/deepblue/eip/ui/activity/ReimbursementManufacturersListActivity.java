/*
 * Shows the reimbursement vendor list fetched from the server, or a no-data layout when nothing
 * comes back. onPreInit has ARouter fill the isAdmin and enterpriseId fields from the Intent
 * extras. The success callback later hands both to the list adapter. initView2 stores this
 * activity in a static weak reference, sets up the top bar and starts the request. The list views
 * are configured only when a non-empty result arrives. Other code can reach the live screen
 * through getInstance or close it with finishInstance.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.lang.ref.WeakReference;
import java.util.List;

import ltd.deepblue.eip.api.service.ReimVendorApi;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityReimbursementManufacturersListBinding;
import ltd.deepblue.eip.http.model.reimvendors.ReimVendor;
import ltd.deepblue.eip.http.request.reimvendors.GetReimVendorsRequest;
import ltd.deepblue.eip.http.response.reimvendors.GetReimVendorsResponse;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.itemdecoration.InvoiceItemDecoration;
import ltd.deepblue.eip.ui.adapter.recyclerview.ReimbursementManufacturerAdapter;
import ltd.deepblue.eip.util.RxTransformers;

@Route(path = "/App/ReimbursementManufacturersListActivity")
public class ReimbursementManufacturersListActivity extends DataBindingActivity<ActivityReimbursementManufacturersListBinding> {

    /**
     * Extra key for isAdmin; it must match the key the ARouter injector reads, or the flag keeps
     * its default false.
     */
    public static final String IS_ADMIN_KEY = "mIsAdmin";

    /**
     * Extra key for enterpriseId; a caller that omits it leaves the field null after injection.
     */
    public static final String ENTERPRISE_ID_KEY = "mEnterpriseId";

    private RecyclerView recyclerView;
    //是否是管理员
    @Autowired
    boolean isAdmin = false;
    //所属企业id
    @Autowired
    String enterpriseId;

    private ReimbursementManufacturerAdapter adapter;
    /**
     * Weak, so the static field does not keep the activity alive; get() yields null once the
     * activity has been collected.
     */
    private static WeakReference<ReimbursementManufacturersListActivity> instance;

    /**
     * Returns null when no instance was ever stored or the referent has been collected, so callers
     * must null-check the result.
     */
    public static ReimbursementManufacturersListActivity getInstance() {
        if (instance != null && instance.get() != null) {
            return ReimbursementManufacturersListActivity.instance.get();
        } else {
            return null;
        }
    }

    /**
     * Does nothing without a live instance. The reference is not cleared here, so getInstance can
     * still return the finishing activity until it is collected.
     */
    public static void finishInstance() {
        if (instance != null && instance.get() != null) {
            instance.get().finish();
        }
    }

    @Override
    protected void onPreInit() {
        // Must run before the fields are read, because the adapter built in onSuccess takes
        // isAdmin and enterpriseId from them.
        ARouter.getInstance().inject(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView2() {

        // Replaces any earlier reference, so only the most recently initialised list screen is
        // reachable through getInstance.
        instance = new WeakReference<>(this);
        QMUITopBar topBar = binding.topBar;
        recyclerView = binding.manufacturersList;

        topBar.setTitle(getString(R.string.eip_reimbursement_manufacturers));

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is built with its no-argument constructor, and isAdmin and enterpriseId only
        // reach the adapter. The call is kept through addSubscription.
        addSubscription(ReimVendorApi.getReimVendorService()
                .getReimVendors(new GetReimVendorsRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new ApiObserver<GetReimVendorsResponse>() {
                    @Override
                    public void onSuccess(GetReimVendorsResponse response) {
                        List<ReimVendor> data = response.getData();
                        // Null and empty data are treated the same: the list is hidden, the
                        // no-data layout is shown and no adapter is created.
                        if (data == null || data.size() == 0) {
                            binding.manufacturersList.setVisibility(View.GONE);
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.manufacturersList.setVisibility(View.VISIBLE);
                            binding.noDataLayout.setVisibility(View.GONE);
                            adapter = new ReimbursementManufacturerAdapter(data,isAdmin,enterpriseId);
                            // The layout manager and decoration are attached only here, on a
                            // non-empty result; an empty result leaves the RecyclerView
                            // unconfigured but hidden.
                            recyclerView.setLayoutManager(new LinearLayoutManager(ReimbursementManufacturersListActivity.this));
                            recyclerView.addItemDecoration(new InvoiceItemDecoration());
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimbursement_manufacturers_list;
    }
}

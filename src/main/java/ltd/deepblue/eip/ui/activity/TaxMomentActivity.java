/*
 * Shows a list of tax-saving tips passed in through the router, in a one-column grid. The list is
 * injected in onPreInit, handed to HotMomentGroupAdapter in initView2, and kept current by
 * MomentItem events received on the main thread.
 */
package ltd.deepblue.eip.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.databinding.ActivityTaxMomentBinding;
import ltd.deepblue.eip.http.model.config.MomentItem;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.recyclerview.HotMomentGroupAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/App/Family/TaxMomentActivity")
public class TaxMomentActivity extends DataBindingActivity<ActivityTaxMomentBinding> {

    private HotMomentGroupAdapter momentAdapter;
    @Autowired
    List<MomentItem> momentItems;

    private void initRecyclerView() {
        // A span count of 1 makes the grid lay out one item per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        momentAdapter = new HotMomentGroupAdapter(momentItems);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(momentAdapter);

    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ARouter.getInstance().inject(this);
    }

    /**
     * Keeps the base top bar setup and then sets the title shown on the page.
     */
    @Override
    protected void initTopBarWithTitle() {
        super.initTopBarWithTitle();
        binding.topBar.setTitle("节税技巧");
    }

    @Override
    public void initView2() {
        if (momentItems == null || momentItems.size() == 0) {
            toaster.showShort("数据异常");
            finish();
        }
        initRecyclerView();
    }

    /**
     * Items are matched by reference, not equals, so only the MomentItem instance that is itself
     * in this list is touched; the whole list is redrawn after the loop even if nothing matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MomentItem item) {
        for (int i = 0; i < momentItems.size(); i++) {
            if (momentItems.get(i) == item) {
                momentItems.get(i).setReadCount(item.getReadCount());
                momentItems.get(i).setLikeCount(item.getLikeCount());
            }
        }
        momentAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_moment;
    }

    /**
     * Returns true so the base activity treats this screen as an EventBus subscriber, which
     * refreshList needs.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}

/*
 * Shows a pull-to-refresh list of moments, keeping only those whose type is MomentItem.Images.
 * initView sets up the RecyclerView with the adapter over mList, then the refresh layout, then
 * starts the first fetch. Each fetch refills mList in place and notifies the adapter, and onFinish
 * turns the spinner off. A swipe gesture runs the same fetch again.
 */
package ltd.deepblue.eip.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.ActivityNewsBinding
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.MomentItem
import ltd.deepblue.eip.http.request.config.MomentsRequest
import ltd.deepblue.eip.http.response.config.GetMomentsResponse
import ltd.deepblue.eip.api.service.MomentApi
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.multitype.moment.MomentItemEntity
import ltd.deepblue.eip.ui.adapter.itemdecoration.NewsItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.MomentAdapter
import ltd.deepblue.eip.util.RxTransformers

@Route(path = "/App/NEWS")
class NewsListActivity : DataBindingActivity<ActivityNewsBinding>() {

    /**
     * Passed to the adapter when the adapter is built; fetch changes its contents in place and
     * then notifies the adapter, instead of assigning a new list.
     */
    var mList: MutableList<MomentItemEntity> = mutableListOf()
    val mAdapter: MomentAdapter = MomentAdapter(mList)

    override fun getLayoutId(): Int {
        return R.layout.activity_news
    }

    private fun fetch() {
        addSubscription(MomentApi.instance.getModuleName(MomentsRequest()).compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(object : BaseObserver<GetMomentsResponse>() {
                    override fun onSuccess(response: GetMomentsResponse) {
                        // Clearing first makes each response replace the earlier items rather than
                        // add to them; a response with no image moments leaves the list empty.
                        mList.clear()
                        // Only image moments are listed
                        for (item in response.data.DataList) {
                            if (item.momentType == MomentItem.Images) {
                                mList.add(MomentItemEntity(item))
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Turns off the spinner started by the posted startRefreshing call or by a
                        // swipe.
                        binding.refreshLayout.isRefreshing = false
                    }
                }))
    }

    private fun initSwipeRefresh() {
        // post queues the call on the view's message queue, so the spinner is set after the
        // current setup finishes; setting isRefreshing this way does not call the refresh
        // listener, so the initial load comes from initView's fetch.
        binding.refreshLayout.post { startRefreshing(this) }
        binding.refreshLayout.setOnRefreshListener { fetchOnRefresh(this) }
    }

    private fun startRefreshing(activity: NewsListActivity) {
        activity.binding.refreshLayout.isRefreshing = true
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activityContext)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(NewsItemDecoration())
    }

    private fun fetchOnRefresh(activity: NewsListActivity) {
        activity.fetch()
    }

    override fun initView() {
        initRecyclerView()
        initSwipeRefresh()
        fetch()
    }
}

/*
 * Shows the reimbursement home screen as a four-column grid built from a UI action config tree
 * fetched through ConfigApi. initViews sets up the recycler view, grid layout, span lookup and
 * pull-to-refresh, then calls fetch(true). fetch shows the refresh spinner and subscribes an
 * observer from createBaseObserver. On success, that observer rebuilds mList and passes it to the
 * adapter, and its hideLoading clears the spinner. mList is the same list the adapter was created
 * with, and a ReservedThree event makes the adapter reload its web view.
 */
package ltd.deepblue.eip.ui.fragment.main

import android.os.Bundle
import android.text.TextUtils

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.holder.general.SlotHolder
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.invoice.data.ReservedThree
import ltd.deepblue.eip.R
import ltd.deepblue.eip.databinding.FragmentHomeReimburseBinding
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.adapter.entity.home.FooterItem
import ltd.deepblue.eip.ui.adapter.entity.home.HomeSpancingEntity
import ltd.deepblue.eip.ui.adapter.entity.home.HomeNativeEntity2
import ltd.deepblue.eip.ui.adapter.entity.home.SpacerItem
import ltd.deepblue.eip.ui.adapter.entity.home.TypedMultiItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.FragmentHomeItemDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.ReimburseHomeAdapter
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.util.RxTransformers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReimburseHomeFragment : DataBindingFragment<FragmentHomeReimburseBinding>() {
    private var mRecyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var mList = mutableListOf<TypedMultiItem>()
    /**
     * The adapter is created over the very mList instance that onSuccess later clears and refills.
     */
    private var mAdapter = ReimburseHomeAdapter(mList)

    /**
     * isRefresh controls two things: whether onSuccess rebuilds the list, and whether hideLoading
     * undoes the spinner and load-more state that fetch set.
     */
    private fun createBaseObserver(isRefresh: Boolean): ApiObserver<GetUIActionConfigsTreeResponse> {
        return object : ApiObserver<GetUIActionConfigsTreeResponse>() {
            override fun hideLoading() {
                super.hideLoading()
                // A response can arrive after the fragment is detached or its view is destroyed,
                // and this guard keeps the code from touching the refresh layout in that case.
                if (!isAdded || view == null) return
                if (isRefresh) {
                    mSwipeRefreshLayout!!.isRefreshing = false
                    // Turns load-more back on, since fetch switched it off at the start of the
                    // refresh.
                    mAdapter.setEnableLoadMore(true)
                }
            }

            override fun onSuccess(response: GetUIActionConfigsTreeResponse) {
                if (!isAdded || view == null) return
                // Only a refresh rebuilds the items; otherwise the current items are handed to the
                // adapter again unchanged.
                if (isRefresh) {
                    mList.clear()
                    mList.add(HomeSpancingEntity(getString(R.string.eip_reimburse_home_add_invoice)))
                    mList.add(SpacerItem())
                    // Only the children of the first root node become grid entries. An empty data
                    // list or a null first node leaves just the header, the spacers and the
                    // footer. For example, a root with 3 Childs gives 7 items: header, spacer, 3
                    // entries, spacer, footer.
                    val list =
                        if (response.data.size > 0 && response.data[0] != null) response.data[0].Childs else ArrayList<UIActionItem>()
                    for (item in list) {
                        mList.add(HomeNativeEntity2(item))
                    }
                    mList.add(SpacerItem())
                    mList.add(FooterItem())
                }
                mAdapter.setNewData(mList)
                mAdapter.loadMoreComplete()
            }
        }
    }

    private fun initTopBar() {
        binding.topBar.setTitle(R.string.eip_title2_home)
        binding.topBar.setBottomDividerAlpha(0)
    }

    override fun initViews() {
        initTopBar()
        mRecyclerView = binding.reimburseRecyclerView
        mRecyclerView?.setHasFixedSize(true)
        mSwipeRefreshLayout = binding.refreshLayout
        // Four spans per row, and the span lookup below sets how many of them each item takes.
        mRecyclerView!!.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 4)
        mRecyclerView!!.adapter = mAdapter
        // items of view type 1 take one column, all others the full row
        mAdapter.setSpanSizeLookup { gridLayoutManager, i ->
            if (mAdapter.getItemViewType(i) != 1) gridLayoutManager.spanCount else 1
        }
        val swipeRefreshLayout = mSwipeRefreshLayout!!
        // Pull-to-refresh runs the same full refresh as the first load.
        swipeRefreshLayout.setOnRefreshListener { fetch(true) }
        mRecyclerView!!.addItemDecoration(FragmentHomeItemDecoration())
        // The first load runs only after the adapter and the refresh layout are assigned, because
        // fetch and its observer dereference them with !!.
        fetch(true)
    }

    fun fetch(isRefresh: Boolean) {
        if (isRefresh) {
            // hideLoading in the observer resets both of these, but only when isRefresh is true.
            mSwipeRefreshLayout!!.isRefreshing = true
            mAdapter.setEnableLoadMore(false)
        }
        // Either branch requests the config tree for the reimburseInputInvoice UI type, composed
        // with ioToMainTransformer.
        if (TextUtils.isEmpty(SessionCache.getInstance().token)) {
            val request = GetUIActionConfigsRequest()
            request.uiTypes.add("reimburseInputInvoice")
            ConfigApi.getService().getUIActionConfigsTree(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(createBaseObserver(isRefresh))
        }else {
            val request = GetUIActionConfigsRequest()
            request.uiTypes.add("reimburseInputInvoice")
            ConfigApi.getService().getUIActionConfigsTree(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(createBaseObserver(isRefresh))
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: ExtraHolder<*>) {
        val isallgreen = eventSync.value is SlotHolder
    }

    /**
     * Runs on the main thread, so the adapter is only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refresh: ReservedThree) {
        mAdapter.reloadWebView();
    }

    /**
     * Turns on the EventBus subscriptions declared above.
     */
    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.fragment_home_reimburse

    companion object {
        fun newInstance(): ReimburseHomeFragment {
            val fragment = ReimburseHomeFragment()
            // The Bundle is empty because the fragment takes no parameters.
            fragment.arguments = Bundle()
            return fragment
        }

    }

}

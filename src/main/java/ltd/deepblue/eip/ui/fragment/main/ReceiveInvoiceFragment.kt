/*
 * Shows the receive-invoice screen as tabbed pages built from a remote UI config. When the config
 * request is subscribed, the last cached response is parsed and used to fill the pager at once.
 * The fresh response then rebuilds the pager in the observer. After that, the response is written
 * back to the cache for the next launch. Only the first Data entry's Childs become pages.
 */
package ltd.deepblue.eip.ui.fragment.main

import android.os.Bundle

import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.databinding.FragmentReviceInvoiceBinding
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.request.base.BaseRequest
import ltd.deepblue.eip.http.response.config.GetReceiveInvoiceUIConfigs
import ltd.deepblue.eip.ui.adapter.viewpager.ReceiveInvoiceViewPagerAdapter
import ltd.deepblue.eip.ui.fragment.base.DataBindingFragment
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers

/**
 * desc   : 收票
 */
class ReceiveInvoiceFragment : DataBindingFragment<FragmentReviceInvoiceBinding>() {

    /**
     * Key under which the last config response is stored as JSON and read back.
     */
    private val cacheName = "ReceiveInvoiceFragment"

    companion object {
        fun newInstance(): ReceiveInvoiceFragment {
            val args = Bundle()
            val fragment = ReceiveInvoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_revice_invoice
    }

    /**
     * With a null or empty Data, the adapter gets null children and the offscreen limit is left
     * unchanged. With three children the limit becomes 3, so all three tabs stay loaded when
     * switching.
     */
    private fun setupViewPager(configs: GetReceiveInvoiceUIConfigs) {
        val viewPagerAdapter = ReceiveInvoiceViewPagerAdapter(
            childFragmentManager,
            configs.Data?.firstOrNull()?.Childs,
        )
        binding.apply {
            viewPager.adapter = viewPagerAdapter
            tabLayout.setViewPager(viewPager)
            configs.Data?.firstOrNull()?.Childs?.size?.let { viewPager.offscreenPageLimit = it }
        }
    }

    /**
     * Serialized with toJson3 so that doOnSubscribe can parse it back with fromJson.
     */
    private fun cacheConfigs(configs: GetReceiveInvoiceUIConfigs) {
        CacheStore.putCache(cacheName, GsonUtils.toJson3(configs))
    }

    override fun initViews() {
        super.initViews()

        // doAfterNext runs after the observer has handled each item, so the cache is only replaced
        // once the pager has been rebuilt.
        addRequest(
            ConfigApi.getService().getReceiveInvoiceUIConfigs(BaseRequest())
                .compose(RxTransformers.ioToMainTransformer())
                .doOnSubscribe {
                    // show the cached configs while the request is running
                    val configs: GetReceiveInvoiceUIConfigs? = GsonUtils.fromJson(
                        CacheStore.getCache(cacheName),
                        GetReceiveInvoiceUIConfigs::class.java,
                    )
                    // With no usable cached config, the pager stays empty until the response
                    // arrives.
                    if (configs != null)
                        setupViewPager(configs)
                }
                .doAfterNext { cacheConfigs(it) }
                .subscribeWith(object : ApiObserver<GetReceiveInvoiceUIConfigs>() {

                    // Replaces any adapter set up from the cache with one built from the new
                    // children, then rebinds the tab strip so the tabs match them.
                    override fun onSuccess(response: GetReceiveInvoiceUIConfigs?) {
                        val viewPagerAdapter = ReceiveInvoiceViewPagerAdapter(
                            childFragmentManager,
                            response?.Data?.firstOrNull()?.Childs,
                        )
                        binding.apply {
                            response?.Data?.firstOrNull()?.Childs?.size?.let { viewPager.offscreenPageLimit = it }
                            viewPager.adapter = viewPagerAdapter
                            viewPagerAdapter.notifyDataSetChanged()
                            tabLayout.setViewPager(viewPager)
                        }
                    }
                })
        )
    }
}

/*
 * Shows the receive-invoice settings screen as a sectioned list built from a server configuration
 * tree of UI type "oneclick". On start, and whenever an ExtraHolder event carrying a LineHolder or
 * RecordHolder arrives, requestData2 asks ConfigApi for the tree. It first binds the copy kept in
 * CacheStore, then binds the network reply and saves it under the key
 * AutomaticTicketCollectionActivity also uses. bindData2 turns the tree into header rows and
 * account rows, merging in saved mailbox accounts and crawl-provider logins, and rebuilds the
 * RecyclerView adapter over the shared list field.
 */
package ltd.deepblue.eip.ui.activity.setting

import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.disposables.Disposable
import ltd.deepblue.eip.R
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao
import ltd.deepblue.eip.cache2.MailboxProviderStore
import ltd.deepblue.eip.databinding.ActivityNewSettingReceiveInvoiceBinding
import ltd.deepblue.eip.holder.general.ExtraHolder
import ltd.deepblue.eip.holder.general.LineHolder
import ltd.deepblue.eip.holder.general.RecordHolder
import ltd.deepblue.eip.http.callback.ApiObserver
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.ui.activity.AutomaticTicketCollectionActivity
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity
import ltd.deepblue.eip.ui.adapter.entity.setting.GroupSection
import ltd.deepblue.eip.ui.adapter.entity.setting.ProviderAccountItem
import ltd.deepblue.eip.ui.adapter.itemdecoration.NewReceiveInvoiceDecoration
import ltd.deepblue.eip.ui.adapter.recyclerview.NewReceiveInvoiceSettingAdapter
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routing path under which this screen is registered for navigation by path.
 */
@Route(path = "/App/Setting/NewReceiveInvoiceSetting")
class NewReceiveInvoiceSettingActivity : DataBindingActivity<ActivityNewSettingReceiveInvoiceBinding>() {
    /**
     * Guard that limits onRequestPermissionsResult to one manual-permission toast per callback; it
     * is cleared after the first toast and set back to true at the end of each callback.
     */
    var mIsToast = true
    /**
     * Rows shown by the adapter, in order: a header GroupSection for each section followed by its
     * account rows. The same instance is handed to the item decoration, so the decoration sees
     * every later refill.
     */
    var list = ArrayList<GroupSection>()
    /**
     * Binds the cached tree on subscribe and the fresh tree on success, so the list can be drawn
     * twice per request. doAfterNext writes the cache only after the observer has received the
     * value.
     */
    private fun requestData2() {
        val request = GetUIActionConfigsRequest()
        val types = ArrayList<String>()
        types.add("oneclick")
        // An empty vendorId is sent together with the single "oneclick" UI type.
        request.vendorId = ""
        request.uiTypes = types
        addSubscription(ConfigApi.getService().getUIActionConfigsTree(request)
            .compose(RxTransformers.loginResultTransformer<GetUIActionConfigsTreeResponse>())
            .doOnSubscribe{ cacheDisposable -> loadCachedResponse(this, cacheDisposable) }
            .doAfterNext{ getUIActionConfigsTreeResponse -> cacheResponse(getUIActionConfigsTreeResponse) }
            .subscribeWith(object: ApiObserver<GetUIActionConfigsTreeResponse>() {
                override fun onSuccess(response: GetUIActionConfigsTreeResponse) {
                    bindResponse(this@NewReceiveInvoiceSettingActivity, response)
                }
            }))
    }

    private fun loadData() {
        requestData2()
    }

    /**
     * Only root[0] of the response is read. Each child of root[0] becomes a header and each
     * grandchild becomes one or more rows. Grandchildren whose Name contains the mailbox text are
     * matched by Name against MailboxProviderStore; all others are matched by Code against the
     * session's spider providers. A null or empty response leaves the list untouched, but the
     * adapter is still rebuilt.
     */
    private fun bindData2(getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse?) {
        if (getUIActionConfigsTreeResponse != null && !getUIActionConfigsTreeResponse.data
                .isEmpty()
        ) {
            // Cleared only when there is data to replace it, so a missing cache keeps any rows
            // already shown.
            list.clear()
            val root = getUIActionConfigsTreeResponse.data
            for (i in root[0].Childs.indices) {
                val type = GroupSection(true, root[0].Childs[i].Name)
                list.add(type)
                for (j in root[0].Childs[i].Childs.indices) {
                    if (root[0].Childs[i].Childs[j].Name.contains("邮箱")) {
                        for (it in MailboxProviderStore.listProviders()) {
                            if (it.Name == root[0].Childs[i].Childs[j].Name) {
                                // This local shadows the list field, which is why rows below are
                                // added through this.list.
                                val list =
                                    InvoiceEmailAccountDao.queryAll()
                                // Every stored account whose provider Name matches adds its own
                                // row. For example, two saved accounts for one mailbox give two
                                // rows under that header. If no account matches, one plain row for
                                // the store provider is added instead.
                                if (list.size > 0) {
                                    var flag = false
                                    for(emailAccount in list) {
                                        if (emailAccount.InvoiceEmailProvider != null && emailAccount.InvoiceEmailProvider.Name == root[0].Childs[i].Childs[j].Name) {
                                            // otherParam holds JSON. When it yields a non-empty
                                            // account, its account and password are copied into
                                            // AccountParam, and the account's provider object
                                            // carries the row.
                                            val param =
                                                GsonUtils.fromJson3(
                                                    emailAccount.AccountParam.otherParam,
                                                    JavaScriptCrawlBean::class.java
                                                )
                                            if (param != null && !TextUtils.isEmpty(param.account)) {
                                                emailAccount.AccountParam.account = param.account
                                                emailAccount.AccountParam.password = param.password
                                                emailAccount.InvoiceEmailProvider.account =
                                                    param.account
                                                emailAccount.InvoiceEmailProvider.accountId =
                                                    emailAccount.Id
                                                val item = ProviderAccountItem()
                                                item.setInvoiceEmailProvider(emailAccount.InvoiceEmailProvider)
                                                if (!TextUtils.isEmpty(param.account)) {
                                                    item.setAccount(param.account)
                                                }
                                                item.setChecked(true)
                                                val sel = GroupSection(item)
                                                this.list.add(sel)
                                            } else {
                                                // Without a usable parsed account, the shared
                                                // provider object from MailboxProviderStore is
                                                // stamped with this account's values and used for
                                                // the row.
                                                val item = ProviderAccountItem()
                                                it.account = emailAccount.account
                                                it.accountId = emailAccount.id
                                                item.setInvoiceEmailProvider(it)
                                                item.setChecked(true)
                                                val sel = GroupSection(item)
                                                this.list.add(sel)
                                            }
                                            flag = true
                                        }
                                    }
                                    // No saved account matched this provider, so it is listed once
                                    // with no account attached.
                                    if (!flag) {
                                        val item = ProviderAccountItem()
                                        item.setInvoiceEmailProvider(it)
                                        item.setChecked(true)
                                        val sel = GroupSection(item)
                                        this.list.add(sel)
                                    }
                                } else {
                                    val item = ProviderAccountItem()
                                    item.setInvoiceEmailProvider(it)
                                    item.setChecked(true)
                                    val sel = GroupSection(item)
                                    this.list.add(sel)
                                }
                            }
                        }
                    } else {
                        val providerList = SessionCache.getInstance().spiderProviders
                        // A null or empty provider list adds no rows for non-mailbox
                        // grandchildren, leaving their header with no rows under it.
                        if (providerList != null && !providerList.isEmpty()) {
                            for (spiderProvider in providerList) {
                                // The provider with Code "Didi" is always left out, even if the
                                // tree names it.
                                if (spiderProvider.Code != "Didi" && spiderProvider.Code == root[0].Childs[i].Childs[j].Code) {
                                    val model =
                                        CrawlAccountStore.loadAccountParam(spiderProvider.Code)
                                    // Non-empty cookies mean a stored login, so the account name
                                    // is shown. Unlike mailbox rows, crawl rows are never marked
                                    // checked here.
                                    if (model != null && !TextUtils.isEmpty(model.cookies)) {
                                        spiderProvider.Account = model.account
                                        val item = ProviderAccountItem()
                                        item.setSpiderProvider(spiderProvider)
                                        if (!TextUtils.isEmpty(model.account)) {
                                            item.setAccount(model.account)
                                        }
                                        val data2 = GroupSection(item)
                                        list.add(data2)
                                    } else {
                                        val item = ProviderAccountItem()
                                        // Without cookies, a remembered account name is still
                                        // copied onto the provider, but setAccount is not called
                                        // on the item.
                                        if (model != null && !TextUtils.isEmpty(model.account)) {
                                            spiderProvider.Account = model.account
                                        }
                                        item.setSpiderProvider(spiderProvider)
                                        val data2 = GroupSection(item)
                                        list.add(data2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(activityContext)
        // bindData2 runs at least twice per request, from the cache and then from the network.
        // Without this check each run would stack another decoration.
        if ((0 until binding.recyclerView.itemDecorationCount).none { binding.recyclerView.getItemDecorationAt(it) is NewReceiveInvoiceDecoration }) {
            binding.recyclerView.addItemDecoration(NewReceiveInvoiceDecoration(list))
        }
        // A new adapter is built on every bind rather than notifying the old one.
        val noInvoiceAdapter = NewReceiveInvoiceSettingAdapter(
            R.layout.view_receive_item,
            R.layout.recycler_view_automatic_ticket_title,
            list
        )
        binding.recyclerView.adapter = noInvoiceAdapter
    }

    /**
     * Data loading starts from this base-class hook.
     */
    override fun initView2() {
        loadData()
    }

    /**
     * Runs on the main thread, so the refresh and the RecyclerView updates it triggers happen on
     * the UI thread. Holder types other than LineHolder and RecordHolder are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventSync: ExtraHolder<*>) {
        val `object` = eventSync.value
        if (`object` is LineHolder) {
            requestData2()
        } else if (`object` is RecordHolder) {
            requestData2()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_setting_receive_invoice
    }

    /**
     * Assumes grantResults lines up index by index with permissions. A toast is considered only
     * for a denied permission for which shouldShowRequestPermissionRationale returns false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permissions[i]
                    )
                ) {
                    if (mIsToast) {
                        toaster.showShort("请手动打开该应用需要的权限")
                        mIsToast = false
                    }
                }
            }
        }
        mIsToast = true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * Reads the JSON stored by cacheResponse and binds it right away, before any network
         * reply. A missing or unparsable cache reaches bindData2 as whatever fromJson3 returns,
         * and bindData2 skips a null.
         */
        private fun loadCachedResponse(
            activity: NewReceiveInvoiceSettingActivity,
            cacheDisposable: Disposable
        ) {
            val cache =
                GsonUtils.fromJson3(CacheStore
                    .getCache(AutomaticTicketCollectionActivity.currentOneClickCacheKey()), GetUIActionConfigsTreeResponse::class.java)
            activity.bindData2(cache)
        }

        /**
         * Stores the response as JSON under the same key loadCachedResponse reads, so the next
         * request starts from this reply.
         */
        private fun cacheResponse(getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse) {
            CacheStore.putCache(
                AutomaticTicketCollectionActivity.currentOneClickCacheKey(),
                GsonUtils.toJson3(getUIActionConfigsTreeResponse)
            )
        }

        /**
         * Success path of requestData2. It binds the fresh network response through the same
         * bindData2 used for the cache.
         */
        private fun bindResponse(
            activity: NewReceiveInvoiceSettingActivity,
            getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse?
        ) {
            activity.bindData2(getUIActionConfigsTreeResponse)
        }
    }
}

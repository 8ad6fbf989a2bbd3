/*
 * Keeps the tabs and features UI action configuration in memory, backed by the "UIActionConfigs"
 * cache entry. get() fills mData from the cache on first use, and getUIType and getFeatures scan
 * that data for the first matching item. updateConfigs fetches a fresh tree and hands it to the
 * callback. It then replaces mData and rewrites the same cache entry, so a later cold start reads
 * the new data.
 */
package ltd.deepblue.eip.apiimp

import android.annotation.SuppressLint
import android.text.TextUtils
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.config.UIActionItem
import ltd.deepblue.eip.http.request.config.GetUIActionConfigsRequest
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.api.service.ConfigApi
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers

object UIActionConfigsTreeAsyncImp{
    /**
     * Stays null until get() or updateConfigs assigns it, and any caller can overwrite it.
     */
    var mData: GetUIActionConfigsTreeResponse? = null

    // Loads the configs from the local cache on first access.
    fun get(): GetUIActionConfigsTreeResponse {
        if (mData == null) {
            mData = GsonUtils.fromJson3(
                CacheStore.queryCache(
                    "UIActionConfigs",
                    true
                ),
                GetUIActionConfigsTreeResponse::class.java
            )
        }
        // If the cache has no parseable entry and fromJson3 returns null, this !! throws a
        // NullPointerException.
        return mData!!
    }

    /**
     * A null or empty name returns null without loading anything. Otherwise the first item in data
     * whose UIType equals name is returned.
     */
    fun getUIType(name: String?): UIActionItem? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        val res = get()
        for (item in res.data) {
            if (item.UIType == name) {
                return item
            }
        }
        return null
    }

    /**
     * Unlike getUIType there is no empty check, so a null name matches the first feature whose
     * Code is null. A null features list returns null.
     */
    fun getFeatures(name: String?): UIActionItem? {
        val res = get()
        if (res.features == null) {
            return null
        }
        for (item in res.features) {
            if (item.Code == name) {
                return item
            }
        }
        return null
    }

    const val invoiceFolderFeature: String = "invoiceFolderFeature"

    const val alipayLoginFeature: String = "alipayLoginFeature"

    const val btnFamilyShare: String = "familyFeature"

    const val sharePSBFeature: String = "sharePSBFeature"

    /**
     * The value returned by subscribeWith is discarded, which is why CheckResult is suppressed, so
     * this request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun updateConfigs(block: (GetUIActionConfigsTreeResponse) -> Unit) {
        val req = GetUIActionConfigsRequest()
        req.uiTypes.add("tabs")
        req.uiTypes.add("features")
        ConfigApi.getService().getUIActionConfigsTree(req).compose(
            RxTransformers.ioToMainTransformer<GetUIActionConfigsTreeResponse>()
        )
            .subscribeWith(object : BaseObserver<GetUIActionConfigsTreeResponse>() {
                override fun onSuccess(response: GetUIActionConfigsTreeResponse) {
                    // The callback runs before mData is replaced, so calling get() inside it still
                    // returns the previous configs.
                    block.invoke(response)
                    mData = response
                    CacheStore.putCache(
                        "UIActionConfigs",
                        GsonUtils.toJson3(mData)
                    )
                }
            })
    }
}

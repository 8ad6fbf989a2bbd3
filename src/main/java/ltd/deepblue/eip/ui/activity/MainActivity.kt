package ltd.deepblue.eip.ui.activity

import base.util.log.Logger
import O0000O0o.O000000o.O00oOooO.O00000oo_2
import O0000O0o.O000000o.O0000ooO.O00000Oo_2
import O0000Oo0.O000000o.O0000OOo.O00000o0_2
import O0000Oo0.O000000o.O0000OOo.O00000o_2
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.LinkedHashMap
import ltd.deepblue.eip.core.config.FeatureFlags
import ltd.deepblue.eip.core.network.ApiSubscriber
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.http.response.Spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.http.response.config.GetConfigResponse
import ltd.deepblue.eip.http.response.config.GetUIActionConfigsTreeResponse
import ltd.deepblue.eip.http.response.enterprise.GetUserBindEnterprisesResponse
import ltd.deepblue.eip.http.response.reimburse.GetReimburseCountResponse
import ltd.deepblue.eip.invoice.AttachmentFileUtils
import ltd.deepblue.eip.invoice.FilePathUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.session.SessionCache
import ltd.deepblue.eip.invoice.config.SystemConfig
import ltd.deepblue.eip.invoice.ZipUtils
import ltd.deepblue.eip.ui.fragment.main.InvoiceFolderFragment
import ltd.deepblue.eip.ui.fragment.main.InvoiceManageFragment3
import ltd.deepblue.eip.ui.fragment.main.MyInfoFragment
import ltd.deepblue.eip.ui.fragment.main.PersonalIncomeTaxFragment
import ltd.deepblue.eip.ui.fragment.main.ReimburseFragment
import ltd.deepblue.eip.ui.fragment.main.home.HomeFragment3

/**
 * 主界面
 */
class MainActivity : BaseMainActivity() {

    /**
     * 保存用户所绑定的企业
     */
    object UserBindEnterprisesCallback : O00000oo_2<GetUserBindEnterprisesResponse> {
        override fun O000000o(data: GetUserBindEnterprisesResponse) {
            // Stored as JSON under a fixed key, so each save replaces the previous one.
            CacheStore.putCache(
                "UserBindEnterprises",
                GsonUtils.toJson(data)
            )
        }
    }

    /**
     * 保存报销数量
     */
    object ReimburseCountCallback : O00000oo_2<GetReimburseCountResponse> {
        override fun O000000o(data: GetReimburseCountResponse) {
            CacheStore.putCache(
                "ReimburseCount",
                GsonUtils.toJson(data)
            )
        }
    }

    /**
     * 订阅时注册 UI Action 配置监听
     */
    object UIActionConfigsCallback : O00000oo_2<O00000Oo_2> {
        override fun O000000o(data: O00000Oo_2) {
            // The observer body ignores the tree it receives. The data passed in here is not used.
            FeatureFlags.listener.observe { getUIActionConfigsTreeResponse: GetUIActionConfigsTreeResponse -> }
        }

    }

    /**
     * 保存 UI Action 配置树
     */
    object UIActionConfigsTreeCallback : O00000oo_2<GetUIActionConfigsTreeResponse> {
        override fun O000000o(data: GetUIActionConfigsTreeResponse) {
            CacheStore.putCache(
                "UIActionConfigsTreeResponse",
                GsonUtils.toJson(data)
            )
        }

    }

    /**
     * The subclass keeps the generic type at runtime so Gson can read version.json as Map<String,
     * String>.
     */
    class MapTypeToken : TypeToken<Map<String, String>>()

    class SpiderProvidersHandler : ApiSubscriber<GetSpiderProvidersResponse>() {
        override fun onSuccess(response: GetSpiderProvidersResponse) {
            val spiderProviders = response.data
            SessionCache.getInstance().setSpiderProviders(spiderProviders)
            // Providers with an empty or null CacheConfig have nothing to download.
            for (provider in spiderProviders) {
                if (TextUtils.isEmpty(provider.CacheConfig)) {
                    continue
                }
                val cacheUrl = provider.CacheConfig
                // Everything after the first "/" is the file name, so "cfg/qq/v2.zip" gives
                // "qq/v2.zip". With no "/", indexOf returns -1 and the whole string is kept.
                val fileName = cacheUrl.substring(cacheUrl.indexOf("/") + 1)
                // Code is appended to baseDir and fileName is joined to cacheDir, so a provider is
                // skipped when either could leave its folder. A null Code passes isPlainName.
                if (!isPlainName(provider.Code) ||
                    !isInside(File(FilePathUtils.cacheDir()), fileName)
                ) {
                    continue
                }
                // No separator is inserted between the baseDir string and Code.
                val folderPath: String = FilePathUtils.baseDir().toString() + provider.Code
                val folder = File(folderPath)
                Logger.d(
                    "EmailCrawlUILoginTask",
                    "CacheConfig folder Path = " + folder.absolutePath
                )
                Logger.d(
                    "EmailCrawlUILoginTask",
                    "CacheConfig folder IsExists = " + folder.exists()
                )
                // A folder that is not cached yet is downloaded straight away. A cached folder is
                // first checked against its stored version.
                if (!AttachmentFileUtils.isCached(folderPath)) {
                    FilePathUtils.downloader().download(
                        provider.CacheConfig,
                        FilePathUtils.cacheDir(),
                        fileName,
                        object : FilePathUtils.DownloadCallback {
                            override fun onDownloadSuccess(zipFilePath: String) {
                                try {
                                    // 创建目录
                                    val folder = File(folderPath)
                                    if (!folder.mkdirs()) {
                                        folder.createNewFile()
                                    }
                                    Logger.d(
                                        "EmailCrawlUILoginTask",
                                        "CacheConfig folderPath = $folderPath"
                                    )
                                    Logger.d(
                                        "EmailCrawlUILoginTask",
                                        "CacheConfig folder IsExists = " + File(folderPath).exists()
                                    )
                                    // 解压到本地
                                    ZipUtils.unzip(File(zipFilePath), folderPath)
                                    // 配置版本
                                    val map: MutableMap<String, String?> =
                                        LinkedHashMap()
                                    // version.json is written only after unzip succeeds, so a
                                    // failed unzip leaves no new version record. The exception is
                                    // only logged.
                                    map.put(
                                        "version",
                                        provider.CacheVersion.toString()
                                    )
                                    // The version is stored as a string, for example
                                    // {"version":"4"}, and is read back as a string map.
                                    val json = O00000o_2.O000000o(map)
                                    val versionFile = File(
                                        folderPath,
                                        "version.json"
                                    )
                                    O00000o0_2.O000000o(
                                        versionFile,
                                        json
                                    )
                                } catch (e: Exception) {
                                    Logger.d("main", " Exception = " + e.message)
                                }
                            }

                            // Download failure and progress are ignored, so the folder stays as it
                            // was.
                            override fun onDownloadFailure() {}
                            override fun onDownloadProgress(progress: Int) {}
                        })
                } else {
                    val versionFile = File(
                        folderPath + File.separator + "version.json"
                    )
                    // Without version.json, nothing is downloaded for this provider in this pass.
                    if (versionFile.exists()) {
                        val json: String = O00000o0_2.O000000o(versionFile)
                        val versionMap: Map<String, String> =
                            GsonUtils.getGson().fromJson(json, MapTypeToken().type)
                        // getValue throws when "version" is absent, and parseInt throws on a
                        // non-integer value.
                        val version: String = versionMap.getValue("version")
                        // A stored "3" against CacheVersion 4 triggers a fresh download. An equal
                        // or higher stored version keeps the current folder.
                        val isNeedUpdate = Integer.parseInt(version) < provider.CacheVersion
                        if (isNeedUpdate) {
                            val configFile = File(folderPath)
                            configFile.delete()
                            FilePathUtils.downloader()
                                .download(
                                    provider.CacheConfig,
                                    FilePathUtils.cacheDir(),
                                    fileName,
                                    object : FilePathUtils.DownloadCallback {
                                        override fun onDownloadSuccess(zipFilePath: String) {
                                            try {
                                                val folder = File(folderPath)
                                                if (!folder.mkdirs()) {
                                                    folder.createNewFile()
                                                }
                                                Logger.d(
                                                    "EmailCrawlUILoginTask",
                                                    "CacheConfig folderPath = $folderPath"
                                                )
                                                // 解压到本地
                                                ZipUtils.unzip(
                                                    File(zipFilePath),
                                                    folderPath
                                                )
                                                // 配置版本
                                                val map: MutableMap<String, String?> =
                                                    LinkedHashMap()
                                                // The new CacheVersion is recorded so the next run
                                                // compares against it.
                                                map.put(
                                                    "version",
                                                    provider.CacheVersion.toString()
                                                )
                                                val json = O00000o_2.O000000o(map)
                                                val versionFile =
                                                    File(
                                                        folderPath,
                                                        "version.json"
                                                    )
                                                O00000o0_2.O000000o(
                                                    versionFile,
                                                    json
                                                )
                                            } catch (e: Exception) {
                                                Logger.d(
                                                    "main",
                                                    " Exception = " + e.message
                                                )
                                            }
                                        }

                                        override fun onDownloadFailure() {}
                                        override fun onDownloadProgress(progress: Int) {}
                                    })
                        }
                    }
                }
            }
        }

        private fun isPlainName(name: String?): Boolean {
            return name == null ||
                (!name.contains('/') && !name.contains('\\') && name != ".." && name != ".")
        }

        /**
         * Canonical paths collapse ".." and resolve links, then parents are walked up to the
         * filesystem root. For example, cacheDir /c with name "a/../../b" resolves to /b, whose
         * parents never reach /c, so this returns false. A name resolving to dir itself returns
         * true, and any I/O error returns false.
         */
        private fun isInside(dir: File, name: String): Boolean {
            return try {
                val base = dir.canonicalFile
                var current: File? = File(base, name).canonicalFile
                while (current != null) {
                    if (current == base) {
                        return true
                    }
                    current = current.parentFile
                }
                false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Each invoke builds a new fragment rather than reusing one.
     */
    object HomeFragmentFactory : () -> HomeFragment3 {
        override fun invoke(): HomeFragment3 {
            return HomeFragment3.Companion.newInstance()
        }
    }

    object InvoiceFolderFactory : () -> InvoiceFolderFragment {
        override fun invoke(): InvoiceFolderFragment {
            return InvoiceFolderFragment.newInstance()
        }
    }

    object MyInfoFactory : () -> MyInfoFragment {
        override fun invoke(): MyInfoFragment {
            return MyInfoFragment()
        }
    }

    object InvoiceManageFactory : () -> InvoiceManageFragment3 {
        override fun invoke(): InvoiceManageFragment3 {
            return InvoiceManageFragment3.newInstance()
        }
    }

    object PersonalIncomeTaxFactory : () -> PersonalIncomeTaxFragment {
        override fun invoke(): PersonalIncomeTaxFragment {
            return PersonalIncomeTaxFragment.Companion.newInstance()
        }
    }

    object ReimburseFactory : () -> ReimburseFragment {
        override fun invoke(): ReimburseFragment {
            return ReimburseFragment.newInstance()
        }
    }

    class UIActionConfigsTreeHandler : ApiSubscriber<GetUIActionConfigsTreeResponse>() {
        /**
         * A successful response is deliberately ignored.
         */
        override fun onSuccess(data: GetUIActionConfigsTreeResponse?) {
            // 无需处理
        }
    }

    class ConfigResponseHandler : ApiSubscriber<GetConfigResponse>() {
        override fun onSuccess(data: GetConfigResponse?) {
            // A null response or null Data returns without touching the preferences.
            if (data == null || data.Data == null) {
                return
            }
            // Each item is checked against every key, and keys not listed are ignored. If a key
            // appears twice, the later item's Value is the one left stored.
            for (i in data.Data) {
                if (i.Key == "PRIVACY_POLICY_URL") {
                    SystemConfig.getInstance().setPrivacyPolicyUrl(i.Value)
                }
                if (i.Key == "USER_USE_AGREEMENT_URL") {
                    SystemConfig.getInstance().setUserUseAgreementUrl(i.Value)
                }
                if (i.Key == "AlipayInvoiceMatchs") {
                    SystemConfig.getInstance().setAlipayInvoiceMatchs(i.Value)
                }
                if (i.Key == "ALIPAY_URL") {
                    SystemConfig.getInstance().setAlipayUrl(i.Value)
                }
                if (i.Key == "EINVOICE_HELP_URL") {
                    SystemConfig.getInstance().setEinvoiceHelpUrl(i.Value)
                }
                if (i.Key == "TAX_ROBOT_URL") {
                    SystemConfig.getInstance().setTaxRobotUrl(i.Value)
                }
                if (i.Key == "IMPORT_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().setImportInvoiceHelpUrl(i.Value)
                }
                if (i.Key == "HELP_FEEDBACK_URL") {
                    SystemConfig.getInstance().setHelpFeedbackUrl(i.Value)
                }
                if (i.Key == "EMAIL_TIP_URL") {
                    SystemConfig.getInstance().setEmailTipUrl(i.Value)
                }
                if (i.Key == "SHORT_MESSAGE_INVOICE_HELP_URL") {
                    SystemConfig.getInstance().setShortMessageInvoiceHelpUrl(i.Value)
                }
            }
        }
    }

    /**
     * 清理缓存目录
     */
    object ClearCacheTask : Runnable {
        override fun run() {
            try {
                // Any exception while clearing is swallowed, so run never throws.
                AttachmentFileUtils.clear(File(FilePathUtils.cacheDir()))
            } catch (e: Exception) {
            }
        }
    }
}

/*
 * Coordinates one-key invoice collection as a lazily created singleton that holds the shared
 * state: a map of per-platform crawl state keyed by platform code, a list of results, the overall
 * process state and a progress count. startAllCrawlTask first queues email tasks synchronously
 * from the stored mailbox accounts, then requests the spider provider list and, in its success
 * callback, queues third-party tasks for providers that have saved cookies. Both steps skip any
 * platform whose map entry is in a state other than crawlEnd, loginFailure or crawlError. The
 * single-platform methods either queue one task or, when credentials are missing, call
 * needResetAllTaskState and then route to "/App/WebThrid" with the account object attached.
 * resetTaskState clears this object's state and also clears TaskManager and CrawlLoginTaskManager,
 * so those singletons are reset together.
 */
package ltd.deepblue.eip.crawl

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lzf.easyfloat.EasyFloat
import java.util.Calendar
import app.crawl.TaskManager
import flow.types.CrawlAction
import flow.types.CrawlProcess
import app.entity.CrawlStateInfo
import ltd.deepblue.eip.App
import ltd.deepblue.eip.api.service.SpiderApi
import ltd.deepblue.eip.cache2.CacheStore
import ltd.deepblue.eip.cache2.CrawlAccountStore
import ltd.deepblue.eip.cache2.InvoiceEmailAccountDao
import ltd.deepblue.eip.cache2.MailboxProviderStore
import ltd.deepblue.eip.http.callback.BaseObserver
import ltd.deepblue.eip.http.model.crawl.invoiceemail.CrawlAccountParamModel
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailAccount
import ltd.deepblue.eip.http.model.crawl.spider.CrawlCommon
import ltd.deepblue.eip.http.model.crawl.spider.SpiderProvider
import ltd.deepblue.eip.http.model.invoice.CrawlResultInvoiceItem
import ltd.deepblue.eip.http.model.web.JavaScriptCrawlBean
import ltd.deepblue.eip.http.request.spider.GetSpiderProvidersRequest
import ltd.deepblue.eip.http.response.spider.GetSpiderProvidersResponse
import ltd.deepblue.eip.ui.adapter.invoice.section.AccountSection
import ltd.deepblue.eip.util.DateUtils
import ltd.deepblue.eip.util.GsonUtils
import ltd.deepblue.eip.util.RxTransformers
import ltd.deepblue.eip.session.SessionCache

/** 单例,处理一键采集的任务 */
class OneKeyCollectionCrawlTaskManager private constructor() {

    /**
     * 任务列表
     * 用于记录各任务的采集状态
     */
    val taskCrawlStateMap: HashMap<String, CrawlStateInfo> = HashMap()

    /**
     * 采集结果
     */
    val crawlResultList: ArrayList<HashMap<String, List<CrawlResultInvoiceItem>>> = ArrayList()

    /**
     * 采集进程状态
     */
    var crawlProcessState: CrawlProcess = CrawlProcess.initialized

    /**
     * 采集进程(所有任务的总的)
     */
    var allCrawlTaskProgress = 0

    /**
     * Mailbox accounts last loaded by InvoiceEmailAccountDao.queryAll(); it is reloaded at the
     * start of startAllCrawlTask and startSingleCrawlEmailTask, and keeps its previous contents if
     * that query throws.
     */
    var mData: MutableList<InvoiceEmailAccount> = ArrayList()
    /**
     * CacheStore key for the millisecond timestamp, stored as a string, that startAllCrawlTask
     * reads to skip a repeated automatic run on the same day.
     */
    val LAST_CRAWL_TIME = "last_crawl_time"

    /**
     * 检查采集进程是否已结束、出错或未开始,如果是,则重置采集并关闭悬浮窗
     */
    open fun needResetAllTaskState() {
        // Reset happens only when no collection is in progress; in any other process state the
        // current tasks, results and floating window are left untouched.
        if ((crawlProcessState == CrawlProcess.crawlProcessEnd) ||
            (crawlProcessState == CrawlProcess.crawlProcessError) ||
            (crawlProcessState == CrawlProcess.initialized)
        ) {
            // resetTaskState runs before the float is dismissed, so the shared state is already
            // cleared when the window goes away.
            resetTaskState()
            EasyFloat.dismissAppFloat()
        }
    }

    /**
     * 查看某平台的任务是否正在运行
     * @param code String
     * @return Boolean
     */
    open fun isRunningTask(code: String): Boolean {

        // Returns true only for a known code whose state is not loginFailure, crawlError or
        // crawlEnd; for example, an entry in crawlEnd gives false, and a code missing from the map
        // also gives false.
        return if (taskCrawlStateMap.containsKey(code)) {
            val crawlStateInfo: CrawlStateInfo = taskCrawlStateMap[code]!!
            crawlStateInfo.crawlState != CrawlAction.loginFailure && crawlStateInfo.crawlState != CrawlAction.crawlError && crawlStateInfo.crawlState != CrawlAction.crawlEnd
        } else false
    }

    /**
     * 手动把某个任务的状态移除(仅在采集结束或登录失败时)
     * @param platformCode String
     */
    fun removeSingleCrawlTaskState(platformCode: String) {
        if (taskCrawlStateMap.size > 0) {
            if (taskCrawlStateMap.containsKey(platformCode)) {
                // Only crawlEnd and loginFailure entries are removed; an entry left in crawlError
                // stays in the map, although isRunningTask already treats it as not running.
                if (CrawlAction.crawlEnd == taskCrawlStateMap[platformCode]!!.crawlState || CrawlAction.loginFailure == taskCrawlStateMap[platformCode]!!.crawlState) {
                    taskCrawlStateMap.remove(platformCode)
                }
            }
        }
    }

    /**
     * 重置采集数据
     */
    open fun resetTaskState() {
        // Also clears the collected results and sets the progress to 0, so a later one-key run
        // begins from empty state.
        taskCrawlStateMap.clear()
        crawlResultList.clear()
        crawlProcessState = CrawlProcess.initialized
        allCrawlTaskProgress = 0
        // Also clears the task queues held by TaskManager and CrawlLoginTaskManager, which keeps
        // them in step with the cleared map.
        TaskManager.getInstance().clearAll()
        CrawlLoginTaskManager.getInstance().clearTasks()
    }

    /**
     * 为某平台添加空的发票list
     * @param platform String
     */
    fun setEmptyInvoiceList(platform: String) {
        // Adds a one-entry map from the platform to an empty list. Calling it twice for the same
        // platform adds two entries, because crawlResultList is a list and repeated keys are not
        // merged.
        val crawlResultInvoiceItems: HashMap<String, List<CrawlResultInvoiceItem>> =
            HashMap()
        crawlResultInvoiceItems[platform] = ArrayList()
        crawlResultList.add(crawlResultInvoiceItems)
    }

    /**
     * 添加一键采集任务
     */
    @SuppressLint("CheckResult")
    open fun startAllCrawlTask(isAuto: Boolean)
    {
        //校验是否一键采集过
        val lastData = CacheStore.getCache(LAST_CRAWL_TIME)
        // An automatic run stops here when a stamp exists and DateUtils.isSameDay accepts it; a
        // manual run (isAuto false) always continues whatever the stamp says.
        if (null != lastData && isAuto && DateUtils.isSameDay(lastData.toLongOrNull()!!)) {
            return
        }
        //清空之前所有任务的设置逻辑为静默任务
        if (taskCrawlStateMap.size > 0) {
            // Marks every existing task entry as not single, so tasks started earlier from a
            // single-platform click become part of this one-key run.
            for ((_, value) in taskCrawlStateMap) {
                value.singleTask = false
            }
        }
        // Silent flags are reset and pending login tasks are cancelled before new tasks are
        // queued, so cancelAll does not remove the tasks added below.
        TaskManager.getInstance().resetSilentFlags()
        CrawlLoginTaskManager.getInstance().cancelAll()
        try {
            // If the query throws, the error is ignored and mData keeps whatever list it held
            // before.
            mData = InvoiceEmailAccountDao.queryAll()
        } catch (e: Exception) {
        }
        //先添加邮箱任务
        if (mData.size == 0) {
            // With no mailbox accounts, the stamp is set three days earlier than now (86400 s ×
            // 1000 ms × 3 = 259,200,000 ms). Only a third-party task queued later in the callback
            // replaces it with the current time.
            CacheStore.putCache(
                LAST_CRAWL_TIME,
                (Calendar.getInstance().timeInMillis - (86400 * 1000 * 3)).toString()
            )
        } else {
            // When at least one mailbox account exists, the stamp is set to now even if none of
            // the accounts has a password and so no task is queued.
            CacheStore.putCache(LAST_CRAWL_TIME, Calendar.getInstance().timeInMillis.toString())
            for (invoiceEmailAccount in mData) {
                // Accounts without a stored password are skipped entirely, because an
                // EmailCrawlTask is built only from a saved password.
                if (!TextUtils.isEmpty(invoiceEmailAccount.AccountParam.password)) {
                    if (taskCrawlStateMap.size > 0) {
                        if (taskCrawlStateMap.containsKey(invoiceEmailAccount.InvoiceEmailProvider.code)) {
                            // A platform already in the map is queued again only if its last state
                            // was crawlEnd, loginFailure or crawlError. For any other state the
                            // task counts as still running, and the else branch skips it so no
                            // duplicate task is added.
                            if (taskCrawlStateMap[invoiceEmailAccount.InvoiceEmailProvider.code]!!.crawlState == CrawlAction.crawlEnd
                                || taskCrawlStateMap[invoiceEmailAccount.InvoiceEmailProvider.code]!!.crawlState == CrawlAction.loginFailure || taskCrawlStateMap[invoiceEmailAccount.InvoiceEmailProvider.code]!!.crawlState == CrawlAction.crawlError) {
                                // Every task queued by this method is built with (isAuto, false)
                                // and flagged isOneKeyCollectionTask, which matches the other two
                                // branches below.
                                val task = EmailCrawlTask(invoiceEmailAccount!!, isAuto, false)
                                task.isOneKeyCollectionTask = true
                                CrawlLoginTaskManager.getInstance().addTask(task)
                                continue
                            } else {
                                // This platform is still in progress, so no second task is created
                                // for it.
                                continue
                            }
                        } else {
                            // This platform is not in the map yet, so it is treated as new and
                            // queued.
                            val task = EmailCrawlTask(invoiceEmailAccount!!, isAuto, false)
                            task.isOneKeyCollectionTask = true
                            CrawlLoginTaskManager.getInstance().addTask(task)
                        }
                    } else {
                        // When the map is empty, every account that has a password is queued.
                        val task = EmailCrawlTask(invoiceEmailAccount!!, isAuto, false)
                        task.isOneKeyCollectionTask = true
                        CrawlLoginTaskManager.getInstance().addTask(task)

                    }
                }
            }
        }
        //再添加三方任务
        val request = GetSpiderProvidersRequest()
        // Third-party tasks are added only after this request succeeds, so they are queued after
        // all email tasks. If the request fails, the email tasks still run, and the stamp keeps
        // the value written above.
        SpiderApi.getInstance().getSpiderProviders(request)
            .compose(RxTransformers.ioToMainTransformer<GetSpiderProvidersResponse>())
            .subscribeWith(object :BaseObserver<GetSpiderProvidersResponse>() {
                public override fun onSuccess(response: GetSpiderProvidersResponse) {
                    // The fetched providers are also stored in SessionCache before the loop, so
                    // later code can read the list without making another request.
                    val spiderProviders: List<SpiderProvider> = response.getData()
                    SessionCache.getInstance().setSpiderProviders(spiderProviders)
                    for (spiderProvider in spiderProviders) {
                        val mCrawlCommon = CrawlCommon(spiderProvider)
                        // CrawlType is set to 0 for every provider in this method and in
                        // startSingleThirdPlatformCrawlTask.
                        mCrawlCommon.CrawlType = 0
                        val crawlAccountParam: CrawlAccountParamModel? =
                            CrawlAccountStore.loadAccountParam(mCrawlCommon.Code)
                        // A provider is queued only if its saved account parameters include
                        // non-empty cookies; providers without cookies are silently skipped here.
                        if (crawlAccountParam != null && !TextUtils.isEmpty(crawlAccountParam.getCookies())) {
                            if (taskCrawlStateMap.size > 0) {
                                if (taskCrawlStateMap.containsKey(spiderProvider.code)) {
                                    // The same rule as for email tasks applies: a known code is
                                    // re-queued only after crawlEnd, loginFailure or crawlError,
                                    // and is otherwise skipped.
                                    if (taskCrawlStateMap[spiderProvider.code]!!.crawlState == CrawlAction.crawlEnd
                                        || taskCrawlStateMap[spiderProvider.code]!!.crawlState == CrawlAction.loginFailure || taskCrawlStateMap[spiderProvider.code]!!.crawlState == CrawlAction.crawlError) {
                                        mCrawlCommon.Account = crawlAccountParam.getAccount()
                                        mCrawlCommon.AccountPassWord = crawlAccountParam.getPassword()
                                        mCrawlCommon.otherParam = crawlAccountParam.getOtherParam()
                                        // The saved otherParam JSON is parsed into a
                                        // JavaScriptCrawlBean. If parsing gives null, a new bean
                                        // with the map from getMap() is used, so otherParam is
                                        // never null when needSimplify is put into it.
                                        var javaScriptCrawlBean: JavaScriptCrawlBean? =
                                            GsonUtils.fromJson3(
                                                crawlAccountParam.getOtherParam(),
                                                JavaScriptCrawlBean::class.java
                                            )
                                        if (javaScriptCrawlBean == null) {
                                            javaScriptCrawlBean = JavaScriptCrawlBean()
                                            javaScriptCrawlBean.otherParam =
                                                JavaScriptCrawlBean.getMap()
                                        }
                                        // needSimplify is set to 0 on every bean built in this
                                        // method, whether it was parsed or newly created.
                                        javaScriptCrawlBean.otherParam
                                            .put("needSimplify", 0)
                                        javaScriptCrawlBean.account = mCrawlCommon.Account
                                        javaScriptCrawlBean.password = mCrawlCommon.AccountPassWord
                                        // The value assigned from getOtherParam() a few lines up
                                        // is replaced here with the re-serialized bean, which now
                                        // carries the stored account and password.
                                        mCrawlCommon.otherParam =
                                            GsonUtils.toJson3(
                                                javaScriptCrawlBean
                                            )
                                        // Tasks here get (isAuto, false), while a single-platform
                                        // click in startSingleThirdPlatformCrawlTask passes
                                        // (false, true).
                                        val task = ThirdPlatformCrawlUILoginTask(
                                            mCrawlCommon, isAuto, false
                                        )
                                        task.isOneKeyCollectionTask = true
                                        CrawlLoginTaskManager.getInstance().addTask(task)
                                        // The stamp is updated to now each time a third-party task
                                        // is queued, which overrides the three-days-earlier value
                                        // written when there were no mailbox accounts.
                                        CacheStore.putCache(
                                            LAST_CRAWL_TIME,
                                            Calendar.getInstance().timeInMillis.toString()
                                        )
                                    } else {

                                        // This provider's earlier task is still running, so the
                                        // loop moves on to the next provider.
                                        continue
                                    }
                                } else {
                                    // The provider code is new to the map, so the same bean
                                    // preparation and queueing are done as in the re-queue branch.
                                    mCrawlCommon.Account = crawlAccountParam.getAccount()
                                    mCrawlCommon.AccountPassWord = crawlAccountParam.getPassword()
                                    mCrawlCommon.otherParam = crawlAccountParam.getOtherParam()
                                    var javaScriptCrawlBean: JavaScriptCrawlBean? =
                                        GsonUtils.fromJson3(
                                            crawlAccountParam.getOtherParam(),
                                            JavaScriptCrawlBean::class.java
                                        )
                                    if (javaScriptCrawlBean == null) {
                                        javaScriptCrawlBean = JavaScriptCrawlBean()
                                        javaScriptCrawlBean.otherParam = JavaScriptCrawlBean.getMap()
                                    }
                                    javaScriptCrawlBean.otherParam
                                        .put("needSimplify", 0)
                                    javaScriptCrawlBean.account = mCrawlCommon.Account
                                    javaScriptCrawlBean.password = mCrawlCommon.AccountPassWord
                                    mCrawlCommon.otherParam =
                                        GsonUtils.toJson3(
                                            javaScriptCrawlBean
                                        )
                                    val task = ThirdPlatformCrawlUILoginTask(
                                        mCrawlCommon, isAuto, false
                                    )
                                    task.isOneKeyCollectionTask = true
                                    CrawlLoginTaskManager.getInstance().addTask(task)
                                    CacheStore.putCache(
                                        LAST_CRAWL_TIME,
                                        Calendar.getInstance().timeInMillis.toString()
                                    )
                                }
                            } else {
                                // With an empty state map, every provider that has cookies is
                                // prepared and queued in the same way.
                                mCrawlCommon.Account = crawlAccountParam.getAccount()
                                mCrawlCommon.AccountPassWord = crawlAccountParam.getPassword()
                                mCrawlCommon.otherParam = crawlAccountParam.getOtherParam()
                                var javaScriptCrawlBean: JavaScriptCrawlBean? =
                                    GsonUtils.fromJson3(
                                        crawlAccountParam.getOtherParam(),
                                        JavaScriptCrawlBean::class.java
                                    )
                                if (javaScriptCrawlBean == null) {
                                    javaScriptCrawlBean = JavaScriptCrawlBean()
                                    javaScriptCrawlBean.otherParam = JavaScriptCrawlBean.getMap()
                                }
                                javaScriptCrawlBean.otherParam
                                    .put("needSimplify", 0)
                                javaScriptCrawlBean.account = mCrawlCommon.Account
                                javaScriptCrawlBean.password = mCrawlCommon.AccountPassWord
                                mCrawlCommon.otherParam =
                                    GsonUtils.toJson3(
                                        javaScriptCrawlBean
                                    )
                                val task = ThirdPlatformCrawlUILoginTask(
                                    mCrawlCommon, isAuto, false
                                )
                                task.isOneKeyCollectionTask = true
                                CrawlLoginTaskManager.getInstance().addTask(task)
                                CacheStore.putCache(
                                    LAST_CRAWL_TIME,
                                    Calendar.getInstance().timeInMillis.toString()
                                )
                            }
                        }
                    }
                }
            })

    }

    /**
     * 单个三方平台点击,采集任务开始
     */
    @SuppressLint("CheckResult")
    fun startSingleThirdPlatformCrawlTask(code: String) {
        // Fetches the provider list again on each call instead of reading SessionCache, then acts
        // only on providers whose Code equals the given code.
        val request = GetSpiderProvidersRequest()
        SpiderApi.getInstance().getSpiderProviders(request)
            .compose(RxTransformers.ioToMainTransformer<GetSpiderProvidersResponse>())
            .subscribeWith(object : BaseObserver<GetSpiderProvidersResponse>() {
                public override fun onSuccess(response: GetSpiderProvidersResponse) {
                    val spiderProviders: List<SpiderProvider> = response.getData()
                    SessionCache.getInstance().setSpiderProviders(spiderProviders)
                    for (spiderProvider in spiderProviders) {
                        // Compares spiderProvider.Code with the argument; if no provider matches,
                        // the callback does nothing, with no task and no navigation.
                        if (spiderProvider.Code == code) {
                            val mCrawlCommon = CrawlCommon(spiderProvider)
                            mCrawlCommon.CrawlType = 0
                            val crawlAccountParam: CrawlAccountParamModel? =
                                CrawlAccountStore.loadAccountParam(mCrawlCommon.Code)
                            // With saved cookies, a task is queued directly. Without cookies, the
                            // else branch opens the web page so the user can log in.
                            if (crawlAccountParam != null && !TextUtils.isEmpty(crawlAccountParam.getCookies())) {
                                mCrawlCommon.Account = crawlAccountParam.getAccount()
                                mCrawlCommon.AccountPassWord = crawlAccountParam.getPassword()
                                mCrawlCommon.otherParam = crawlAccountParam.getOtherParam()
                                var javaScriptCrawlBean: JavaScriptCrawlBean? =
                                    GsonUtils.fromJson3(
                                        crawlAccountParam.getOtherParam(),
                                        JavaScriptCrawlBean::class.java
                                    )
                                if (javaScriptCrawlBean == null) {
                                    javaScriptCrawlBean = JavaScriptCrawlBean()
                                    javaScriptCrawlBean.otherParam = JavaScriptCrawlBean.getMap()
                                }
                                javaScriptCrawlBean.otherParam
                                    .put("needSimplify", 0)
                                javaScriptCrawlBean.account = mCrawlCommon.Account
                                javaScriptCrawlBean.password = mCrawlCommon.AccountPassWord
                                mCrawlCommon.otherParam =
                                    GsonUtils.toJson3(
                                        javaScriptCrawlBean
                                    )
                                // A clicked task is built with (false, true), unlike the (isAuto,
                                // false) pair used by startAllCrawlTask.
                                val task = ThirdPlatformCrawlUILoginTask(
                                    mCrawlCommon,
                                    false,
                                    true
                                )
                                task.isOneKeyCollectionTask = true
                                CrawlLoginTaskManager.getInstance().addTask(task)
                            } else {
                                //点击跳转网页
                                if (crawlAccountParam != null && !TextUtils.isEmpty(
                                        crawlAccountParam.getAccount()
                                    )
                                ) {
                                    // The stored account and password are copied only when they
                                    // are non-empty, so blank saved values never overwrite what
                                    // CrawlCommon(spiderProvider) set.
                                    mCrawlCommon.Account = crawlAccountParam.getAccount()
                                }
                                if (crawlAccountParam != null && !TextUtils.isEmpty(
                                        crawlAccountParam.getPassword()
                                    )
                                ) {
                                    mCrawlCommon.AccountPassWord = crawlAccountParam.getPassword()
                                }
                                // A fresh bean is always used here: the saved otherParam is not
                                // parsed and needSimplify is not set, unlike the cookie path.
                                val javaScriptCrawlBean = JavaScriptCrawlBean()
                                javaScriptCrawlBean.otherParam = JavaScriptCrawlBean.getMap()
                                javaScriptCrawlBean.account = mCrawlCommon.Account
                                javaScriptCrawlBean.password = mCrawlCommon.AccountPassWord
                                mCrawlCommon.otherParam =
                                    GsonUtils.toJson3(
                                        javaScriptCrawlBean
                                    )
                                // Clears leftover one-key state before leaving for the web page,
                                // but only when no collection is running; a running collection
                                // keeps its tasks.
                                needResetAllTaskState()
                                // The prepared CrawlCommon is passed under "mCrawlCommon", and
                                // mIsFromOneKeyCollection is set to true. The target is the
                                // current top activity, and FLAG_ACTIVITY_SINGLE_TOP is added.
                                ARouter.getInstance().build("/App/WebThrid")
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .withObject("mCrawlCommon", mCrawlCommon)
                                    .withBoolean("mIsFromOneKeyCollection", true).navigation(
                                        App.getInstance().topActivity
                                    )
                            }
                        }
                    }
                }
            })
    }

    /**
     * 添加单个邮箱采集任务
     */
    @SuppressLint("CheckResult")
    open fun startSingleCrawlEmailTask(code: String, item: AccountSection) {
        // The accounts are reloaded so that a mailbox added after the last query is found; on
        // failure the previous mData is used.
        try {
            mData = InvoiceEmailAccountDao.queryAll()
        } catch (e: Exception) {
        }
        // Records whether any stored account matched the code; if none did, a blank account is
        // routed to the web page below.
        var isHasData = false
        if (mData.size > 0) {
            for (invoiceEmailAccount in mData) {
                // Every matching account is handled, so two accounts with the same provider code
                // produce two actions.
                if (invoiceEmailAccount.InvoiceEmailProvider.Code == code) {
                    // A stored password leads to a queued EmailCrawlTask; an empty password sends
                    // the user to the web page with that account instead.
                    if (!TextUtils.isEmpty(invoiceEmailAccount.AccountParam.getPassword())) {
                        // The (false, true) pair marks a user-clicked single task, the same
                        // pairing used for a clicked third-party platform.
                        val task = EmailCrawlTask(invoiceEmailAccount!!, false, true)
                        task.isOneKeyCollectionTask = true
                        CrawlLoginTaskManager.getInstance().addTask(task)
                    } else {
                        //跳转网页
                        invoiceEmailAccount.CrawlType = 0
                        // Called before each navigation, so an idle or finished collection is
                        // reset and its floating window is closed first.
                        needResetAllTaskState()
                        ARouter.getInstance().build("/App/WebThrid").addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ).withObject(
                            "emailAccount", invoiceEmailAccount
                        ).withBoolean("mIsFromOneKeyCollection", true).navigation(
                            App.getInstance().topActivity
                        )
                    }
                    // Set for both outcomes, a queued task or a navigation, because either one
                    // counts as handling the code.
                    isHasData = true
                }
            }
            // Nothing in the stored list matched, so a new account is built from the provider
            // registered for this code.
            if (!isHasData) {
                //跳转网页
                val invoiceEmailAccount = InvoiceEmailAccount()
                // The provider comes from MailboxProviderStore.findByCode(code); this method does
                // not check the result before navigating.
                invoiceEmailAccount.InvoiceEmailProvider =
                    MailboxProviderStore.findByCode(code)
                invoiceEmailAccount.CrawlType = 0
                needResetAllTaskState()
                ARouter.getInstance().build("/App/WebThrid").addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ).withObject(
                    "emailAccount", invoiceEmailAccount
                ).withBoolean("mIsFromOneKeyCollection", true).navigation(
                    App.getInstance().topActivity
                )
            }
        } else {
            //跳转网页
            val invoiceEmailAccount = InvoiceEmailAccount()
            // With no stored accounts at all, the same blank-account navigation is done as in the
            // no-match case above.
            invoiceEmailAccount.InvoiceEmailProvider =
                MailboxProviderStore.findByCode(code)
            invoiceEmailAccount.CrawlType = 0
            needResetAllTaskState()
            ARouter.getInstance().build("/App/WebThrid").addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).withObject(
                "emailAccount", invoiceEmailAccount
            ).withBoolean("mIsFromOneKeyCollection", true).navigation(
                App.getInstance().topActivity
            )
        }
    }


    /**
     * The constructor is private, so instance is the only way to get this manager. The lazy
     * delegate with SYNCHRONIZED creates it once on first access, even when threads race, and
     * every caller then shares the same maps and lists.
     */
    companion object {

        /** 用于单例  */
        val instance: OneKeyCollectionCrawlTaskManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OneKeyCollectionCrawlTaskManager()
        }
    }


}

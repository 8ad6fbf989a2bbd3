/*
 * Schedules crawl tasks built from RequestParams, running at most MAX_CONCURRENT at once and
 * queuing the rest. submit builds a CrawlTask through TaskDefinition, posts a startCrawl
 * CrawlStateInfo on EventBus, stores that state in the OneKeyCollectionCrawlTaskManager map and
 * runs the task on a single-thread executor kept per key in executorServiceSet. onTaskFinished
 * moves a task from runningTasks to finishedTasks, starts the next waiting task, and for silent
 * tasks posts a finished CrawlProgressEvent once nothing is left here or in CrawlLoginTaskManager.
 * cancelTask, cancelAll and deleteCache all end in onTaskFinished, so a cancel frees a slot the
 * same way completion does.
 */
package app.crawl;

import app.crawl.io.FileCache;
import app.crawl.io.JsonUtils;
import app.entity.CrawlProgressEvent;
import app.entity.CrawlStateInfo;
import app.entity.RequestParams;
import app.entity.SignedParams;
import app.http.callback.RequestListener;
import flow.types.CrawlAction;
import flow.types.CrawlProcess;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ltd.deepblue.eip.crawl.CrawlLoginTaskManager;
import ltd.deepblue.eip.crawl.OneKeyCollectionCrawlTaskManager;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.http.response.UserItem;

import base.util.log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 任務管理器
 */
public class TaskManager {
    /**
     * Caps runningTasks.size() in submit and onTaskFinished; tasks actually run on the per-key
     * executors, so this limit is enforced by counting rather than by a pool size.
     */
    private static final int MAX_CONCURRENT = 3;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialisation
     * guarantees it is created once.
     */
    private static class SingletonHolder {
        private static final TaskManager INSTANCE = new TaskManager();
    }

    public static TaskManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TaskManager() {
    }

    /**
     * FIFO list of tasks submitted while all slots were taken; onTaskFinished polls one task per
     * finished task.
     */
    private final ConcurrentLinkedQueue<CrawlTask> waitingQueue = new ConcurrentLinkedQueue<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(MAX_CONCURRENT);
    /**
     * One single-thread executor per key, so tasks sharing a key run one after another; the plain
     * HashMap is only touched inside the synchronized submit and onTaskFinished.
     */
    private final Map<String, ExecutorService> executorServiceSet = new HashMap<>();
    /**
     * Copy-on-write lets cancelAll and cancelTask iterate while onTaskFinished removes from the
     * same list; each loop walks a snapshot.
     */
    private final CopyOnWriteArrayList<CrawlTask> runningTasks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CrawlTask> finishedTasks = new CopyOnWriteArrayList<>();

    //注册监听
    private final List<RequestListener> listeners = new ArrayList<>();

    /**
     * Finished tasks are counted too, so the total does not drop as tasks complete until clearAll
     * empties finishedTasks.
     */
    public int getTaskCount() {
        return runningTasks.size() + waitingQueue.size() + finishedTasks.size();
    }

    /**
     * Null is ignored; submit hands this same list to every task it creates.
     */
    public void addListener(RequestListener l) {
        if (l != null) {
            listeners.add(l);
        }
    }

    // 提交任务：并发数未满时直接执行，否则加入等待队列
    public synchronized void submit(RequestParams requestParams) {
        Logger.e("TaskManager", JsonUtils.toJson2(requestParams));
        // When timeout equals 2, the session user's LastDays is put into extras under GetDays
        // before the task is built, so the task is created with it.
        if (requestParams.timeout == 2){
            UserItem userSession = SessionCache.getInstance().getUserInfo();
            requestParams.extras.put("GetDays", userSession.LastDays);
        }
        TaskDefinition definition = new TaskDefinition(requestParams.url);
        // A null or empty path is replaced by the name before the task and its cache key are
        // built.
        if (TextUtils.isEmpty(requestParams.path)) {
            requestParams.path = requestParams.name;
        }
        CrawlTask task = definition.createTask(
                requestParams.name,
                requestParams.path,
                requestParams.extras, requestParams.settings);
        task.setListeners(listeners);
        task.setNotifyEnabled(requestParams.enabled);
        task.setTaskKey(requestParams.title);

        // Duplicates are detected with contains, so whether a resubmission is refused depends on
        // CrawlTask equality; a refused task is only logged.
        if (!runningTasks.contains(task) && !waitingQueue.contains(task)) {
            // A free slot starts the task now; for example with three running, a fourth goes to
            // the waiting queue instead.
            if (runningTasks.size() < MAX_CONCURRENT) {
                //新建或者获取已存在的抓取状态
                CrawlStateInfo crawlStateInfo = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get(task.taskKey);
                if (crawlStateInfo == null) {
                    crawlStateInfo = new CrawlStateInfo();
                }
                crawlStateInfo.setCrawlState(CrawlAction.startCrawl);
                crawlStateInfo.setPlatform(task.crawlSession.path);
                crawlStateInfo.setPlatformCode(task.taskKey);
                crawlStateInfo.setSingleTask(task.notifyEnabled);
                crawlStateInfo.setProgress(0);
                EventBus.getDefault().post(crawlStateInfo);
                ExecutorService es;
                // Executors are keyed by request name, created on first use and reused for later
                // tasks with the same name.
                if (executorServiceSet.containsKey(requestParams.name)) {
                    es = executorServiceSet.get(requestParams.name);
                } else {
                    es = Executors.newSingleThreadExecutor();
                    executorServiceSet.put(requestParams.name, es);
                }
                es.execute(task);
                runningTasks.add(task);
                // Writing the state back into the shared map makes reportAverageProgress count
                // this task from progress 0.
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().put(task.taskKey, crawlStateInfo);
            } else {
                // The queued branch only prepares an executor for the name; the task itself waits
                // until onTaskFinished polls it.
                if (!executorServiceSet.containsKey(requestParams.name)) {
                    executorServiceSet.put(requestParams.name,Executors.newSingleThreadExecutor());
                }
                waitingQueue.add(task);
            }
        } else {
            Logger.e("====","已经在抓取了别点了");
        }
    }

    // 取消任务
    public synchronized void cancelTask(String path,String userId) {
        // Returns without doing anything when path or userId is empty.
        if (TextUtils.isEmpty(path) || userId.isEmpty()){
            return;
        }
        CrawlTask removeTask = null;
        // Only running tasks are searched; a matching task still in waitingQueue is left queued.
        for (CrawlTask task : runningTasks) {
            boolean matched = task.matchIdentity(path,userId) != null;
            if (matched) {
                removeTask = task;
                break;
            }
        }
        if (removeTask != null) {
            removeTask.cancel(true);
            // Routing through onTaskFinished moves the task to finishedTasks and may start a
            // waiting task in the freed slot.
            onTaskFinished(removeTask);
        }
    }

    //全部取消
    public synchronized void cancelAll() {
        // The queue is cleared first so that the onTaskFinished calls in the loop below find
        // nothing to start; otherwise each cancellation would launch a waiting task.
        waitingQueue.clear();
        for (CrawlTask runningTask : runningTasks) {
            runningTask.cancel(true);
            onTaskFinished(runningTask);
        }
    }

    //删除爬虫缓存文件
    public synchronized void deleteCache(SignedParams signedParams) {
        if (signedParams == null) {
            return;
        }
        //先取消任务
        cancelTask(signedParams.path, signedParams.query);
        //关闭后删除
        File file = FileCache.getCrawlCacheFile(signedParams);
        Logger.e("TaskManager","deleteCache fileName = " + file.getName());
        if (file.exists()) {
            file.delete();
        }

        // 滴滴还要删除以平台名作为 query 的缓存文件
        if ("滴滴".equals(signedParams.path)){
            signedParams.query = signedParams.path;
            File fileList = FileCache.getCrawlCacheFile(signedParams);
            if (fileList.exists()) {
                fileList.delete();
            }
        }
    }

    //清理方法
    public void clearAll() {
        // Empties the lists without cancelling running tasks or shutting down executors, and
        // without taking the lock the other methods use.
        runningTasks.clear();
        waitingQueue.clear();
        finishedTasks.clear();
    }

    // 判断爬虫是否在运行
    public boolean isTaskRunning(SignedParams signedParams) {
        // The result comes from isStarted of the first matching running task; with no match, or a
        // task only waiting, it stays false.
        boolean isRunning = false;

        // 遍历运行中的任务列表
        for (CrawlTask task : runningTasks) {
            // 使用任务的 matchIdentity 方法来匹配任务
            boolean matched = task.matchIdentity(signedParams.path, signedParams.query) != null;
            if (matched) {
                // 如果找到匹配的任务，检查任务是否已开始
                return task.isStarted();
            }
        }

        // 如果没有找到匹配的任务，返回 false
        return isRunning;
    }

    public void reportAverageProgress() {
        HashMap<String, CrawlStateInfo> crawlTaskMap = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap();
        // The size check avoids dividing by zero; the mean is integer division over every entry in
        // the shared map, e.g. 100, 50 and 0 give 150 / 3 = 50.
        if (crawlTaskMap.size() > 0) {
            int progressSum = 0;
            for(Map.Entry<String, CrawlStateInfo> entry : crawlTaskMap.entrySet()) {
                progressSum += entry.getValue().getProgress();
            }
            int progress = progressSum / crawlTaskMap.size();
            CrawlProgressEvent event = new CrawlProgressEvent();
            event.setProgress(progress);
            EventBus.getDefault().post(event);
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().setAllCrawlTaskProgress(progress);
            OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessCrawling);
        }

    }


    // 当某个任务完成时调用
    public synchronized void onTaskFinished(CrawlTask task) {
        // A null task is ignored.
        if (task == null) {
            return;
        }
        Logger.e("TaskManager",runningTasks.size());
        runningTasks.remove(task);
        finishedTasks.add(task);

        // At most one waiting task is started per finished task, and only while a slot is free.
        if (waitingQueue.size() > 0) {
            CrawlTask nextTask = waitingQueue.poll();
            if (nextTask != null && runningTasks.size() < MAX_CONCURRENT) {
                //新建或者获取已存在的抓取状态
                CrawlStateInfo crawlStateInfo = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().get(nextTask.taskKey);
                if (crawlStateInfo == null) {
                    crawlStateInfo = new CrawlStateInfo();
                }
                crawlStateInfo.setCrawlState(CrawlAction.startCrawl);
                crawlStateInfo.setSingleTask(nextTask.notifyEnabled);
                crawlStateInfo.setPlatform(nextTask.crawlSession.path);
                crawlStateInfo.setPlatformCode(nextTask.taskKey);
                crawlStateInfo.setProgress(0);
                Logger.e("事件观察", crawlStateInfo.getPlatform() + "发送startCrawl");
                EventBus.getDefault().post(crawlStateInfo);
                ExecutorService es;
                // Here the executor is looked up by the task's platform, whereas submit keys it by
                // request name.
                if (executorServiceSet.containsKey(nextTask.platform)) {
                    es = executorServiceSet.get(nextTask.platform);
                } else {
                    es = Executors.newSingleThreadExecutor();
                    executorServiceSet.put(nextTask.platform, es);
                }
                es.execute(nextTask); // 执行任务
                runningTasks.add(nextTask);
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap().put(nextTask.taskKey, crawlStateInfo);
            }
        }
        // Only silent tasks (notifyEnabled false) drive the overall state: with no waiting,
        // running or login tasks the sum is 0 and a finished event plus crawlProcessEnd is sent,
        // otherwise the state stays crawlProcessCrawling.
        if (!task.notifyEnabled) {
            if (waitingQueue.size() + runningTasks.size() + CrawlLoginTaskManager.getInstance().getActiveTasks().size() == 0) {
                //全部抓取完成
                CrawlProgressEvent event = new CrawlProgressEvent();
                event.setFinished(true);
                EventBus.getDefault().post(event);
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessEnd);
            } else {
                OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessCrawling);
            }
        }

        Logger.e("TaskManager",runningTasks.size());
    }


    public void removeListener(RequestListener l) {
        if (l != null) {
            listeners.remove(l);
        }
    }

    /**
     * Turns every running and waiting task silent, so each one's onTaskFinished runs the overall
     * completion check; state objects already posted keep their old singleTask value.
     */
    public void resetSilentFlags() {
        synchronized (this) {
            // 将运行中和等待中任务的 notifyEnabled 置为 false
            for (CrawlTask task : runningTasks) {
                task.notifyEnabled = false;
            }
            for (CrawlTask task : waitingQueue) {
                task.notifyEnabled = false;
            }
        }
    }
}

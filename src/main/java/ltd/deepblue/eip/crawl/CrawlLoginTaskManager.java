/*
 * Runs crawl login tasks one at a time and reports each task's state to the rest of the app.
 * addTask posts a waiting state, stores it in the one-key collection manager's state map, queues
 * the task and starts processQueue on a single background thread. That loop hands the next queued
 * task to the main thread, but only after the previous current task has been removed from
 * activeTasks. removeTask drops a finished task. When the active list becomes empty, it stops the
 * loop and, for tasks that are not single tasks, sets the overall crawl process to crawling or
 * ended based on TaskManager's task count.
 */
package ltd.deepblue.eip.crawl;

import base.util.log.Logger;

import app.crawl.TaskManager;
import app.entity.CrawlProgressEvent;
import app.entity.CrawlStateInfo;
import flow.types.CrawlAction;
import flow.types.CrawlProcess;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ltd.deepblue.eip.util.AppHelper;

public class CrawlLoginTaskManager {

    /**
     * Static loop flag: addTask sets it to true, and removeTask sets it to false once no task is
     * active, which makes processQueue return.
     */
    static volatile boolean running = true;
    /**
     * Holds the task most recently handed to the main thread. It stays set after removal, and
     * processQueue waits while it is still in activeTasks.
     */
    CrawlLoginTask currentTask;
    private final ConcurrentLinkedQueue<CrawlLoginTask> pendingTasks = new ConcurrentLinkedQueue<>();
    private void processQueue() {
        while (running) {
            // Loops without sleeping until the current task has left activeTasks and a task is
            // queued. On the first pass currentTask is null and is not contained, so the first
            // task goes through at once.
            if (activeTasks.contains(currentTask) || pendingTasks.isEmpty()) {
                continue;
            }
            final CrawlLoginTask task = pendingTasks.poll();
            currentTask = task;

            // The task's start and the loggingIn post happen on the main thread, not on the
            // executor thread.
            AppHelper.runOnMainThread(() -> runLoginTask(task));

        }
    }

    private void scheduleNext() {
        // Each call submits another loop, and the single-thread executor runs it only after any
        // loop already running returns.
        executor.execute(this::processQueue);
    }

    public static CrawlLoginTaskManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading
     * ensures this happens only once.
     */
    private static class InstanceHolder {
        private static final CrawlLoginTaskManager INSTANCE = new CrawlLoginTaskManager();
    }


    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Marks the task as loggingIn and overwrites its waiting entry in the shared map, which is
     * keyed by platform code.
     */
    private void runLoginTask(CrawlLoginTask task) {
        task.start();
        CrawlStateInfo taskCrawlState = new CrawlStateInfo();
        taskCrawlState.setCrawlState(CrawlAction.loggingIn);
        taskCrawlState.setPlatform(task.getPlatform());
        taskCrawlState.setPlatformCode(task.getPlatformCode());
        taskCrawlState.setSingleTask(task.isSingleTask());
        EventBus.getDefault().post(taskCrawlState);
            Map<String, CrawlStateInfo> taskCrawlStateMap = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap();
            taskCrawlStateMap.put(task.getPlatformCode(), taskCrawlState);

        Logger.d("CrawlLoginTaskManager ", "singleThreadExecutor" + " thread = " + Thread.currentThread().getId());
    }

    /**
     * Holds tasks that were added but not yet removed. A task stays here while it runs, and this
     * blocks the next task in processQueue.
     */
    private CopyOnWriteArrayList<CrawlLoginTask> activeTasks = new CopyOnWriteArrayList<>();

    public synchronized void addTask(CrawlLoginTask task) {
        synchronized (pendingTasks) {

            CrawlStateInfo taskCrawlState = new CrawlStateInfo();
            taskCrawlState.setCrawlState(CrawlAction.loginWaitting);
            taskCrawlState.setPlatform(task.getPlatform());
            taskCrawlState.setSingleTask(task.isSingleTask());
            taskCrawlState.setPlatformCode(task.getPlatformCode());
            EventBus.getDefault().post(taskCrawlState);
            Map<String, CrawlStateInfo> taskCrawlStateMap = OneKeyCollectionCrawlTaskManager.Companion.getInstance().getTaskCrawlStateMap();
            taskCrawlStateMap.put(task.getPlatformCode(), taskCrawlState);

            // Only tasks that are not single tasks move the overall process to crawling.
            if (!task.isSingleTask()) {

                OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessCrawling);
            }

            pendingTasks.add(task);
            activeTasks.add(task);
            // Re-arms the loop in case removeTask had stopped it.
            running = true;
            scheduleNext();
        }
    }

    /**
     * Leaves running and currentTask unchanged.
     */
    public synchronized void clearTasks() {
        pendingTasks.clear();
        activeTasks.clear();
    }

    public CopyOnWriteArrayList<CrawlLoginTask> getActiveTasks() {
        return activeTasks;
    }

    /**
     * Returns true only while the last task started has not yet been removed.
     */
    public synchronized boolean hasCurrentTask() {
        Logger.d("CrawlLoginTaskManager", activeTasks.size());
        return currentTask != null && activeTasks.contains(currentTask);
    }

    public synchronized void removeTask(CrawlLoginTask task) {
        if (task == null) return;
        Logger.d("CrawlLoginTaskManager", activeTasks.size());
        activeTasks.remove(task);
        // The follow-up steps run only when the last active task is removed. If TaskManager still
        // has tasks, the state stays crawling. Otherwise the process ends and progress is set to
        // 100.
        if (activeTasks.isEmpty()) {
            running = false;
            if (!task.isSingleTask()) {
                if (TaskManager.getInstance().getTaskCount() > 0) {
                    OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessCrawling);
                } else {
                    OneKeyCollectionCrawlTaskManager.Companion.getInstance().setCrawlProcessState(CrawlProcess.crawlProcessEnd);

                    CrawlProgressEvent progressEvent = new CrawlProgressEvent();
                    progressEvent.setProgress(100);
                    EventBus.getDefault().post(progressEvent);
                    OneKeyCollectionCrawlTaskManager.Companion.getInstance().setAllCrawlTaskProgress(100);
                }

            }
        }
        Logger.d("CrawlLoginTaskManager remove", activeTasks.size());

    }



    /**
     * Calls cancel(false) on every pending and active task without removing any of them. A task
     * that is still pending is also in activeTasks, so it receives the call twice.
     */
    public synchronized void cancelAll() {
        for (CrawlLoginTask task : pendingTasks) {
            task.cancel(false);
        }
        for (CrawlLoginTask task : activeTasks) {
            task.cancel(false);
        }
    }

    /**
     * Swaps the list that processQueue, hasCurrentTask and removeTask consult.
     */
    public void setActiveTasks(CopyOnWriteArrayList<CrawlLoginTask> activeTasks) {
        this.activeTasks = activeTasks;
    }

    /**
     * Private, so instances come only through getInstance.
     */
    private CrawlLoginTaskManager() {
    }
}

/*
 * Ends a request task on timeout, reporting the status code -202. The CAS on finished lets only
 * one ending path run, and the CAS on isDone records the statistics once, then the running task is
 * cancelled before the callback gets its finish event.
 */
package app.net.task;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

class TimeoutTask implements Runnable {
    final TaskHolder myTask;

    TimeoutTask(TaskHolder myTask) {
        this.myTask = myTask;
    }

    @Override
    public void run() {
        // If the task already finished, nothing here runs, so the callback sees only one finish.
        if (!myTask.context.finished.compareAndSet(false, true)) {
            return;
        }
        RequestStatistic statistic = myTask.context.config.statistic;
        // -202 is the status code reported for a timed out task
        if (statistic.isDone.compareAndSet(false, true)) {
            statistic.statusCode = -202;
            statistic.msg = ErrorConstant.getErrMsg(-202);
            statistic.rspEnd = System.currentTimeMillis();
            ALog.e("anet.UnifiedRequestTask", "task time out", myTask.context.seqNum, "rs", statistic);
            AppMonitor.getInstance().commitStat(new ExceptionStatistic(-202, null, statistic, null));
        }
        // The running work is cancelled before onFinish, so the callback runs after the cancel
        // request.
        myTask.context.cancelRunningTask();
        myTask.context.callback.onFinish(new DefaultFinishEvent(-202, null, statistic));
    }
}

/*
 * Detects a stalled main thread. A background loop posts numbered messages to a handler on the
 * main looper, which records the last number it processed. The loop checks after 2, 3 and 3.5
 * seconds whether its number came back. If it did not, the loop sends a JSON record with the main
 * thread's stack to LogReaper.insertCrashLog, at most once per minute. onResume wakes the loop,
 * onPause lets it stop after 3 seconds, and handleMessage ends monitoring a minute after the first
 * resume unless a debugger is attached.
 */
package agent.report.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.velraria.AppLogger;
import net.velraria.handler.MainThreadHandler;

import org.json.JSONObject;

/**
 * 主线程Handler监控：定时向主线程发送消息，超时未处理时记录主线程堆栈并上报
 */
class AnrWatchdog implements MainThreadHandler.MessageCallback {
    private static final int MSG_WATCH_DOG = 1;

    private static AnrWatchdog instance;

    /**
     * Messages posted through this handler are dispatched on the main looper, so an
     * acknowledgement shows the main thread actually drained its queue.
     */
    private Handler handler = new MainThreadHandler(Looper.getMainLooper(), this);

    private LogReaper listener;

    /**
     * 线程运行标识，用来模拟生命周期
     */
    private volatile boolean running = true;

    /**
     * 线程挂起标识，用来停止子线程运行
     */
    private volatile boolean suspended = true;

    /**
     * 挂起线程锁
     */
    private final Object lock = new Object();

    /**
     * firstResumeTime is set only by the first onResume and anchors the one-minute limit in
     * handleMessage. lastPauseTime starts the 3-second grace checked in monitorLoop.
     */
    private long firstResumeTime;
    private long lastPauseTime;

    /**
     * 自增ID标识
     */
    private int sendCounter = 0;

    /**
     * 最后收到MSG_WATCH_DOG消息时的id
     */
    private volatile int lastAckId;

    /**
     * 最后收到MSG_WATCH_DOG消息时的时间
     */
    private long lastAckTime;

    /**
     * 最后上报堆栈的时间，一分钟内只上报一次
     */
    private long lastReportTime;

    /**
     * The thread is started at construction, but suspended starts true, so monitorLoop blocks on
     * lock until the first onResume.
     */
    private AnrWatchdog(LogReaper eventListener) {
        listener = eventListener;
        new FlushThread(this, "ANRMonitor-Thread").start();
    }

    /**
     * 主动睡一会,增加异常处理
     */
    private void sleepQuietly(long time) {
        // An interrupt ends the sleep early and is swallowed, so a check may run before the full
        // wait has passed.
        try {
            Thread.sleep(time);
        } catch (Exception e) {
        }
    }

    /**
     * Never returns. Each iteration either blocks while suspended or runs one probe and check
     * cycle.
     */
    final void monitorLoop() {
        int wakeupMsgId;
        long wakeupMsgTime;
        int getMsgId;
        int errInfo;
        long getMsgTime;
        while (true) {
            //挂起线程时，会在这里等待。onResume的时候，被通知继续执行
            if (suspended) {
                try {
                    synchronized (lock) {
                        while (suspended) lock.wait();
                    }
                } catch (Exception e) {
                }
                continue;
            }
            //onPause的时候，停止工作
            if (!running) {
                // Probing continues for 3 seconds after onPause, then the loop suspends itself.
                // For example, after a pause at t=10000 ms, probes go on until an iteration starts
                // after t=13000.
                if (System.currentTimeMillis() - lastPauseTime > 3000l) {
                    suspended = true;//停止线程
                    continue;
                }
            }
            // Each probe gets a fresh id. A late reply to an older probe leaves lastAckId at that
            // older id, so it never counts as a reply to this one.
            sendCounter++;
            wakeupMsgId = sendCounter;
            wakeupMsgTime = System.currentTimeMillis();
            handler.obtainMessage(MSG_WATCH_DOG, wakeupMsgId, 0).sendToTarget();

            //等2秒...
            sleepQuietly(2 * 1000);

            //检查目标线程是否在2秒内处理此消息
            getMsgId = lastAckId;
            // Waits in stages totalling 2, 3 or 3.5 seconds. errInfo 1 means the ack came within 2
            // s and 2 means within 3 s. 3 means the final 0.5 s wait ran, and the id may still be
            // missing.
            if (getMsgId != wakeupMsgId) {
                //等1秒...
                sleepQuietly(1 * 1000);
                getMsgId = lastAckId;
                if (getMsgId != wakeupMsgId) {
                    //等0.5秒...
                    sleepQuietly(500);
                    getMsgId = lastAckId;
                    errInfo = 3;//错误原因
                } else
                    errInfo = 2;
            } else
                errInfo = 1;

            getMsgTime = System.currentTimeMillis();

            if (AppLogger.isDebugEnabled()) {
                long get_msg_time = lastAckTime - wakeupMsgTime;
                long check_msg_time = getMsgTime - wakeupMsgTime;
                // A negative delay means lastAckTime belongs to an earlier probe, so it is logged
                // as -1.
                if (get_msg_time < 0) get_msg_time = -1;
                AppLogger.debug("ANRMonitor", "check msg " + wakeupMsgId + " " + getMsgId + " : " + " " + errInfo + " " + wakeupMsgTime + " " + get_msg_time + " " + check_msg_time);
            }
            // A stall is reported only if the id is still missing after the full 3.5 seconds.
            if (getMsgId != wakeupMsgId) {
                // lastReportTime starts at 0, so the first stall is reported. A report at t=100000
                // ms suppresses further ones until t=160000.
                if (getMsgTime - lastReportTime >= 60 * 1000) {//一分钟只报一次
                    lastReportTime = getMsgTime;
                    // Any failure while building or delivering the record, including one from
                    // insertCrashLog, is swallowed so the loop keeps running.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("send_msg_id", wakeupMsgId);
                        jsonObject.put("get_msg_id", getMsgId);
                        jsonObject.put("send_msg_time", wakeupMsgTime);
                        jsonObject.put("check_msg_time", getMsgTime);
                        String mainStack = captureMainStack();
                        if (null != mainStack)
                            jsonObject.put("data", mainStack);
                        jsonObject.put("remote_process", 1);
                        jsonObject.put("is_anr", 1);
                        listener.insertCrashLog(jsonObject);
                        if (AppLogger.isDebugEnabled()) {
                            AppLogger.info("ANRMonitor", jsonObject.toString());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private String captureMainStack() {
        // Reads the main thread's stack from the monitor thread while the main thread may still be
        // blocked. Each frame is written on its own line as class.method(file:line).
        StackTraceElement[] mainStack = Looper.getMainLooper().getThread().getStackTrace();
        StringBuilder result = new StringBuilder();
        for (StackTraceElement stack : mainStack) {
            result.append(stack.getClassName()).append(".").append(stack.getMethodName()).append("(").append(stack.getFileName()).append(":").append(stack.getLineNumber()).append(")").append("\n");
        }
        return result.toString();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The listener is used
     * only on that first call and ignored afterwards.
     */
    public synchronized static AnrWatchdog getInstance(LogReaper eventListener) {
        if (instance == null) instance = new AnrWatchdog(eventListener);
        return instance;
    }

    /**
     * 记录主线程处理到的消息；首次恢复一分钟后且未连接调试器时停止监控
     */
    @Override
    public void handleMessage(Message msg) {
        long receiveMsgTime = System.currentTimeMillis();
        if (null != msg && msg.what == MSG_WATCH_DOG) {
            lastAckId = msg.arg1;
            lastAckTime = receiveMsgTime;
        }
        // Stopping here sets suspended directly, skipping the 3-second grace. A later onResume
        // restarts the loop, but firstResumeTime is never reset, so the next message handled
        // without a debugger stops it again.
        if (firstResumeTime <= 0 || receiveMsgTime - firstResumeTime > 60000) {
            if (!AgentRuntime.isDebuggerAttached()) {
                running = false;//线程停止
                suspended = true;
            }
        }
    }

    /**
     * Does not suspend the thread itself; monitorLoop does that once 3 seconds have passed since
     * this call.
     */
    public void onPause() {
        running = false;//线程停止
        lastPauseTime = System.currentTimeMillis();
    }

    public void onResume() {
        running = true;//线程开启
        // suspended is cleared and notify is called under lock, matching the wait loop in
        // monitorLoop, so the blocked loop wakes and resumes probing.
        if (suspended) {
            synchronized (lock) {
                suspended = false;
                lock.notify();
            }
        }
        if (firstResumeTime <= 0)
            firstResumeTime = System.currentTimeMillis();
    }
}

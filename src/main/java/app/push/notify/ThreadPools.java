/*
 * Builds bounded thread pools whose size follows the CPU count, and holds one shared pool named
 * COMMON_THREAD.
 */
package app.push.notify;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public final class ThreadPools {

    /**
     * CPU数量
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 核心线程数量
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    /**
     * With 8 CPUs, the core size is 4 and this maximum is 17; with 2 CPUs, the core size is 2 and
     * the maximum is 5.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * 公共线程池
     */
    private static ExecutorService commonExecutor = newExecutor("COMMON_THREAD");

    /**
     * 传入一个线程池名字，返回一个executor
     */
    public static ExecutorService newExecutor(String schedulerName) {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue(128);

        // Once 128 tasks are queued and all threads are busy, new tasks are dropped silently;
        // threads above the core count end after 30 seconds idle.
        return new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, queue, new NamedThreadFactory(schedulerName),
                new ThreadPoolExecutor.DiscardPolicy());
    }

}

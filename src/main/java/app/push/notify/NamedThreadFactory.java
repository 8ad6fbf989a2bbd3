/*
 * Creates daemon threads that all carry the one given name, so pool threads do not keep the
 * process alive.
 */
package app.push.notify;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {

    final String threadName;

    NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread myThread = new Thread(r);
        myThread.setName(this.threadName);
        myThread.setDaemon(true);
        return myThread;
    }
}

/*
 * Puts the owning NetworkTask back on the pool at HIGH priority, so its run repeats the
 * connectivity check.
 */
package app.net.task;

import anet.channel.thread.ThreadPoolExecutorFactory;

class RetrySubmitTask implements Runnable {

    final NetworkTask owner;

    RetrySubmitTask(NetworkTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(owner, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}

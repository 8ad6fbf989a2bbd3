/*
 * When run, calls run on the canceler reached through the wrapped holder's context.
 */
package app.net.task;

class HolderRunnable implements Runnable {
    final TaskHolder holder;

    HolderRunnable(TaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.context.canceler.run();
    }
}

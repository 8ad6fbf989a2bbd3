/*
 * Starts a task by building a request chain at index 0 from the task's request and callback, then
 * proceeding along it.
 */
package app.net.task;

class RequestStarter implements Runnable {
    final TaskHolder myTask;

    RequestStarter(TaskHolder myTask) {
        this.myTask = myTask;
    }

    @Override
    public void run() {
        TaskHolder.Chain chain = myTask.new Chain(0, myTask.context.config.getRequest(), myTask.context.callback);
        chain.proceed(myTask.context.config.getRequest(), myTask.context.callback);
    }
}

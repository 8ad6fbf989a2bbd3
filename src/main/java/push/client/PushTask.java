/*
 * Runnable that wraps one PushCommand for PushClientThread, which uses the task id, the command
 * number, as the message's what value. The context is taken from the PushClientManager singleton
 * when the task is built, not when it runs. run logs the command unless it is an OnLogCommand,
 * then calls execute.
 */
package push.client;

import android.content.Context;

import push.command.OnLogCommand;
import app.push.notify.Logger;

public abstract class PushTask implements Runnable {
    private int taskId = -1;
    public Context context;
    private PushCommand command;

    public PushTask(PushCommand command) {
        this.command = command;
        this.taskId = command.getCommand();
        if (this.taskId < 0) {
            throw new IllegalArgumentException("PushTask need a > 0 task id.");
        } else {
            // The context is read once here; if it is null, run skips the log line but still
            // executes.
            this.context = PushClientManager.getInstance().getContext();
        }
    }

    protected abstract void execute(PushCommand command);

    public final int getTaskId() {
        return this.taskId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        if (context != null && !(this.command instanceof OnLogCommand)) {
            Logger.debug(context, "[执行指令]" + this.command);
        }

        this.execute(this.command);
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(this.getClass().getSimpleName()).append("{");
        PushCommand command = this.command;
        // The result reads like "TaskName{CommandName}", or "{[null]}" when there is no command.
        String commandText = command == null ? "[null]" : command.toString();
        return builder.append(commandText).append("}").toString();
    }
}

/*
 * Handles a log command by wrapping it in a LogRunnable and posting that to the main thread
 * instead of calling the callback directly.
 */
package push.handler;

import push.client.PushClientThread;
import push.client.PushCommand;
import push.command.OnLogCommand;

final class LogTask extends CommandResult {

	LogTask(PushCommand c) {
		super(c);
	}

	@Override
	protected final void execute(PushCommand c) {
		OnLogCommand command = (OnLogCommand) c;
        PushClientThread.postToMain(new LogRunnable(
                LogTask.this, command));
	}
}

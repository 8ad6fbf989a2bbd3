/*
 * Handles a list-tags command by casting it and posting a ListTagsRunnable to the main thread, so
 * the callback runs there rather than inline.
 */
package push.handler;

import push.client.PushClientThread;
import push.client.PushCommand;
import push.command.OnListTagCommand;

final class ListTagsTask extends CommandResult {

	ListTagsTask(PushCommand c) {
		super(c);
	}

	@Override
	protected final void execute(PushCommand c) {
		final OnListTagCommand command = (OnListTagCommand) c;
        PushClientThread.postToMain(new ListTagsRunnable(this, command));
	}
}
